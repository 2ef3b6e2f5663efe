/*
 * Builds nested call paths in which a clock-direction check chooses which helper runs, and several
 * helpers fail by wrapping a checked Exception in a RuntimeException. A failing method that calls
 * another failing method inside its try catches that RuntimeException and wraps it again, so the
 * depth of the cause chain shows how many such methods the exception passed through. In
 * checkClockTop, a backward clock leads to checkClockWave and an equal one to checkClockStill,
 * which can descend into checkClockDeep and its failing helpers. No fields are declared, so
 * members work together only through calls and thrown exceptions.
 */
package com.renmeza.plugin.clockcheck;

import java.util.Date;

public class TimeTravelChain {

    public static void greetPlain(String[] args) {
        System.out.println("Hello");
    }

    public static void greetPing(String[] args) {
        System.out.println("Hello");
    }

    public static void greetEcho(String[] args) {
        System.out.println("Hello");
    }

    public static void greetWave(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFinal(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints two lines in order: its own greeting, then the one from greetRelay.
     */
    public static void greetThenRelay(String[] args) {
        System.out.println("Hello");
        greetRelay(new String[]{""});
    }

    public static void greetRelay(String[] args) {
        System.out.println("Hello");
    }

    public static void greetStart(String[] args) {
        System.out.println("Hello");
    }

    Date sampleDate() {
        return new Date();
    }

    Date sampleDateB() {
        return new Date();
    }

    Date sampleDateZ() {
        return new Date();
    }

    void spin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinAndGreet() {
        for (int i = 0; i < 10; i++) {
        }
        greetPing(new String[]{""});
    }

    /**
     * Runs its own ten empty iterations and then the ten in spin.
     */
    void spinThenRelay() {
        for (int i = 0; i < 10; i++) {
        }
        spin();
    }

    void failNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failAfterGreet() {
        try {
            TimeTravelChain.greetPlain(new String[]{""});
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failAfterDate() {
        try {
            sampleDateB();
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * failAfterDate throws first, so the explicit throw is skipped and the result is
     * RuntimeException, then RuntimeException, then Exception("Failed"): two wrappers deep.
     */
    void failAfterChain() {
        try {
            failAfterDate();
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * checkClockMid runs in the catch before the wrap and does not throw on any of its branches,
     * so the wrapped exception reaches the caller.
     */
    void failWithDateLog() {
        try {
            sampleDate();
            throw new Exception("Failed");
        } catch (Exception e) {
            checkClockMid();
            throw new RuntimeException(e);
        }
    }

    /**
     * spinAndGreet prints "Hello" before the throw and greetFinal prints another in the catch, so
     * each call writes two lines before failing.
     */
    void failWithGreet() {
        try {
            spinAndGreet();
            throw new Exception("Failed");
        } catch (Exception e) {
            TimeTravelChain.greetFinal(new String[]{""});
            throw new RuntimeException(e);
        }
    }

    void failAfterNestedGreet() {
        try {
            failAfterGreet();
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * checkClockFull throws on each branch, so the cause here is its RuntimeException; in the
     * forward case that gives two wrapper levels over the checked Exception.
     */
    void failAfterClock() {
        try {
            checkClockFull();
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failImmediately() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only the forward case prints without nested calls; the other two cases first run a further
     * clock check that takes its own readings, independent of these.
     */
    void checkClockTop() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            checkClockWave();
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            checkClockStill();
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The backward and equal branches call methods that always throw, so their messages are not
     * printed; only the forward branch completes normally.
     */
    void checkClockDeep() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            failWithDateLog();
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            failWithGreet();
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockStill() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            checkClockDeep();
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            spinThenRelay();
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockMid() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            TimeTravelChain.greetEcho(new String[]{""});
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            sampleDateZ();
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockWave() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            TimeTravelChain.greetWave(new String[]{""});
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            failAfterClock();
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Every branch calls a throwing helper before its println, so this method always throws and
     * prints none of the three messages. The equal branch gives the deepest chain,
     * RuntimeException, RuntimeException, Exception, after greetPlain prints.
     */
    void checkClockFull() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            failNow();
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            failAfterNestedGreet();
            System.out.println("Time stood still!");
        } else {
            failImmediately();
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The println in greetStart runs between the baseline and the second read, so both comparisons
     * cover the time that output takes as well as the clock reads.
     */
    void checkClockAll() {
        long oldTime = System.currentTimeMillis();
        TimeTravelChain.greetStart(new String[]{""});
        if (System.currentTimeMillis() < oldTime) {
            // failAfterChain always throws, so a backward clock ends this method with that
            // exception.
            failAfterChain();
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            sampleDateY();
            System.out.println("Time stood still!");
        } else {
            sampleDateE();
            System.out.println("Ok, time still moving forward");
        }
    }

    Date sampleDateE() {
        return new Date();
    }

    Date sampleDateY() {
        return new Date();
    }

    /**
     * Same three-way test in early-return form; for the same readings it prints the same line as
     * the else-if checks.
     */
    void checkClock() {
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
}
