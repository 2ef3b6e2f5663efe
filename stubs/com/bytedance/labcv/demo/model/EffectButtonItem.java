// Stand-in for the effect SDK demo's EffectButtonItem (vendor SDK, not served): a button of the beauty panel.
package com.bytedance.labcv.demo.model;

public class EffectButtonItem {
    private final int icon;
    private final int title;
    private final ComposerNode node;

    public EffectButtonItem(int icon, int title, ComposerNode node) {
        this.icon = icon;
        this.title = title;
        this.node = node;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public ComposerNode getNode() {
        return node;
    }
}
