package com.renmeza.plugin.clockcheck;

import android.app.Activity;

/**
 * The screen ClockCheckActivity opens for any other clicked view; it shows nothing of its own.
 */
public class FallbackActivity extends Activity {
}
