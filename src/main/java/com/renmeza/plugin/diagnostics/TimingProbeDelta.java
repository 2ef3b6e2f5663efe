/*
 * Provides self-contained helpers of four kinds: Hello printers, Date factories, clock comparisons
 * that print one of three messages, and methods that convert a thrown Exception into a
 * RuntimeException. Nothing is shared between them, since there are no fields and no member calls
 * another.
 */
package com.renmeza.plugin.diagnostics;

import java.util.Date;

public class TimingProbeDelta {

    public static void printHelloA(String [] args) {
        System.out.println("Hello");
    }

    public static void printHelloB(String [] args) {
        System.out.println("Hello");
    }

    public static void printHelloC(String [] args) {
        System.out.println("Hello");
    }

    /**
     * Static, so it can run without an instance; args may be null because it is never read.
     */
    public static void printHelloD(String [] args) {
        System.out.println("Hello");
    }

    Date currentDateA() {
        return new Date();
    }

    void checkClockDriftA() {
        long t = System.currentTimeMillis();
        // Three separate clock reads feed this chain, and a later read below t (say t = 2000, read
        // 1999) prints the time-travel message.
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDriftB() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDriftC() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            // Equal means the third read matched t, that is, all the reads fell in the same
            // millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDriftD() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new Date set to the moment of the call.
     */
    Date currentDateB() {
        return new Date();
    }

    Date currentDateC() {
        return new Date();
    }

    Date currentDateD() {
        return new Date();
    }

    void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            // Rethrows unchecked with the original as the cause, so the caller needs no throws
            // clause and always receives this exception.
            throw new RuntimeException(cause);
        }
    }

    void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    Date currentDateE() {
        return new Date();
    }

    void spinLoopA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Runs ten empty iterations and returns nothing.
     */
    void spinLoopD() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
