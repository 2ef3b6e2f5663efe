// Stand-in for the effect SDK's BefFaceInfo (vendor SDK, not served): the faces found in the last frame.
package com.dorratro.labcv.effectsdk;

import android.graphics.Rect;

public class BefFaceInfo {
    public Face106[] face106s = new Face106[0];

    public static class Face106 {
        public Rect rect = new Rect();
    }
}
