/*
 * Gives typed access to the seventeen required views of the activity_contact layout, whose root is
 * a LinearLayout. inflate loads the layout and passes the root to bind. bind looks up each child
 * by id in a fixed order and, only when all are found, passes them to the private constructor.
 * After that the public final fields never change. The fans, fav, friend and student groups each
 * have a LinearLayout, a View line and a TextView, all resolved as separate required views. A
 * missing view stops bind with a NullPointerException carrying its resource name.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renmeza.Rhythm.R;

public final class ActivityContactBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout fansNav;

  @NonNull
  public final View fansNavLine;

  @NonNull
  public final LinearLayout favNav;

  @NonNull
  public final View favNavLine;

  @NonNull
  public final LinearLayout friendNav;

  @NonNull
  public final View friendNavLine;

  @NonNull
  public final TextView mass;

  @NonNull
  public final RelativeLayout nav;

  @NonNull
  public final LinearLayout studentNav;

  @NonNull
  public final View studentNavLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFansNav;

  @NonNull
  public final TextView tvFavNav;

  @NonNull
  public final TextView tvFriendNav;

  @NonNull
  public final TextView tvStudentNav;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind and carries no null fields for the required views.
   */
  private ActivityContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout fansNav, @NonNull View fansNavLine, @NonNull LinearLayout favNav,
      @NonNull View favNavLine, @NonNull LinearLayout friendNav, @NonNull View friendNavLine,
      @NonNull TextView mass, @NonNull RelativeLayout nav, @NonNull LinearLayout studentNav,
      @NonNull View studentNavLine, @NonNull TextView title, @NonNull TextView tvFansNav,
      @NonNull TextView tvFavNav, @NonNull TextView tvFriendNav, @NonNull TextView tvStudentNav,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.fansNav = fansNav;
    this.fansNavLine = fansNavLine;
    this.favNav = favNav;
    this.favNavLine = favNavLine;
    this.friendNav = friendNav;
    this.friendNavLine = friendNavLine;
    this.mass = mass;
    this.nav = nav;
    this.studentNav = studentNav;
    this.studentNavLine = studentNavLine;
    this.title = title;
    this.tvFansNav = tvFansNav;
    this.tvFavNav = tvFavNav;
    this.tvFriendNav = tvFriendNav;
    this.tvStudentNav = tvStudentNav;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is deferred to the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break leaves it naming the view that was not
    // found. When several views are missing, the earliest in this sequence is the one reported,
    // starting with R.id.eu for back.
    missingId: {
      id = R.id.eu;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.wm;
      LinearLayout fansNav = ViewBindings.findChildViewById(rootView, id);
      if (fansNav == null) {
        break missingId;
      }

      id = R.id.wn;
      View fansNavLine = ViewBindings.findChildViewById(rootView, id);
      if (fansNavLine == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout favNav = ViewBindings.findChildViewById(rootView, id);
      if (favNav == null) {
        break missingId;
      }

      id = R.id.wy;
      View favNavLine = ViewBindings.findChildViewById(rootView, id);
      if (favNavLine == null) {
        break missingId;
      }

      id = R.id.a08;
      LinearLayout friendNav = ViewBindings.findChildViewById(rootView, id);
      if (friendNav == null) {
        break missingId;
      }

      id = R.id.a09;
      View friendNavLine = ViewBindings.findChildViewById(rootView, id);
      if (friendNavLine == null) {
        break missingId;
      }

      id = R.id.arz;
      TextView mass = ViewBindings.findChildViewById(rootView, id);
      if (mass == null) {
        break missingId;
      }

      id = R.id.av6;
      RelativeLayout nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.ba4;
      LinearLayout studentNav = ViewBindings.findChildViewById(rootView, id);
      if (studentNav == null) {
        break missingId;
      }

      id = R.id.ba5;
      View studentNavLine = ViewBindings.findChildViewById(rootView, id);
      if (studentNavLine == null) {
        break missingId;
      }

      id = R.id.be4;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bt7;
      TextView tvFansNav = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNav == null) {
        break missingId;
      }

      id = R.id.btg;
      TextView tvFavNav = ViewBindings.findChildViewById(rootView, id);
      if (tvFavNav == null) {
        break missingId;
      }

      id = R.id.btl;
      TextView tvFriendNav = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNav == null) {
        break missingId;
      }

      id = R.id.c0c;
      TextView tvStudentNav = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNav == null) {
        break missingId;
      }

      // The ViewPager2 is looked up last, so it is reported missing only when all sixteen views
      // before it were found.
      id = R.id.c7s;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type
      // (LinearLayout, View, TextView), so a swap would still compile but would bind the wrong
      // view to a field. The root cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new ActivityContactBinding((LinearLayout) rootView, back, fansNav, fansNavLine,
          favNav, favNavLine, friendNav, friendNavLine, mass, nav, studentNav, studentNavLine, title,
          tvFansNav, tvFavNav, tvFriendNav, tvStudentNav, viewPager);
    }
    // Runs only after a break out of the labeled block, with id still holding the failed lookup;
    // getResourceName turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
