package com.quavato.videoedit;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper of this module; it binds no layouts of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List collectDependencies() {
    ArrayList list = new ArrayList<>(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Only id 0 is mapped, to "_all".
    return (String) BrIdLookup.KEYS.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  private abstract static class BrIdLookup {
    static final SparseArray KEYS = new SparseArray<>(1);

    static {
      KEYS.put(0, "_all");
    }
  }
}
