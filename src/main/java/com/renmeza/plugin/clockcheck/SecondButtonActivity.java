package com.renmeza.plugin.clockcheck;

import android.app.Activity;

/**
 * The screen ClockCheckActivity opens for the c1q view; it shows nothing of its own.
 */
public class SecondButtonActivity extends Activity {
}
