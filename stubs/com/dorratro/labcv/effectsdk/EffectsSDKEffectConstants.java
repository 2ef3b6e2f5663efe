// Stand-in for the effect SDK's EffectsSDKEffectConstants (vendor SDK, not served): frame rotation and texture
// formats.
package com.dorratro.labcv.effectsdk;

public class EffectsSDKEffectConstants {
    public enum Rotation {
        CLOCKWISE_ROTATE_0, CLOCKWISE_ROTATE_90, CLOCKWISE_ROTATE_180, CLOCKWISE_ROTATE_270
    }

    public enum TextureFormat {
        Texure2D, Texture_Oes
    }
}
