package com.mivotec.chat.livewidget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layouts bound by this module; none are registered.
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List collectDependencies() {
    // Capacity 3 matches the three dependency mappers added below; a new list is built on each
    // call.
    ArrayList list = new ArrayList<>(3);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.chad.library.DataBinderMapperImpl());
    list.add(new com.quavato.videoedit.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Only id 0 is mapped, to "_all"; any other id gets null from the SparseArray.
    return (String) BrIdLookup.KEYS.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // LAYOUT_IDS is empty, so get returns 0 and this method returns null for every layout id.
    if (LAYOUT_IDS.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and any tag absent from the empty lookup both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = (Integer) LayoutIdLookup.KEYS.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private abstract static class LayoutIdLookup {
    static final HashMap KEYS = new HashMap<>(0);
  }

  private abstract static class BrIdLookup {
    static final SparseArray KEYS = new SparseArray<>(1);

    static {
      KEYS.put(0, "_all");
    }
  }
}
