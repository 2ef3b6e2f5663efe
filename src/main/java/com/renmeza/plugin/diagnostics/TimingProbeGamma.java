/*
 * Gathers three static Hello printers and instance probes that create a Date, throw a
 * RuntimeException wrapping a checked one, print how the clock moved between successive reads, or
 * loop ten times with no body. No fields exist and no member calls another, so each call is
 * independent.
 */
package com.renmeza.plugin.diagnostics;

import java.util.Date;

public class TimingProbeGamma {

    public static void printHelloA(String [] args) {
        System.out.println("Hello");
    }

    public static void printHelloB(String [] args) {
        System.out.println("Hello");
    }

    /**
     * Ignores args; the output is always Hello on its own line.
     */
    public static void printHelloC(String [] args) {
        System.out.println("Hello");
    }

    Date currentDateA() {
        return new Date();
    }

    void checkClockDriftA() {
        long t = System.currentTimeMillis();
        // Each test below reads the clock anew, so the three reads can differ; for example, t =
        // 100, then 100, then 101 gives the forward message.
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            // The try always throws, so this catch always runs and the method never returns
            // normally.
            throw new RuntimeException(cause);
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

    Date currentDateB() {
        return new Date();
    }

    void checkClockDriftC() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            // Printed only when the third read still equals t, meaning the reads shared one
            // millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    Date currentDateC() {
        return new Date();
    }

    void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Returns a Date for the current instant, newly created on each call.
     */
    Date currentDateD() {
        return new Date();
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
     * Counts i from 0 to 9 with nothing in the loop body.
     */
    void spinLoopD() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
