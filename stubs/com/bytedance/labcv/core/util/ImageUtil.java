// Stand-in for the effect SDK demo's ImageUtil (vendor SDK, not served): GL texture helpers. No GL context or
// effect engine here: no texture is made (0), and a texture handed in is passed through unchanged.
package com.bytedance.labcv.core.util;

import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;

import java.nio.ByteBuffer;

public class ImageUtil {
    public int prepareTexture(int width, int height) {
        return 0;
    }

    public int transferYUVToTexture(ByteBuffer yBuffer, ByteBuffer vuBuffer, int width, int height, Transition transition) {
        return 0;
    }

    public int transferTextureToTexture(int texture, EffectsSDKEffectConstants.TextureFormat srcFormat,
                                        EffectsSDKEffectConstants.TextureFormat dstFormat, int width, int height,
                                        Transition transition) {
        return texture;
    }

    public void release() {
    }

    /** A rotation and flip to apply while transferring a frame. */
    public static class Transition {
        private float rotation;
        private boolean flipHorizontal;
        private boolean flipVertical;

        public Transition rotate(float degrees) {
            rotation = (rotation + degrees) % 360;
            return this;
        }

        public Transition flip(boolean horizontal, boolean vertical) {
            flipHorizontal ^= horizontal;
            flipVertical ^= vertical;
            return this;
        }

        public float getRotation() {
            return rotation;
        }
    }
}
