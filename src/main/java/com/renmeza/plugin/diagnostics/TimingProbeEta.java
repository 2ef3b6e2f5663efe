/*
 * Offers six static Hello printers and instance probes that return a new Date, throw a wrapped
 * failure, spin an empty loop, or compare clock reads once. Members keep no state and call nothing
 * else in the class.
 */
package com.renmeza.plugin.diagnostics;

import java.util.Date;

public class TimingProbeEta {

    public static void printHelloA(String [] args) {
        System.out.println("Hello");
    }

    public static void printHelloB(String [] args) {
        System.out.println("Hello");
    }

    public static void printHelloC(String [] args) {
        System.out.println("Hello");
    }

    public static void printHelloD(String [] args) {
        System.out.println("Hello");
    }

    public static void printHelloE(String [] args) {
        System.out.println("Hello");
    }

    /**
     * The argument array is not read.
     */
    public static void printHelloF(String [] args) {
        System.out.println("Hello");
    }

    void checkClockDriftA() {
        long t = System.currentTimeMillis();
        // Only a backward step of the wall clock between this read and t makes this true.
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateA() {
        return new Date();
    }

    Date currentDateB() {
        return new Date();
    }

    Date currentDateC() {
        return new Date();
    }

    Date currentDateD() {
        return new Date();
    }

    /**
     * A new Date is created per call, so results from separate calls never share an object.
     */
    Date currentDateE() {
        return new Date();
    }

    void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            // Exits only by throwing, and the caught Exception becomes the cause.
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

    void spinLoopD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Runs ten empty iterations, with i going from 0 to 9.
     */
    void spinLoopE() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
