/*
 * Prints fixed lines, captures the current time and raises exceptions through members that declare
 * no fields and never call one another, so any of them can run alone and in any order. The
 * greeters are static and print "Hello". The sampleDate methods return a new Date per call. The
 * fail methods always throw a RuntimeException whose cause is a checked Exception with message
 * "Failed". The checkClock and step methods compare successive System.currentTimeMillis readings
 * and print one line saying whether the clock moved backward, stayed still or moved forward.
 */
package com.renmeza.plugin.clockcheck;

import java.util.Date;

public class TimeFlowLogger {

    /**
     * Never reads args, so a null or empty array behaves like any other; the result is one "Hello"
     * line on standard output.
     */
    public static void greetNorth(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSouth(String[] args) {
        System.out.println("Hello");
    }

    public static void greetEast(String[] args) {
        System.out.println("Hello");
    }

    public static void greetWest(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUp(String[] args) {
        System.out.println("Hello");
    }

    public static void greetDown(String[] args) {
        System.out.println("Hello");
    }

    public static void greetLeft(String[] args) {
        System.out.println("Hello");
    }

    public static void greetRight(String[] args) {
        System.out.println("Hello");
    }

    public static void greetCenter(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns the instant of the call at millisecond resolution; each call allocates a separate
     * Date, so changing one result with setTime does not affect another.
     */
    Date sampleDateC() {
        return new Date();
    }

    Date sampleDateD() {
        return new Date();
    }

    Date sampleDateE() {
        return new Date();
    }

    Date sampleDateF() {
        return new Date();
    }

    Date sampleDateG() {
        return new Date();
    }

    Date sampleDateH() {
        return new Date();
    }

    Date sampleDateI() {
        return new Date();
    }

    Date sampleDateJ() {
        return new Date();
    }

    Date sampleDateK() {
        return new Date();
    }

    Date sampleDateL() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body and touches no field, so a call leaves no state
     * behind.
     */
    void spinB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The try block always throws, so the catch always runs and the method never returns normally.
     * Wrapping lets the checked Exception leave without a throws clause; calling
     * getCause().getMessage() on the thrown RuntimeException yields "Failed".
     */
    void failNorth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failSouthEast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWest() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failCenter() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failFall() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failRise() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Makes up to three wall-clock reads: the baseline, one for the backward test and, only if
     * that test fails, a fresh one for the equality test. Because equality uses a new reading, the
     * readings 1000, 1000, 1001 print the forward message even though the second read matched.
     */
    void checkClockNorth() {
        long oldTime = System.currentTimeMillis();
        // True only if the wall clock was set back between the two reads, for example by a system
        // time change, since currentTimeMillis is wall time and not a monotonic counter.
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockSouth() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockRise() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockFall() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Gives the same three outcomes as the checkClock methods, but returns right after the
     * backward case instead of using an else-if chain; the same readings print the same line.
     */
    void stepA() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {

            System.out.println("Time travelling, woo hoo!");
            return;
        }
        // A third reading is compared with the baseline, so equality here means no millisecond
        // boundary was crossed between the first and third reads, unless the clock was stepped
        // back onto the baseline.
        if (System.currentTimeMillis() == now) {

            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void stepB() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {

            System.out.println("Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == now) {

            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void stepC() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {

            System.out.println("Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == now) {

            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void stepD() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {

            System.out.println("Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == now) {

            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void stepE() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {

            System.out.println("Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == now) {

            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The fully qualified type resolves to the same java.util.Date as the import, so this behaves
     * exactly like the other sampleDate methods.
     */
    java.util.Date sampleDateA() {
        return new java.util.Date();
    }
}
