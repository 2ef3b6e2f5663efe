/*
 * Members with no fields and no calls between them. Seven static printHello methods print Hello
 * and ignore their argument, and getDate methods return a new Date. checkClock and step methods
 * save one millisecond reading, re-read the clock and print whether time went back, stood still or
 * moved on. throwFailure methods always end in a RuntimeException wrapping an Exception with
 * message Failed, and spinLoop methods run ten empty iterations. With no shared state the methods
 * can be called in any order.
 */
package com.renmeza.plugin.clockcheck;

public class NoopHelperC {
    /**
     * Static, so it runs without an instance; the args array is not read and may be null.
     */
    public static void printHelloP(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloQ(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloR(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloS(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloT(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloU(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloV(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The backward check comes first and returns, so the equal and forward tests run only when the
     * first re-read is not below now.
     */
    void checkClockN() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {

            System.out.println("Time travelling, woo hoo!");
            return;
        }
        // Example: now = 3000 with re-reads 3000 then 3000 prints stood still; re-reads 3001 and
        // 3002 print moving forward.
        if (System.currentTimeMillis() == now) {

            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    } java.util.Date getDateP() {
        return new java.util.Date();
    }

    void checkClockO() {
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

    void checkClockP() {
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
     * The checked Exception never leaves the method; only its RuntimeException wrapper does, so
     * callers need no throws clause or catch.
     */
    void throwFailureP() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureQ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with nothing in the body; the counter is local and discarded.
     */
    void spinLoopM() {
        for (int i = 0; i < 10; i++) {
        }
    }

    java.util.Date getDateK() {
        return new java.util.Date();
    }

    void spinLoopN() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopO() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkClockM() {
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

    void spinLoopP() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopQ() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Callers reach the Failed message through getCause, as the wrapper's own message is the
     * cause's toString.
     */
    void throwFailureR() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureS() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    java.util.Date getDateL() {
        return new java.util.Date();
    }

    void spinLoopR() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopS() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Output goes to standard output and nothing is returned, so a caller can tell which branch
     * ran only from the printed line.
     */
    void checkClockQ() {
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

    java.util.Date getDateM() {
        return new java.util.Date();
    }

    java.util.Date getDateN() {
        return new java.util.Date();
    }

    /**
     * One exception pair per call: an Exception is created and thrown, then a RuntimeException is
     * created around it.
     */
    void throwFailureT() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureU() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    java.util.Date getDateO() {
        return new java.util.Date();
    }

    void spinLoopT() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Three-way clock test with the same flow as the checkClock methods; it takes no arguments and
     * returns nothing.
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

    /**
     * A clock that steps back between reads, for example now = 9000 then 8000 after a time change,
     * prints the travelling message and returns before a third read.
     */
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
}
