/*
 * Trim-screen launcher: builds an Intent for TrimVideoImplActivity carrying the video Uri, the
 * open-crop flag and optional start/end seconds, and starts it for a result from either an
 * Activity or a Fragment caller.
 */
package com.quavato.videoedit.crop.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Adds only a static launcher to TrimVideoActivity; onDestroy below just defers to the parent.
 */
public class TrimVideoImplActivity extends TrimVideoActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts the trim screen only when caller is an Activity or a Fragment; any other object starts
     * nothing. The result comes back to caller's onActivityResult under REQUEST_CODE_TRIM_VIDEO.
     */
    public static void launch(Object caller, Uri videoUri, boolean openCrop, Long startSecond, Long endSecond) {
        if (caller instanceof Activity) {
            Activity activity = (Activity) caller;
            Intent intent = new Intent(activity, TrimVideoImplActivity.class);
            intent.putExtra(TrimVideoActivity.EXTRA_VIDEO_URI, videoUri);
            // A null start or end is left out of the Intent rather than stored, so the screen sees
            // the extra as absent.
            if (startSecond != null) {
                intent.putExtra(TrimVideoActivity.EXTRA_START_TIME, startSecond);
            }
            if (endSecond != null) {
                intent.putExtra(TrimVideoActivity.EXTRA_END_TIME, endSecond);
            }
            intent.putExtra(TrimVideoActivity.EXTRA_OPEN_CROP, openCrop);
            activity.startActivityForResult(intent, TrimVideoActivity.REQUEST_CODE_TRIM_VIDEO);
        }
        // An androidx Fragment is not an Activity, so at most one of these two branches runs for a
        // given caller.
        if (caller instanceof Fragment) {
            Fragment fragment = (Fragment) caller;
            // The Fragment's context builds the Intent, while starting it through the fragment
            // routes the result to the fragment rather than its host Activity.
            Intent intent = new Intent(fragment.getContext(), TrimVideoImplActivity.class);
            intent.putExtra(TrimVideoActivity.EXTRA_VIDEO_URI, videoUri);
            if (startSecond != null) {
                intent.putExtra(TrimVideoActivity.EXTRA_START_TIME, startSecond);
            }
            if (endSecond != null) {
                intent.putExtra(TrimVideoActivity.EXTRA_END_TIME, endSecond);
            }
            intent.putExtra(TrimVideoActivity.EXTRA_OPEN_CROP, openCrop);
            fragment.startActivityForResult(intent, TrimVideoActivity.REQUEST_CODE_TRIM_VIDEO);
        }
    }
}
