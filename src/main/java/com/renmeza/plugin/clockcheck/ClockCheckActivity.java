/*
 * Android activity that shows one layout and routes clicks on one of its views to one of five
 * activities, chosen by the clicked view's id. It also holds a web of clock checks. Each
 * checkClock method saves a System.currentTimeMillis reading and compares fresh readings against
 * it. Their backward and same-millisecond branches call further checks, print helpers, spin loops
 * or methods that end by throwing RuntimeException, while every forward branch only prints.
 * onCreate enters the web at checkClockI only when the private use flag is true.
 */
package com.renmeza.plugin.clockcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renmeza.Rhythm.R;

public class ClockCheckActivity extends Activity {
    /**
     * Read once by onCreate after the click listener is attached; while it is false, onCreate
     * neither calls checkClockI nor creates a FunUse.
     */
    private boolean use = false;
    java.util.Date getDate() {
        return new java.util.Date();
    }

    public static void printHelloI(String[] ss) {
        System.out.println("Hello");
    }

    public static void printHelloJ(String[] ss) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cnlib_com_renmeza_plugin_fftfyc2_activity_ezprna0);
        // The listener is registered only on the view found by R.id.c1p, so v is that view and the
        // ButtonTargetActivity branch matches unless its id is changed at runtime.
        findViewById(R.id.c1p).setOnClickListener(v -> {
            int id = v.getId();
            // Ids 0 and -1 (View.NO_ID) are tested before the resource ids; any id matching none
            // of the four tests opens FallbackActivity.
            if (id == 0) {
                startActivity(new Intent(this, ZeroIdActivity.class));
            } else if (id == -1) {
                startActivity(new Intent(this, NoIdActivity.class));
            } else if (id == R.id.c1p) {
                startActivity(new Intent(this, ButtonTargetActivity.class));
            } else if (id == R.id.c1q) {
                startActivity(new Intent(this, SecondButtonActivity.class));
            } else {
                startActivity(new Intent(this, FallbackActivity.class));
            }
        });

        // When set, the chain starts at checkClockI; nothing here catches its exceptions, so they
        // would leave onCreate.
        if (use){
            checkClockI();
            FunUse use = new FunUse();
            use.use(0);
        }
    }

    public static void printHelloX(String[] ss) {
        System.out.println("Hello");
    }

    public static void printHelloY(String[] ss) {
        System.out.println("Hello");
    }

    /**
     * Counts through an empty ten-step loop, then calls failAfterProbeB, which always ends by
     * throwing, so this method never returns normally.
     */
    void spinThenFailB() {
        for (int i = 0; i < 10; i++) {
        }
        failAfterProbeB();
    }

    void spinLoopActivityA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopActivityB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopActivityC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Prints through printHelloAC and throws; the catch runs spinLoopActivityD before rethrowing
     * the wrapped exception, so that loop runs on every call.
     */
    void failAfterProbeD() {
        try {
            printHelloAC(new String[]{""});
            throw new Exception("Failed");
        } catch (Exception e) {
            spinLoopActivityD();
            throw new RuntimeException(e);
        }
    }

    /**
     * Any Exception from runFailureChainA or printGreeting is caught like the deliberate one, so
     * callers get a RuntimeException whose cause is the first Exception thrown in the try.
     */
    void failAfterProbeA() {
        try {
            new ClockDriftChecker().runFailureChainA();
            ClockTickChecker.printGreeting(new String[]{""});
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * An earlier re-read means the clock stepped back, an equal one means the reads shared a
     * millisecond, and a later one means time advanced. In the equal branch the message prints
     * before spinThenFailC, which always ends in an exception.
     */
    void checkClockA() {
        long now = System.currentTimeMillis();
        // Each comparison makes its own read: with now = 1000, a first re-read of 1000 skips this
        // branch, and a second re-read of 1001 then lands in the forward branch, not the equal
        // one.
        if (System.currentTimeMillis() < now) {
            checkClockC();
            printHelloW(new String[]{""});
            System.out.println("Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
            spinThenFailC();
        } else {
            System.out.println("Ok, time still moving forward");
        }
    } void failAfterProbeB() {
        try {
            checkClockD();
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockF() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            printHelloX(new String[]{""});
            System.out.println("Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == now) {
            spinThenPrintY();
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    } java.util.Date getDateAlt() {
        return new java.util.Date();
    }

    /**
     * In the backward branch failAfterProbeA always throws, so the exception leaves checkClockC
     * and travels up to checkClockA and its callers.
     */
    void checkClockC() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            getDate();
            failAfterProbeA();
            spinLoopActivityB();
            System.out.println("Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == now) {
            spinThenGreetSolo();
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    } void spinThenFailC() {
        for (int i = 0; i < 10; i++) {
        }
        failAfterProbeC();
    }

    void spinThenFailD() {
        for (int i = 0; i < 10; i++) {
        }
        failAfterProbeD();
    }

    void checkClockD() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            spinThenPrintI();
            spinThenFailD();
            System.out.println("Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == now) {
            spinThenPrintJ();
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinThenPrintY() {
        for (int i = 0; i < 10; i++) {
        }
        printHelloY(new String[]{""});
    } void checkClockE() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            checkClockG();
            System.out.println("Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == now) {
            getDateAlt();
            checkClockA();
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinThenGreetSolo() {
        for (int i = 0; i < 10; i++) {
        }
        TimeTravelBranches.greetSolo(new String[]{""});
    } void checkClockI() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            checkClockE();
            System.out.println("Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == now) {
            spinLoopActivityA();
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Worked case: if checkClockH takes its equal branch, failAfterProbeB throws
     * RuntimeException(Exception Failed), this catch wraps it once more, and callers see two
     * RuntimeException layers over the original Exception.
     */
    void failAfterProbeC() {
        try {
            checkClockH();
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHelloW(String[] ss) {
        System.out.println("Hello");
    }

    public static void printHelloAC(String[] ss) {
        System.out.println("Hello");
    }

    public static void printHelloAD(String[] ss) {
        System.out.println("Hello");
    }

    void spinLoopActivityD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinThenPrintI() {
        for (int i = 0; i < 10; i++) {
        }
        printHelloI(new String[]{""});
    }

    void spinThenPrintJ() {
        for (int i = 0; i < 10; i++) {
        }
        printHelloJ(new String[]{""});
    }

    void checkClockG() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            ClockDriftChecker.printGreetingOne(new String[]{""});
            System.out.println("Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == now) {
            ClockSkewChecker.printGreetingB1(new String[]{""});
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    } void checkClockH() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            spinLoopActivityC();
            checkClockF();
            System.out.println("Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == now) {
            spinThenFailB();
            printHelloAD(new String[]{""});
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
