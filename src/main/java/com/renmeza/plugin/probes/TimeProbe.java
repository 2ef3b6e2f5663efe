/*
 * Collects standalone methods that share no state: a main entry point that prints "Hello", methods
 * that return the current time, methods that throw a wrapped exception, methods that compare
 * successive clock reads and methods that run empty loops. main does not call any of the instance
 * methods, so running the class only prints one line.
 */
package com.renmeza.plugin.probes;

import java.util.Date;

public class TimeProbe {
    /**
     * Entry point; args is not read, so any command-line arguments are ignored.
     */
    public static void main(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date set to the wall-clock time at the moment of the call.
     */
    Date newDate1() {
        return new Date();
    }

    /**
     * Always throws: the checked Exception is caught immediately and rethrown as a
     * RuntimeException wrapping it, which lets the method omit a throws clause while callers still
     * see "Failed" through getCause().
     */
    void raiseFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * startTime and the two comparisons each read the clock separately, so the branches test
     * different instants. With startTime 500, a first comparison reading of 500 and a second of
     * 501, neither the less-than nor the equal branch matches and "Ok, time still moving forward"
     * is printed. The first branch runs only if the wall clock was moved back between reads.
     */
    void checkClock1() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock2() {
        long startTime = System.currentTimeMillis();
        // Same comparisons as checkClock1, with the same three separate clock reads.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date newDate2() {
        return new Date();
    }

    void raiseFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock3() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock4() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date newDate3() {
        return new Date();
    }

    Date newDate4() {
        return new Date();
    }

    void raiseFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock5() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date newDate5() {
        return new Date();
    }

    void checkClock6() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like the other raiseFailure methods, every call ends in a RuntimeException whose cause is
     * the checked Exception.
     */
    void raiseFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock7() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock8() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * "Time stood still!" is printed only when neither comparison's reading is below startTime and
     * the second one equals it, which needs those reads to fall within the same millisecond.
     */
    void checkClock9() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten empty passes with i from 0 to 9; nothing outside the method changes.
     */
    void loopTen1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen8() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen9() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen10() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen11() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen12() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen13() {
        // The last of the empty loops; like the others it returns after ten passes.
        for (int i = 0; i < 10; i++) {
        }
    }
}
