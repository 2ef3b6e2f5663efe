/*
 * Chains the three-way clock comparison through many methods. Each one picks its next step by
 * whether a later reading of System.currentTimeMillis() is earlier than, equal to, or later than
 * the stored start. The backward and still branches descend into further checks, Date snapshots,
 * greetings and helpers that always throw, and they reach across to
 * ClockJitterChecker.checkClockRunC and ClockTickChecker.throwPlainE. ClockDriftChecker enters
 * through checkClockThenRunB. Each check's forward branch at most takes a timestamp and prints, so
 * a steadily advancing clock lets a check return after one line. The class holds no fields.
 */
package com.renmeza.plugin.clockcheck;

import java.util.Date;

public class ClockSkewChecker {

  void spinThenGreetB() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    printGreetingB4(new String[]{""});
  }

  /**
   * The still branch hands control to ClockJitterChecker.checkClockRunC, a fresh three-way check
   * in that class whose non-forward branches throw.
   */
  void checkClockStateB() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      reportClockBranchB();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      new ClockJitterChecker().checkClockRunC();
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The timestamp and checkClockDirectionB run outside the try. An exception from that check
   * therefore leaves unwrapped, and otherwise the try always throws.
   */
  void failAfterTimestampB() {
    dateNowL();
    checkClockDirectionB();

    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date dateNowK() {
    return new Date();
  }

  /**
   * The backward branch nests into checkClockBranchB. The still branch only prints a greeting
   * through spinThenGreetB.
   */
  void checkClockDirectionB() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      checkClockBranchB();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      spinThenGreetB();
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * checkClockForwardB only builds a Date. The still branch goes to checkClockAndRunB, a further
   * nested comparison.
   */
  void checkClockBranchB() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      checkClockForwardB();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      checkClockAndRunB();
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Entered from ClockDriftChecker.checkClockAndRun's still branch. The backward branch ends in
   * the exception from ClockTickChecker.throwPlainE, and the still branch takes one timestamp.
   */
  void checkClockThenRunB() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      new ClockTickChecker().throwPlainE();
      failWithCleanupB();

      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      dateNowG();

      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date dateNowL() {
    return new Date();
  }

  void throwPlainC() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Both non-forward branches end in an exception, because failAfterPlainB and throwWrappedB throw
   * before their message prints.
   */
  void checkClockStillB() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      failAfterPlainB();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      throwWrappedB();
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void throwPlainD() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * checkClockStillTwoB and checkClockTravelB call each other. This backward branch goes to
   * checkClockTravelB, whose still branch comes back here, so alternating readings keep nesting.
   * The still branch here throws.
   */
  void checkClockStillTwoB() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      checkClockTravelB();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      throwPlainD();
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void throwPlainB() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Its backward branch nests into checkClockRunB. Its still branch goes to checkClockStillTwoB,
   * which can call this method again.
   */
  void checkClockTravelB() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      checkClockRunB();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      checkClockStillTwoB();
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date checkClockForwardB() {
    return new Date();
  }

  Date dateNowM() {
    return new Date();
  }

  /**
   * Each branch takes a timestamp first. Only the backward branch continues, into
   * checkClockStateB. The still branch prints ClockJitterChecker's greeting.
   */
  void checkClockAndRunB() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      dateNowH();
      checkClockStateB();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      dateNowI();
      ClockJitterChecker.printGreetingD1(new String[]{""});

      System.out.println("Time stood still!");
    } else {
      dateNowM();
      System.out.println("Ok, time still moving forward");
    }
  }

  Date dateNowH() {
    return new Date();
  }

  Date dateNowG() {
    return new Date();
  }

  Date dateNowI() {
    return new Date();
  }

  /**
   * The still branch goes to checkClockStillB, which throws unless its own fresh comparison lands
   * in the forward branch.
   */
  void checkClockRunB() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      dateNowK();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      checkClockStillB();
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void throwWrappedB() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * throwPlainB always throws, so the catch runs spinThenFailB. throwPlainC then throws, and its
   * exception, with only Exception("Failed") as cause, is the one that escapes.
   */
  void failAfterPlainB() {
    try {
      throwPlainB();
      throw new Exception("Failed");
    } catch (Exception e) {
      spinThenFailB();
      throw new RuntimeException(e);
    }
  }

  void spinThenFailB() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    throwPlainC();
  }

  /**
   * failAfterTimestampB never returns normally, so this catch always wraps the exception it
   * produced, whether that came from checkClockDirectionB or from its own try.
   */
  void failWithCleanupB() {
    try {
      failAfterTimestampB();
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Prints a greeting before its message in the backward (printGreetingB6) and still
   * (printGreetingB3) branches.
   */
  void reportClockBranchB() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      printGreetingB6(new String[]{""});
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      printGreetingB3(new String[]{""});
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Static, and arr is ignored. Each call prints one line.
   */
  public static void printGreetingB1(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingB2(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingB3(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingB4(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingB5(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingB6(String[] arr) {
    System.out.println("Hello");
  }

}
