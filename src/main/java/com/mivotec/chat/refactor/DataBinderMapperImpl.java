/*
 * Implements a data binding mapper that builds no bindings itself. Both getDataBinder overloads
 * only test a tag requirement and then return null, and getLayoutId resolves tags through an empty
 * map, so it yields 0. collectDependencies returns five other mappers, which the data binding
 * library consults for layouts this one does not handle.
 */
package com.mivotec.chat.refactor;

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
  private static final SparseIntArray tagRequiredIds;

  @Override
  public String convertBrIdToString(int localId) {
    // Only key 0 maps to "_all"; SparseArray.get returns null for any other id.
    String localVal = InnerBrLookup.sKeys.get(localId);
    return localVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag table is empty and SparseIntArray.get returns 0 for an absent key, so this check
    // cannot throw as the table stands; the null result leaves the binding to the dependency
    // mappers.
    if (tagRequiredIds.get(layoutId)>0&&view.getTag()==null) throw new RuntimeException("view must have a tag");
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and empty-array guard must come before views[0] is read.
    if  (views == null || views.length == 0) return null;
    if (tagRequiredIds.get(layoutId)>0&&views[0].getTag()==null) throw new RuntimeException("view must have a tag");
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for "no layout"; a miss in the map below gives 0 as well.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mivotec.chat.livewidget.DataBinderMapperImpl());
    result.add(new com.mivotec.common.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.quavato.videoedit.DataBinderMapperImpl());
    return result;
  }

  private abstract static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private abstract static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  static {
    tagRequiredIds=new SparseIntArray(0);
  }
}
