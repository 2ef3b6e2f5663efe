// Stand-in for the effect SDK demo's EffectResourceHelper (vendor SDK, not served): where the SDK's resource
// bundles live under the app's files directory (nothing is shipped there here).
package com.bytedance.labcv.core.effect;

import android.content.Context;

import java.io.File;

public class EffectResourceHelper {
    private final File root;

    public EffectResourceHelper(Context context) {
        root = new File(context.getFilesDir(), "resource");
    }

    public String getComposePath() {
        return new File(root, "ComposeMakeup.bundle/ComposeMakeup").getAbsolutePath() + File.separator;
    }

    public String getFilterPath(String filter) {
        if (filter != null && filter.startsWith(File.separator)) return filter;
        return new File(root, "FilterResource.bundle/Filter/" + filter).getAbsolutePath();
    }

    public String getStickerPath(String sticker) {
        return new File(root, "StickerResource.bundle/stickers/" + sticker).getAbsolutePath();
    }

    public String getLicensePath() {
        return new File(root, "LicenseBag.bundle").getAbsolutePath();
    }

    public String getModelPath() {
        return new File(root, "ModelResource.bundle").getAbsolutePath();
    }
}
