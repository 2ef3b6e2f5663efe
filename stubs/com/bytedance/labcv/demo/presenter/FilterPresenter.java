// Stand-in for the effect SDK demo's FilterPresenter (vendor SDK, not served). The SDK's filter resources are
// not shipped here, so there are no filters to offer.
package com.bytedance.labcv.demo.presenter;

import com.bytedance.labcv.demo.model.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterPresenter {
    public List<FilterItem> getFilterItems() {
        return new ArrayList<>();
    }
}
