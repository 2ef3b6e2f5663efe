/*
 * Members with no fields. Static printHello methods print Hello, and getDate methods return a new
 * Date. checkClock and step methods compare a saved millisecond reading with fresh ones and print
 * one of three messages. throwFailure methods always end in a RuntimeException, and spinLoop
 * methods run ten empty steps. The only call between members is in checkClockK, whose backward
 * branch calls throwFailureJ, so that branch exits with an exception; every other method stands
 * alone and can run in any order.
 */
package com.renmeza.plugin.clockcheck;

public class NoopHelperB {
    /**
     * Argument unused; the call only writes Hello and a line separator to standard output.
     */
    public static void printHelloI(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Saves one reading, then each test re-reads the clock, so a single call can read it up to
     * three times.
     */
    void checkClockF() {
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
    } java.util.Date getDateE() {
        return new java.util.Date();
    }

    void checkClockG() {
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
     * The catch receives the Exception thrown just above and wraps it, so the method ends in
     * RuntimeException on every call.
     */
    void throwFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHelloJ(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Example: now = 7000 with both re-reads at 7000 prints Time stood still; if the second
     * re-read is 7001 the forward message prints instead.
     */
    void checkClockH() {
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
    } java.util.Date getDateF() {
        return new java.util.Date();
    }

    void throwFailureJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loop of ten empty steps, i from 0 to 9; no value escapes it.
     */
    void spinLoopI() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printHelloK(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloL(String[] args) {
        System.out.println("Hello");
    }

    java.util.Date getDateG() {
        return new java.util.Date();
    }

    void checkClockJ() {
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
     * Unlike the other checks here, the backward branch calls throwFailureJ before printing; that
     * call always throws, so a backward step leaves with RuntimeException and callers must expect
     * it.
     */
    void checkClockK() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            throwFailureJ();
            System.out.println("Time travelling, woo hoo!");
            return;
        }
        // Same-millisecond and forward readings only print, so on a clock that does not step back
        // this method returns normally.
        if (System.currentTimeMillis() == now) {

            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureK() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureL() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    java.util.Date getDateH() {
        return new java.util.Date();
    }

    public static void printHelloM(String[] args) {
        System.out.println("Hello");
    }

    void spinLoopH() {
        for (int i = 0; i < 10; i++) {
        }
    }

    java.util.Date getDateI() {
        return new java.util.Date();
    }

    /**
     * The equal branch needs the second re-read to match now exactly; any later value gives the
     * forward message.
     */
    void checkClockI() {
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

    void spinLoopJ() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopK() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printHelloN(String[] args) {
        System.out.println("Hello");
    }

    java.util.Date getDateJ() {
        return new java.util.Date();
    }

    void spinLoopL() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printHelloO(String[] args) {
        System.out.println("Hello");
    }

    /**
     * No finally block or cleanup: the wrap happens straight away and the RuntimeException leaves
     * with the Exception as its cause.
     */
    void throwFailureM() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockL() {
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

    void throwFailureN() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureO() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock test as the checkClock methods; step methods take no parameters and
     * keep no state.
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

    /**
     * As with the other steps, a backward reading returns early, skipping the second comparison
     * and its clock read.
     */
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
}
