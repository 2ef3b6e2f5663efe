/*
 * Runs the same three-way clock comparison as the other checkers. Its branches lead into busy
 * loops, Date snapshots, greetings, helpers that always throw, and calls into TimeFlowLogger,
 * TimeStillnessProbe, TimeTravelBranches and TimeTravelChain. ClockSkewChecker enters through
 * checkClockRunC, whose backward and still branches go to failWithCleanupC and failWithHandlerC,
 * and neither of those returns normally. Each failing path catches a checked Exception, runs a
 * follow-up and rethrows a RuntimeException. A throw from a follow-up call replaces the outer
 * wrap. The class keeps no fields.
 */
package com.renmeza.plugin.clockcheck;

import java.util.Date;

public class ClockJitterChecker {

  void spinThenGreetE() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    printGreetingD4(new String[]{""});
  }

  /**
   * Called from failWithCleanupC's try, which throws after this returns. Its branches therefore
   * only add output, plus whatever TimeFlowLogger.greetNorth does, before that failure.
   */
  void checkClockTravelC() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
      spinThenGreetC();
      TimeFlowLogger.greetNorth(new String[]{""});
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
      spinThenGreetE();
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The backward branch calls failAfterTimestampC, which always throws, so that branch never
   * prints its message. The still branch prints a greeting before its line.
   */
  void checkClockStillC() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      failAfterTimestampC();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      printGreetingD2(new String[]{""});
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Always throws. The RuntimeException takes the "Failed" Exception as its cause.
   */
  void throwPlainK() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  void spinThenGreetC() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    printGreetingD3(new String[]{""});
  }

  void spinThenThrowC() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    throwWrappedC();
  }

  Date dateNowU() {
    return new Date();
  }

  Date dateNowV() {
    return new Date();
  }

  /**
   * The still branch prints first and then reaches throwWrappedC through spinThenThrowC. So "Time
   * stood still!" appears and then the call fails. The backward branch delegates to
   * TimeStillnessProbe.sampleDateA.
   */
  void checkClockForwardC() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      new TimeStillnessProbe().sampleDateA();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
      spinThenThrowC();
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Always throws. If checkClockStateC throws, this catch takes that RuntimeException and makes it
   * the cause of the new one.
   */
  void failAfterTimestampC() {
    try {
      checkClockStateC();
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Runs TimeTravelBranches.checkClockBranch before creating the Date. If that call throws, no
   * Date is returned.
   */
  Date dateNowW() {
    new TimeTravelBranches().checkClockBranch();
    return new Date();
  }

  Date dateNowX() {
    return new Date();
  }

  Date dateNowY() {
    return new Date();
  }

  /**
   * The backward branch loops back here through spinThenCheckD. Each repeated backward reading
   * adds two stack frames. The still branch ends in throwPlainK's exception, and the forward
   * branch takes one timestamp.
   */
  void checkClockDirectionC() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      spinThenCheckD();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      spinThenFailC();
      System.out.println("Time stood still!");
    } else {
      dateNowU();
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * failAfterTimestampD always throws, so the catch always runs spinThenCheckC. If
   * checkClockAndAuditC returns, the result is a RuntimeException wrapping failAfterTimestampD's
   * RuntimeException, which wraps Exception("Failed").
   */
  void failWithHandlerC() {
    try {
      failAfterTimestampD();
      throw new Exception("Failed");
    } catch (Exception e) {
      spinThenCheckC();
      throw new RuntimeException(e);
    }
  }

  /**
   * checkClockStateC and checkClockStillC can call each other. The still branch here goes to
   * checkClockStillC, whose backward branch returns through failAfterTimestampC, so alternating
   * still and backward readings nest deeper each time.
   */
  void checkClockStateC() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      checkClockForwardC();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      checkClockStillC();
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void spinThenCheckD() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    checkClockDirectionC();
  }

  void spinThenCheckC() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    checkClockAndAuditC();
  }

  /**
   * Static, and arr is ignored. Each call prints one line.
   */
  public static void printGreetingD3(String[] arr) {
    System.out.println("Hello");
  }

  void spinThenFailC() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    throwPlainK();
  }

  /**
   * Takes a timestamp before reading the clock. The still branch goes to relayGreetC, which never
   * returns normally. The forward branch goes through dateNowW and so into TimeTravelBranches.
   */
  void checkClockAndAuditC() {
    dateNowV();
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      dateNowY();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
      relayGreetC();
    } else {
      dateNowW();
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printGreetingD1(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingD2(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingD4(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingD5(String[] arr) {
    System.out.println("Hello");
  }

  /**
   * Prints a greeting before throwing, so output appears even though the call always fails.
   */
  void throwWrappedC() {
    try {
      printGreetingD6(new String[]{""});
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void failAfterTimestampD() {
    try {
      dateNowX();
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printGreetingD6(String[] arr) {
    System.out.println("Hello");
  }

  /**
   * The catch runs TimeTravelChain.greetThenRelay before rethrowing, so anything that call throws
   * replaces the wrap.
   */
  void relayGreetC() {
    try {
      new TimeTravelChain().checkClock();
      throw new Exception("Failed");
    } catch (Exception e) {
      TimeTravelChain.greetThenRelay(new String[]{""});
      throw new RuntimeException(e);
    }
  }

  void spinThenGreetD() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    printGreetingD5(new String[]{""});
  }

  void failWithCleanupC() {
    try {
      checkClockTravelC();
      throw new Exception("Failed");
    } catch (Exception e) {
      spinThenGreetD();
      throw new RuntimeException(e);
    }
  }

  /**
   * Only the forward branch returns. The other two call failWithCleanupC or failWithHandlerC, and
   * both throw before the branch's message prints.
   */
  void checkClockRunC() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      failWithCleanupC();

      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      failWithHandlerC();

      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

}
