/*
 * Runs a chain of clock and failure probes while an Android activity is created. onCreate sets the
 * layout, and only when flag is non-empty it calls use(0) on an RvFunUse and an HlFunUse, then
 * runAllProbes, then printHello. runAllProbes leads through throwAfterProbes into checkClockDrift.
 * checkClockDrift compares successive system-clock reads, and on some outcomes it calls methods
 * that always throw a RuntimeException up the chain.
 */
package com.renmeza.plugin.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.renmeza.Rhythm.R;
import com.renmeza.plugin.hlaqsc2.HlFunUse;

import java.util.Date;

public class ProbeActivity extends Activity {
    /**
     * The probe chain in onCreate runs only while this holds at least one character, and it starts
     * empty.
     */
    private String flag = "";

    public static void printHello(String [] args) {
        System.out.println("Hello");
    }

    void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            // Wrapping the checked exception removes the need for a throws clause; every call ends
            // here, with the original exception as the cause.
            throw new RuntimeException(cause);
        }
    }

    void spinLoopAndCheckClock() {
        for (int i = 0; i < 10; i++) {
        }
        checkClockDrift();
    }

    Date currentDateA() {
        return new Date();
    }

    Date currentDateB() {
        return new Date();
    }

    void runAllProbes() {
        spinLoopA();
        // throwAfterProbes always ends by throwing, so control leaves here and the loop below does
        // not run.
        throwAfterProbes();
        for (int i = 0; i < 10; i++) {
        }
    }

    Date currentDateC() {
        return new Date();
    }

    Date currentDateD() {
        return new Date();
    }

    void checkClockDrift() {
        currentDateA();
        long t = System.currentTimeMillis();
        // Each test takes a fresh read: with t = 1000, a second read of 1000 is not less and a
        // third read of 1001 is not equal, so the else branch runs.
        if (System.currentTimeMillis() < t) {
            spinLoopC();
            throwWrappedFailureC();
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            spinLoopE();
            // This call always throws, so the message below is not printed.
            throwWrappedFailureB();
            System.out.println("Time stood still!");
        } else {
            checkClockDriftWithProbes();
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call to come first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cnlib_com_renmeza_plugin_rvslma0_activity_tmotxf5);

        if (!flag.isEmpty()) {
            RvFunUse rvFunUse = new RvFunUse();
            rvFunUse.use(0);
            HlFunUse hlFunUse = new HlFunUse();
            hlFunUse.use(0);
            runAllProbes();
            ProbeActivity.printHello(new String[]{""});
        }
    }

    void throwAfterProbes() {
        try {
            spinLoopD();
            throw new Exception("Failed");
        } catch (Exception cause) {
            // This runs before the rethrow, and if checkClockDrift throws here, its exception
            // replaces the wrapped one.
            spinLoopAndCheckClock();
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

    void checkClockDriftWithProbes() {
        currentDateD();
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            spinLoopWithProbe();
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            currentDateB();
            throwWrappedFailureA();
            System.out.println("Time stood still!");
        } else {
            currentDateC();
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoopWithProbe() {
        for (int i = 0; i < 10; i++) {
        }
        spinLoopB();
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

    void spinLoopE() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
