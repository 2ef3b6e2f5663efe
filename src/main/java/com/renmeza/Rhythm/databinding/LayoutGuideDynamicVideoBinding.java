/*
 * Binds the dynamic-video guide layout, a ConstraintLayout root with one hint text. This binding
 * inflates its own root instead of filling a parent. The one-argument inflate passes no parent,
 * while the three-argument form uses parent for layout parameters and attaches only when
 * attachToParent is true.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutGuideDynamicVideoBinding implements ViewBinding
{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHint;

  private LayoutGuideDynamicVideoBinding( @NonNull ConstraintLayout rootView,
     @NonNull TextView tvHint )
  {
    this.rootView = rootView;
    this.tvHint = tvHint;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot()
  {
    return rootView;
  }

  @NonNull
  public static LayoutGuideDynamicVideoBinding inflate(
      @NonNull LayoutInflater inflater )
  {
    return inflate( inflater, null, false );
  }

  @NonNull
  public static LayoutGuideDynamicVideoBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent )
  {
    // With attachToRoot false the inflater returns the new ConstraintLayout, so bind receives the
    // layout's root even when a parent is given.
    View root = inflater.inflate( R.layout.layout_guide_dynamic_video, parent, false );
    if ( attachToParent )
    {
       // This is reached only when attachToParent is true, so callers passing true must supply a
       // non-null parent.
       parent.addView( root );
    }
    return bind( root );
  }

  @NonNull
  public static LayoutGuideDynamicVideoBinding bind( @NonNull View rootView )
  {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bjs;
      TextView tvHint = ViewBindings.findChildViewById( rootView, id );
      if ( tvHint == null )
      {
          break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; bind on another view type throws
      // ClassCastException after the hint is found.
      return new LayoutGuideDynamicVideoBinding( ( ConstraintLayout ) rootView, tvHint );
    }
    String missingId = rootView.getResources().getResourceName( id );
    throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
  }
}
