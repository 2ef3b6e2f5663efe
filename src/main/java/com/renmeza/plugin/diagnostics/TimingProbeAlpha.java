/*
 * Collects standalone probe methods: static ones that print Hello, and instance ones that build a
 * Date, throw a wrapped failure, compare clock readings or spin an empty loop. No method calls
 * another and the class has no fields, so calls share no state and need no order.
 */
package com.renmeza.plugin.diagnostics;

import java.util.Date;

public class TimingProbeAlpha {

    /**
     * Ignores args and prints the same fixed line as its siblings.
     */
    public static void printHelloA(String [] args) {
        System.out.println("Hello");
    }

    public static void printHelloB(String [] args) {
        System.out.println("Hello");
    }

    public static void printHelloC(String [] args) {
        System.out.println("Hello");
    }

    void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            // Each call ends here: the checked Exception is caught at once and rethrown unchecked,
            // carrying it as the cause.
            throw new RuntimeException(cause);
        }
    }

    Date currentDateA() {
        return new Date();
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

    void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void checkClockDriftA() {
        long t = System.currentTimeMillis();
        // The clock is read again for each test, so with t = 500 and later readings of 500 then
        // 501, the first two tests fail and the forward message prints.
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
            throw new RuntimeException(cause);
        }
    }

    void throwWrappedFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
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

    void checkClockDriftC() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Returns a new Date holding the time of the call, so two calls give distinct objects.
     */
    Date currentDateB() {
        return new Date();
    }

    Date currentDateC() {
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

    /**
     * Makes ten empty passes with i running from 0 to 9; i is local, so nothing outlives the call.
     */
    void spinLoopC() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
