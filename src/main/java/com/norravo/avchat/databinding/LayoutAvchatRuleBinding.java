/*
 * Binds the rule layout by inflating it directly into a caller-supplied parent and then treating
 * that parent as the root. getRoot therefore returns the same ViewGroup that was passed to
 * inflate. bind looks up the two text views and fails on the first one that is missing.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.AlwaysMarqueeTextView;
import com.norravo.avchat.R;

public final class LayoutAvchatRuleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlwaysMarqueeTextView tvDatingRule;

  @NonNull
  public final TextView tvRoleTitle;

  private LayoutAvchatRuleBinding(@NonNull View rootView,
      @NonNull AlwaysMarqueeTextView tvDatingRule, @NonNull TextView tvRoleTitle) {
    this.rootView = rootView;
    this.tvDatingRule = tvDatingRule;
    this.tvRoleTitle = tvRoleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatRuleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with an explicit NullPointerException before inflation, since
    // parent both receives the views and becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_avchat_rule, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatRuleBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups run in field order; id holds the current one so the error names the missing child.
    missingId: {
      id = R.id.tvDatingRule;
      AlwaysMarqueeTextView tvDatingRule = ViewBindings.findChildViewById(rootView, id);
      if (tvDatingRule == null) {
        break missingId;
      }

      id = R.id.tvRoleTitle;
      TextView tvRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so there is no cast and no requirement on the root's
      // type.
      return new LayoutAvchatRuleBinding(rootView, tvDatingRule, tvRoleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
