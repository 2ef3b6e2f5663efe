/*
 * Runs chains of clock checks, busy loops, Date snapshots and failing calls, and prints one of
 * three lines depending on whether the system clock went backward, stood still or moved forward.
 * Each clock check stores System.currentTimeMillis() in start and then reads the clock again in
 * each condition. Failing methods throw a checked Exception, catch it, run a follow-up call and
 * rethrow it wrapped in RuntimeException. The next caller's catch (Exception) catches that as
 * well. The class has no fields, so the clock and the console are the only shared state.
 */
package com.renmeza.plugin.clockcheck;

import java.util.Date;

public class ClockDriftChecker {

  /**
   * failWithCleanup always ends in a RuntimeException, and this catch takes it too. The result is
   * a RuntimeException whose cause is failWithReport's RuntimeException, which in turn wraps the
   * inner Exception("Failed").
   */
  void failWithHandler() {
    try {
      failWithCleanup();
      throw new Exception("Failed");
    } catch (Exception e) {
      timestampSnapshot();
      spinOnlyC();
      throw new RuntimeException(e);
    }
  }

  Date timestampSnapshot() {
    return new Date();
  }

  /**
   * spinThenCheck always throws through probeThenCheck, so the catch always runs. spinThenThrow
   * then throws from throwWrapped, and that exception, not the wrap in this catch, is the one that
   * leaves the method.
   */
  void runFailureChainA() {
    try {
      dateNowF();
      spinThenCheck();
      throw new Exception("Failed");
    } catch (Exception e) {
      spinThenThrow();
      throw new RuntimeException(e);
    }
  }

  void spinThenCheck() {
    // The loop runs ten times and nothing reads the counter afterwards. The call that follows
    // decides the outcome.
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    probeThenCheck();
  }

  /**
   * failWithReport throws from its own catch, so the exception that leaves here is
   * failWithReport's RuntimeException rather than the wrap in this catch.
   */
  void failWithCleanup() {
    try {
      spinOnlyA();
      throw new Exception("Failed");
    } catch (Exception e) {
      failWithReport();
      throw new RuntimeException(e);
    }
  }

  Date currentDate() {
    return new Date();
  }

  void spinThenThrow() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    throwWrapped();
  }

  /**
   * Three clock reads decide the message. With start = 1000, a second read of 1000 fails the first
   * test, and a third read of 1001 fails the equality test, so "moving forward" prints even though
   * the first comparison saw no change.
   */
  void reportClockDirection() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void spinThenReport() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    reportClockState();
  }

  Date timestampProbe() {
    return new Date();
  }

  /**
   * Only the forward branch returns normally. The backward branch calls throwWrappedTwo and the
   * still branch calls failWithHandler, and both throw before their println.
   */
  void reportClockState() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      throwWrappedTwo();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      failWithHandler();
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void spinThenPoll() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    spinThenReport();
  }

  /**
   * The backward branch runs a nested clock check through spinThenPoll and spinThenReport into
   * reportClockState, which can throw. The still branch runs clockBranchRun and then
   * ClockSkewChecker.checkClockThenRunB, whose own backward branch throws.
   */
  void checkClockAndRun() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      spinOnlyB();
      spinThenPoll();
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      clockBranchRun();
      new ClockSkewChecker().checkClockThenRunB();
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The checked Exception is caught at once and rethrown unchecked, so callers need no throws
   * clause. The call never returns normally.
   */
  void throwWrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void timestampThenSpin() {
    currentDate();
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
    timestampEnd();
  }

  /**
   * The catch runs checkClockAndRun before wrapping. If that call throws, its exception replaces
   * the wrap.
   */
  void probeThenCheck() {
    try {
      timestampProbe();
      throw new Exception("Failed");
    } catch (Exception e) {
      checkClockAndRun();
      throw new RuntimeException(e);
    }
  }

  /**
   * reportClockDirection only prints, so the try always reaches its throw and the catch always
   * wraps it.
   */
  void failWithReport() {
    try {
      dateNowC();
      reportClockDirection();
      throw new Exception("Failed");
    } catch (Exception e) {
      dateNowD();
      throw new RuntimeException(e);
    }
  }

  Date dateNowC() {
    return new Date();
  }

  Date dateNowD() {
    return new Date();
  }

  Date dateNowE() {
    return new Date();
  }

  void throwWrappedTwo() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date dateNowF() {
    return new Date();
  }

  /**
   * The backward branch prints two greetings. The still branch prints and then takes one timestamp
   * with two ten-step loops through timestampThenSpin and timestampEnd.
   */
  void clockBranchRun() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      printGreetingTwo(new String[]{""});
      printGreetingThree(new String[]{""});
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
      timestampThenSpin();
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void timestampEnd() {
    dateNowE();
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
  }

  void spinOnlyA() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
  }

  void spinOnlyB() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
  }

  void spinOnlyC() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
  }

  /**
   * Static, and arr is ignored. Each call prints one line.
   */
  public static void printGreetingOne(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingTwo(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingThree(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingFour(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingFive(String[] arr) {
    System.out.println("Hello");
  }

}
