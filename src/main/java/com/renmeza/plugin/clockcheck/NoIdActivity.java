package com.renmeza.plugin.clockcheck;

import android.app.Activity;

/**
 * The screen ClockCheckActivity opens for a clicked view that has no id; it shows nothing of its own.
 */
public class NoIdActivity extends Activity {
}
