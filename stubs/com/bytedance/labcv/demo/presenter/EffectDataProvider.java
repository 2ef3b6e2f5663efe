// Stand-in for the effect SDK demo's EffectDataProvider (vendor SDK, not served). The SDK's beauty resources
// (composer bundles, icons, titles) are not shipped here, so the panel offers no items and no default nodes;
// the bookkeeping on the app's maps of chosen nodes is done as the demo does it. An item id is
// category << 16 | index << 8; a type with no index (low 16 bits 0) stands for its whole category.
package com.bytedance.labcv.demo.presenter;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.bytedance.labcv.demo.model.ComposerNode;
import com.bytedance.labcv.demo.model.EffectButtonItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EffectDataProvider {
    private static final int TYPE_FILTER = 5 << 16;

    public List<EffectButtonItem> getItems(int type) {
        return new ArrayList<>();
    }

    public List<EffectButtonItem> getMakeupItems(int type) {
        return new ArrayList<>();
    }

    public void generateDefaultBeautyNodes(SparseArray<ComposerNode> map) {
    }

    /** The distinct composer node paths of the chosen nodes. */
    public String[] generateComposerNodes(SparseArray<ComposerNode> map) {
        Set<String> nodes = new LinkedHashSet<>();
        for (int i = 0; i < map.size(); i++) {
            ComposerNode node = map.valueAt(i);
            if (node != null && node.getNode() != null && !node.getNode().isEmpty()) nodes.add(node.getNode());
        }
        return nodes.toArray(new String[0]);
    }

    /** Whether an item has an intensity slider: every beauty, reshape, body and makeup item (not the filter). */
    public boolean hasIntensity(int type) {
        int category = type >> 16;
        return type > 0 && category > 0 && type != TYPE_FILTER && category != (TYPE_FILTER >> 16);
    }

    private static boolean matches(int key, int type) {
        return (type & 0xFFFF) == 0 ? (key >> 16) == (type >> 16) : key == type;
    }

    public void removeNodesOfType(SparseArray<ComposerNode> map, int type) {
        for (int i = map.size() - 1; i >= 0; i--) {
            if (matches(map.keyAt(i), type)) map.removeAt(i);
        }
    }

    public void removeProgressInMap(SparseArray<Float> map, int type) {
        for (int i = map.size() - 1; i >= 0; i--) {
            if (matches(map.keyAt(i), type)) map.removeAt(i);
        }
    }

    public void removeTypeInMap(SparseIntArray map, int type) {
        for (int i = map.size() - 1; i >= 0; i--) {
            if (matches(map.keyAt(i), type)) map.removeAt(i);
        }
    }
}
