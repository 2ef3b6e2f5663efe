/*
 * Gathers static greeters, Date samplers, empty spin loops, always-throwing fail methods and
 * clock-direction checks in a class with no fields, so no state is shared between calls. The only
 * link between members is spinThenProbe, which finishes its loop and then calls failAtProbe, so it
 * always ends in a RuntimeException. The checkClock and step methods classify how
 * System.currentTimeMillis changed across successive reads and print a single matching line.
 */
package com.renmeza.plugin.clockcheck;

import java.util.Date;

public class TimeStillnessProbe {

    /**
     * Ignores args, so callers may pass null or an empty array; each call writes one line to
     * standard output.
     */
    public static void greetAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void greetBeta(String[] args) {
        System.out.println("Hello");
    }

    public static void greetGamma(String[] args) {
        System.out.println("Hello");
    }

    public static void greetDelta(String[] args) {
        System.out.println("Hello");
    }

    public static void greetEpsilon(String[] args) {
        System.out.println("Hello");
    }

    public static void greetZeta(String[] args) {
        System.out.println("Hello");
    }

    public static void greetEta(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTheta(String[] args) {
        System.out.println("Hello");
    }

    public static void greetIota(String[] args) {
        System.out.println("Hello");
    }

    public static void greetOmega(String[] args) {
        System.out.println("Hello");
    }

    public static void greetLambda(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a fresh Date for the current instant on every call.
     */
    Date sampleDateA() {
        return new Date();
    }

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

    /**
     * Leaves no state behind: it runs ten empty iterations over a local counter.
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

    /**
     * The loop runs first and failAtProbe then throws, so this method never returns normally;
     * callers must expect a RuntimeException whose cause carries "Failed".
     */
    void spinThenProbe() {
        for (int i = 0; i < 10; i++) {
        }
        failAtProbe();
    }

    /**
     * Throws and catches within the same method so that the checked Exception can leave as the
     * cause of a RuntimeException without a throws declaration.
     */
    void failAtStart() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failAtEnd() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * spinThenProbe depends on this method: if it returned normally, spinThenProbe would complete
     * instead of throwing.
     */
    void failAtProbe() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failMid() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failBase() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failNoisily() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithSteady() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Classifies the clock with up to three reads. With a baseline of 2000, a second read of 2000
     * passes the backward test, and a third read of 2000 prints "Time stood still!" while a third
     * read of 2001 prints the forward line.
     */
    void checkClockSteady() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithProbe() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockIdle() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockHalt() {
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
     * Although it is declared among the instance methods, it is static like the other greeters and
     * is called through the class.
     */
    public static void greetKappa(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns right after the backward message, so the equality test and its third reading happen
     * only when the second reading was not lower.
     */
    void stepA() {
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

    /**
     * The two if statements act as an else-if chain only because the first returns; without that
     * return a backward reading would also reach the second test and print a second line.
     */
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
}
