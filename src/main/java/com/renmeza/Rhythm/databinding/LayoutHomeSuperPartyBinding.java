/*
 * Binds the home super party card under a ConstraintLayout root: an avatar image with a frame
 * image, and four texts for date, nickname, state and time. The one-argument inflate creates a
 * detached root, while the three-argument form uses parent for layout parameters, attaches on
 * request and then binds. bind finds all six children under the root and casts it to
 * ConstraintLayout before building the binding.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutHomeSuperPartyBinding implements ViewBinding
{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivSuperPartyAvatar;

  @NonNull
  public final ImageView ivSuperPartyAvatarFrame;

  @NonNull
  public final TextView tvSuperPartyDate;

  @NonNull
  public final TextView tvSuperPartyNickname;

  @NonNull
  public final TextView tvSuperPartyState;

  @NonNull
  public final TextView tvSuperPartyTime;

  private LayoutHomeSuperPartyBinding( @NonNull ConstraintLayout rootView,
     @NonNull ImageFilterView ivSuperPartyAvatar, @NonNull ImageView ivSuperPartyAvatarFrame,
     @NonNull TextView tvSuperPartyDate, @NonNull TextView tvSuperPartyNickname,
     @NonNull TextView tvSuperPartyState, @NonNull TextView tvSuperPartyTime )
  {
    this.rootView = rootView;
    this.ivSuperPartyAvatar = ivSuperPartyAvatar;
    this.ivSuperPartyAvatarFrame = ivSuperPartyAvatarFrame;
    this.tvSuperPartyDate = tvSuperPartyDate;
    this.tvSuperPartyNickname = tvSuperPartyNickname;
    this.tvSuperPartyState = tvSuperPartyState;
    this.tvSuperPartyTime = tvSuperPartyTime;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot()
  {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSuperPartyBinding inflate(
      @NonNull LayoutInflater inflater )
  {
    // This is the three-argument form with no parent and no attaching, so the caller adds getRoot
    // to a hierarchy itself.
    return inflate( inflater, null, false );
  }

  @NonNull
  public static LayoutHomeSuperPartyBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent )
  {
    // parent is passed with attachToRoot false, so it only supplies layout parameters and root is
    // always the newly inflated view.
    View root = inflater.inflate( R.layout.layout_home_super_party, parent, false );
    if ( attachToParent )
    {
       // A true attachToParent requires a non-null parent, or this call throws.
       parent.addView( root );
    }
    return bind( root );
  }

  @NonNull
  public static LayoutHomeSuperPartyBinding bind( @NonNull View rootView )
  {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Six lookups run in order, each storing its ID first, so the first absent view is the one
      // named. With the avatar and frame present but no date text, the message uses R.id.c0h.
      id = R.id.ajo;
      ImageFilterView ivSuperPartyAvatar = ViewBindings.findChildViewById( rootView, id );
      if ( ivSuperPartyAvatar == null )
      {
          break missingId;
      }

      id = R.id.ajp;
      ImageView ivSuperPartyAvatarFrame = ViewBindings.findChildViewById( rootView, id );
      if ( ivSuperPartyAvatarFrame == null )
      {
          break missingId;
      }

      id = R.id.c0h;
      TextView tvSuperPartyDate = ViewBindings.findChildViewById( rootView, id );
      if ( tvSuperPartyDate == null )
      {
          break missingId;
      }

      id = R.id.c0i;
      TextView tvSuperPartyNickname = ViewBindings.findChildViewById( rootView, id );
      if ( tvSuperPartyNickname == null )
      {
          break missingId;
      }

      id = R.id.c0k;
      TextView tvSuperPartyState = ViewBindings.findChildViewById( rootView, id );
      if ( tvSuperPartyState == null )
      {
          break missingId;
      }

      id = R.id.c0l;
      TextView tvSuperPartyTime = ViewBindings.findChildViewById( rootView, id );
      if ( tvSuperPartyTime == null )
      {
          break missingId;
      }

      // The cast happens only after all six lookups succeed. A root that is not a ConstraintLayout
      // then throws ClassCastException instead of the missing-view error.
      return new LayoutHomeSuperPartyBinding( ( ConstraintLayout ) rootView, ivSuperPartyAvatar,
          ivSuperPartyAvatarFrame, tvSuperPartyDate, tvSuperPartyNickname, tvSuperPartyState,
          tvSuperPartyTime );
    }
    String missingId = rootView.getResources().getResourceName( id );
    throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
  }
}
