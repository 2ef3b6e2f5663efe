/*
 * Binds a floating debug layout whose root is a FrameLayout holding one jump text. The
 * one-argument inflate delegates with no parent. The three-argument form inflates with parent only
 * for layout parameters, attaches manually when asked, and then binds the new root.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutFloatDebugBinding implements ViewBinding
{
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvJump;

  private LayoutFloatDebugBinding( @NonNull FrameLayout rootView,
     @NonNull TextView tvJump )
  {
    this.rootView = rootView;
    this.tvJump = tvJump;
  }

  @NonNull
  @Override
  public FrameLayout getRoot()
  {
    return rootView;
  }

  @NonNull
  public static LayoutFloatDebugBinding inflate(
      @NonNull LayoutInflater inflater )
  {
    return inflate( inflater, null, false );
  }

  @NonNull
  public static LayoutFloatDebugBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent )
  {
    // Passing false keeps the inflater from attaching, so root is the layout's own FrameLayout
    // rather than parent. Attaching is done just below when requested.
    View root = inflater.inflate( R.layout.layout_float_debug, parent, false );
    // If attachToParent is true and parent is null, addView throws.
    if ( attachToParent )
    {
       parent.addView( root );
    }
    return bind( root );
  }

  @NonNull
  public static LayoutFloatDebugBinding bind( @NonNull View rootView )
  {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bk3;
      TextView tvJump = ViewBindings.findChildViewById( rootView, id );
      if ( tvJump == null )
      {
          break missingId;
      }

      // The cast runs only after the lookup succeeds, and it fails if rootView is not a
      // FrameLayout.
      return new LayoutFloatDebugBinding( ( FrameLayout ) rootView, tvJump );
    }
    String missingId = rootView.getResources().getResourceName( id );
    throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
  }
}
