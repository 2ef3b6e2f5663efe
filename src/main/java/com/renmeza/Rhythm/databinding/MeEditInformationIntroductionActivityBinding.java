/*
 * Binds the introduction editing screen: a ConstraintLayout root with an EditText, a LinearLayout
 * around the input and two TextViews. inflate creates the tree and hands the root to bind, which
 * looks up the four children in the order editor, llInput, tvNumber, tvNumberText. The first id
 * that cannot be found ends the lookups and is reported by resource name in a
 * NullPointerException. A returned binding therefore never has a null field.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class MeEditInformationIntroductionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editor;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberText;

  private MeEditInformationIntroductionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editor, @NonNull LinearLayout llInput, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberText) {
    this.rootView = rootView;
    this.editor = editor;
    this.llInput = llInput;
    this.tvNumber = tvNumber;
    this.tvNumberText = tvNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeEditInformationIntroductionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, which leaves the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeEditInformationIntroductionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because inflating with attach true returns the parent
    // instead of the layout root. bind would then receive and cast the wrong view.
    View root = inflater.inflate(R.layout.me_edit_information_introduction_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeEditInformationIntroductionActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order. If both tvNumber and tvNumberText are missing, only
    // R.id.tvNumber is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.tb;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.ao0;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.blj;
      TextView tvNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberText == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order. tvNumber and tvNumberText
      // share a type, so a swap would compile but bind the wrong views.
      return new MeEditInformationIntroductionActivityBinding((ConstraintLayout) rootView, editor,
          llInput, tvNumber, tvNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
