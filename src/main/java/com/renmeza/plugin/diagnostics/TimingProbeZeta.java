/*
 * Holds independent probes: four static Hello printers, Date factories, clock-movement checks that
 * print a message, wrap-and-throw failure methods and empty ten-step loops. With no fields and no
 * calls between members, no method depends on another having run.
 */
package com.renmeza.plugin.diagnostics;

import java.util.Date;

public class TimingProbeZeta {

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
     * args is unused, and the method prints Hello.
     */
    public static void printHelloD(String [] args) {
        System.out.println("Hello");
    }

    void checkClockDriftA() {
        long t = System.currentTimeMillis();
        // True only when the clock was set back between the two reads, for example t = 900 and
        // this read 850.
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

    /**
     * Makes a new Date from the current time on every call.
     */
    Date currentDateA() {
        return new Date();
    }

    void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            // Wraps the caught Exception as unchecked and rethrows it, so each call ends in a
            // RuntimeException whose cause has the message Failed.
            throw new RuntimeException(cause);
        }
    }

    Date currentDateB() {
        return new Date();
    }

    void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void checkClockDriftC() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            // Taken when the third read equals t, such as t = 400 with later reads of 400 and 400.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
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
     * Makes ten passes, with i from 0 to 9, over an empty body.
     */
    void spinLoopD() {
        for (int i = 0; i < 10; i++) {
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

    void throwWrappedFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            // The method has no normal return, and this throw is its only exit.
            throw new RuntimeException(cause);
        }
    }
}
