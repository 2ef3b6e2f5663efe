package com.renmeza.plugin.clockcheck;

import android.app.Activity;

/**
 * The screen ClockCheckActivity opens for a clicked view whose id is 0; it shows nothing of its own.
 */
public class ZeroIdActivity extends Activity {
}
