// Stand-in for the effect SDK demo's ComposerNode (vendor SDK, not served): one beauty setting, the composer
// node path, the key within it and its intensity, under an item id.
package com.bytedance.labcv.demo.model;

public class ComposerNode {
    private final int id;
    private final String node;
    private final String key;
    private float value;

    public ComposerNode(int id, String node, String key, float value) {
        this.id = id;
        this.node = node;
        this.key = key;
        this.value = value;
    }

    public ComposerNode(int id, String node, String key) {
        this(id, node, key, 0f);
    }

    public int getId() {
        return id;
    }

    public String getNode() {
        return node;
    }

    public String getKey() {
        return key;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ComposerNode{id=" + id + ", node='" + node + "', key='" + key + "', value=" + value + '}';
    }
}
