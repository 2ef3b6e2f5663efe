// Stand-in for the effect SDK demo's FilterItem (vendor SDK, not served): a colour filter and its resource path.
package com.bytedance.labcv.demo.model;

public class FilterItem {
    private final int titleRes;
    private final String resource;

    public FilterItem(int titleRes, String resource) {
        this.titleRes = titleRes;
        this.resource = resource;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public String getResource() {
        return resource;
    }
}
