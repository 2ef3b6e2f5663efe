/*
 * Prints fixed lines, captures the current time and raises exceptions through independent members
 * that share no state and never call one another, so callers may use them in any order. Greeters
 * are static and ignore their argument, sampleDate methods return a new Date per call, and spin
 * methods run an empty ten-step loop. Fail methods always throw a RuntimeException whose cause is
 * a checked Exception with message "Failed". The checkClock methods compare successive
 * System.currentTimeMillis readings and print one of three messages about the clock's direction.
 */
package com.renmeza.plugin.clockcheck;

import java.util.Date;

public class TimeFrameLogger {

    /**
     * Static and stateless, so it can be called without an instance; args is never read and may be
     * null.
     */
    public static void greetAmber(String[] args) {
        System.out.println("Hello");
    }

    public static void greetBronze(String[] args) {
        System.out.println("Hello");
    }

    public static void greetCopper(String[] args) {
        System.out.println("Hello");
    }

    public static void greetIron(String[] args) {
        System.out.println("Hello");
    }

    public static void greetNickel(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTin(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call produces a distinct Date for the current millisecond, so callers do not share a
     * mutable object.
     */
    Date sampleDateA() {
        return new Date();
    }

    Date sampleDateB() {
        return new Date();
    }

    Date sampleDateC() {
        return new Date();
    }

    Date sampleDateD() {
        return new Date();
    }

    /**
     * Ten iterations over a local counter with no body; repeated calls change nothing observable.
     */
    void spinA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinF() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Turns a checked failure into an unchecked one: the caught Exception becomes the cause, so a
     * stack trace shows both the wrapper and the original throw inside this method.
     */
    void failEdge() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failSpan() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failMark() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failDrift() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWide() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failFrame() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failMeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failLoop() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of three messages. The forward message needs the third read to be later
     * than the baseline; back-to-back reads can fall in the same millisecond, and that case prints
     * "Time stood still!".
     */
    void checkClockPulse() {
        long oldTime = System.currentTimeMillis();
        // A lower second reading means the wall clock was set back; the baseline is read once and
        // never updated, so the later comparison still uses it.
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockLoop() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockGap() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTick() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockMark() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockSpan() {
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
     * With a baseline of 500, a second read of 499 prints the travelling line; otherwise a third
     * read of 500 prints the stood-still line and a third read of 501 prints the forward line.
     */
    void checkClockFrame() {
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
     * Same wrap-and-rethrow shape as the other fail methods: a caller that catches
     * RuntimeException and calls getCause receives the checked Exception.
     */
    void failAtSpan() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
