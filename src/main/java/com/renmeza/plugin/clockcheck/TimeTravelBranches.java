/*
 * Chains greeters, Date samplers, spin loops, clock checks and failing methods into call paths
 * whose outcome depends on which way System.currentTimeMillis moves. Each fail method ends by
 * throwing a RuntimeException; some catch an exception from a helper and rethrow, and every other
 * method lets exceptions pass through. The clock branch taken therefore decides whether a path
 * returns or throws. In checkClockBranch, a forward clock returns after sampling a date, while the
 * equal branch leads into failAfterPulse and the backward branch ends at failWithQuiet.
 */
package com.renmeza.plugin.clockcheck;

import java.util.Date;

public class TimeTravelBranches {

    public static void greetLeaf(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSolo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints two lines: its own "Hello", then the one from greetLeaf.
     */
    public static void greetChain(String[] args) {
        System.out.println("Hello");
        greetLeaf(new String[]{""});
    }

    public static void greetQuiet(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTail(String[] args) {
        System.out.println("Hello");
    }

    public static void greetPulse(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSignal(String[] args) {
        System.out.println("Hello");
    }

    public static void greetBase(String[] args) {
        System.out.println("Hello");
    }

    void spinOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinTail() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinThenTail() {
        for (int i = 0; i < 10; i++) {
        }
        checkClockQuiet();
    }

    void spinThenSample() {
        for (int i = 0; i < 10; i++) {
        }
        sampleDateBase();
    }

    void spinSecond() {
        for (int i = 0; i < 10; i++) {
        }
        sampleAndRelay();
    }

    /**
     * spinThenFail always ends by throwing, so the exception leaves this method before its loop
     * and spinTail run.
     */
    void spinAndSample() {
        spinThenFail();
        for (int i = 0; i < 10; i++) {
        }
        spinTail();
    }

    void spinThenFail() {
        for (int i = 0; i < 10; i++) {
        }
        failWithQuiet();
    }

    void spinThenPulse() {
        for (int i = 0; i < 10; i++) {
        }
        failAfterPulse();
    }

    /**
     * Calls sampleDateFirst, runs the loop, then goes through spinSecond, sampleAndRelay and
     * failWithSample, which always throws, so this method ends in a RuntimeException.
     */
    void spinThenSignal() {
        sampleDateFirst();
        for (int i = 0; i < 10; i++) {
        }
        spinSecond();
    }

    void failWithQuiet() {
        spinOnce();
        try {
            TimeTravelBranches.greetQuiet(new String[]{""});
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * failAfterSample throws a RuntimeException that the catch receives. sampleDateWithChain then
     * throws from inside the catch by way of failWithQuiet, so the exception leaving this method
     * is the one from failWithQuiet, and e is not attached to it.
     */
    void failWithSample() {
        try {
            failAfterSample();
            throw new Exception("Failed");
        } catch (Exception e) {
            sampleDateWithChain();
            throw new RuntimeException(e);
        }
    }

    void failAfterSample() {
        try {
            sampleAfterChain();
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failAfterBase() {
        try {
            TimeTravelBranches.greetBase(new String[]{""});
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The catch also receives any RuntimeException from checkClockTail, which can happen when its
     * equal branch reaches the backward case of checkClockQuiet, and wraps it one level deeper.
     */
    void failAfterPulse() {
        try {
            checkClockTail();
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockTail() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            TimeTravelBranches.greetTail(new String[]{""});
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            spinThenTail();
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Only the forward branch returns normally. The equal branch prints and then throws through
     * spinThenPulse, and the backward branch throws inside spinThenSignal before its message
     * prints.
     */
    void checkClockBranch() {
        sampleDateHead();
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            greetPulse(new String[]{""});
            spinThenSignal();
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
            spinThenPulse();
        } else {
            System.out.println("Ok, time still moving forward");
            spinThenSample();
        }
    }

    /**
     * greetTail prints before the baseline read, so that output does not fall between the compared
     * readings. The backward case prints its message and then throws through sampleAndFail.
     */
    void checkClockQuiet() {
        TimeTravelBranches.greetTail(new String[]{""});
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
            sampleAndFail();
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date sampleDateWithChain() {
        spinAndSample();
        return new Date();
    }

    Date sampleDateFirst() {
        return new Date();
    }

    Date sampleDateHead() {
        return new Date();
    }

    Date sampleDateBase() {
        return new Date();
    }

    Date sampleAfterChain() {
        TimeTravelBranches.greetChain(new String[]{""});
        return new Date();
    }

    /**
     * failAfterBase always throws, so the caller receives that RuntimeException rather than a
     * Date.
     */
    Date sampleAndFail() {
        failAfterBase();
        new TimeFrameLogger();
        return new Date();
    }

    Date sampleAndRelay() {
        failWithSample();
        return new Date();
    }
}
