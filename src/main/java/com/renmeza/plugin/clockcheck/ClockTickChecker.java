/*
 * Holds standalone helpers that call nothing else in the class: ten-step busy loops, methods that
 * return a new Date, three-way clock reports, methods that always throw, and static greeting
 * printers. Each report reads System.currentTimeMillis() into start and compares fresh readings
 * against it, once for "earlier" and once for "equal", so it prints exactly one of three lines.
 * Each throwing method wraps a checked Exception in RuntimeException, letting callers such as
 * ClockSkewChecker.checkClockThenRunB use it without a throws clause. The class has no fields, so
 * instances share no state.
 */
package com.renmeza.plugin.clockcheck;

import java.util.Date;

public class ClockTickChecker {

  /**
   * Ten increments of a local counter. Nothing is returned or stored, so the only effect is the
   * time spent.
   */
  void spinOnlyRef1() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
  }

  /**
   * Returns a new Date set to the moment of the call. Each call gives a separate object.
   */
  Date traceDateRef1() {
    return new Date();
  }

  /**
   * The backward line prints only when a later reading is smaller than start. For example, with
   * start = 5000 and a second reading of 4999 after the wall clock is set back, "Time travelling"
   * prints.
   */
  void reportC() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date sampleDateRef1() {
    return new Date();
  }

  void runUnitRef1() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
  }

  /**
   * The equality branch needs the third reading to fall in the same millisecond as start, for
   * example start = 7000 with readings of 7001 and 7000 only if the clock stepped back. Usually it
   * is start = 7000 with readings of 7000 and 7000.
   */
  void reportE() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void reportStateH() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void spinOnlyRef2() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
  }

  Date captureNowRef2() {
    return new Date();
  }

  /**
   * Always throws. The RuntimeException has the "Failed" Exception as its cause, and its own
   * message is that cause's toString.
   */
  void throwPlainE() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same throw-and-wrap pattern as throwPlainE. The call never returns normally.
   */
  void throwFailC() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwSigC() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date fetchDateRef2() {
    return new Date();
  }

  void runOnlyRef2() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
  }

  Date markDateRef2() {
    return new Date();
  }

  void reportD() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same throw-and-wrap pattern. The cause's message is "Failed".
   */
  void throwFailRef4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Prints exactly one of the three lines. A second reading that is neither earlier than nor equal
   * to start falls through to "moving forward".
   */
  void reportState() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void reportI1() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void spinOnlyRef3() {
    int counter = 0;
    while (counter < 10) {
      counter++;
    }
  }

  void throwSigRef1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date replayDateRef1() {
    return new Date();
  }

  void throwSignalRef1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date snapshotDateRef1() {
    return new Date();
  }

  void reportI2() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Static, and arr is ignored. Each call prints one line.
   */
  public static void printGreetingT1(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingT2(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingT3(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingT4(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingT5(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingT6(String[] arr) {
    System.out.println("Hello");
  }

  public static void printGreetingT7(String[] arr) {
    System.out.println("Hello");
  }

  /**
   * Static, and arr is ignored. It prints the same line as the numbered variants.
   */
  public static void printGreeting(String[] arr) {
    System.out.println("Hello");
  }
}
