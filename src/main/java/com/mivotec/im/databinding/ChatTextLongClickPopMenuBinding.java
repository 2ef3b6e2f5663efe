/*
 * Binds the long-press menu for chat text, rooted at a BLConstraintLayout, to five option rows,
 * the five text views inside them and four divider views. inflate builds it from the
 * chat_text_long_click_pop_menu layout and passes the root to bind. bind resolves the fourteen
 * views in a fixed order and builds the binding only if none is missing. Divider ids are bound for
 * copy, recall, repeat and reply, but no divider is bound for the del row.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ChatTextLongClickPopMenuBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llRecall;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvRecall;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvReply;

  /**
   * The four vLine fields are plain View, so any view class with these ids in the layout passes
   * the lookup.
   */
  @NonNull
  public final View vLineCopy;

  @NonNull
  public final View vLineRecall;

  @NonNull
  public final View vLineRepeat;

  @NonNull
  public final View vLineReply;

  private ChatTextLongClickPopMenuBinding(@NonNull BLConstraintLayout rootView,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llDel, @NonNull LinearLayout llRecall,
      @NonNull LinearLayout llRepeat, @NonNull LinearLayout llReply, @NonNull TextView tvCopy,
      @NonNull TextView tvDel, @NonNull TextView tvRecall, @NonNull TextView tvRepeat,
      @NonNull TextView tvReply, @NonNull View vLineCopy, @NonNull View vLineRecall,
      @NonNull View vLineRepeat, @NonNull View vLineReply) {
    this.rootView = rootView;
    this.llCopy = llCopy;
    this.llDel = llDel;
    this.llRecall = llRecall;
    this.llRepeat = llRepeat;
    this.llReply = llReply;
    this.tvCopy = tvCopy;
    this.tvDel = tvDel;
    this.tvRecall = tvRecall;
    this.tvRepeat = tvRepeat;
    this.tvReply = tvReply;
    this.vLineCopy = vLineCopy;
    this.vLineRecall = vLineRecall;
    this.vLineRepeat = vLineRepeat;
    this.vLineReply = vLineReply;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextLongClickPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's layout parameters come from
    // no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTextLongClickPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because that would make the inflater return parent instead
    // of the menu root. Here parent only supplies layout parameters, and attaching, if asked for,
    // happens on the next line.
    View root = inflater.inflate(LayoutIds.chat_text_long_click_pop_menu, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTextLongClickPopMenuBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it names the first view in the order below
    // that is absent.
    int id;
    // A null result breaks out of this block straight to the throw; the lookup order only decides
    // which missing id is reported when several are absent.
    missingId: {
      id = ViewIds.ll_copy;
      // findChildViewById returns null instead of throwing when the layout lacks the id.
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = ViewIds.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = ViewIds.ll_recall;
      LinearLayout llRecall = ViewBindings.findChildViewById(rootView, id);
      if (llRecall == null) {
        break missingId;
      }

      id = ViewIds.ll_repeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = ViewIds.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = ViewIds.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = ViewIds.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = ViewIds.tv_recall;
      TextView tvRecall = ViewBindings.findChildViewById(rootView, id);
      if (tvRecall == null) {
        break missingId;
      }

      id = ViewIds.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = ViewIds.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = ViewIds.v_line_copy;
      View vLineCopy = ViewBindings.findChildViewById(rootView, id);
      if (vLineCopy == null) {
        break missingId;
      }

      id = ViewIds.v_line_recall;
      View vLineRecall = ViewBindings.findChildViewById(rootView, id);
      if (vLineRecall == null) {
        break missingId;
      }

      id = ViewIds.v_line_repeat;
      View vLineRepeat = ViewBindings.findChildViewById(rootView, id);
      if (vLineRepeat == null) {
        break missingId;
      }

      id = ViewIds.v_line_reply;
      View vLineReply = ViewBindings.findChildViewById(rootView, id);
      if (vLineReply == null) {
        break missingId;
      }

      // Casts the root to BLConstraintLayout only after all lookups; a different root class throws
      // ClassCastException rather than the missing-view error.
      return new ChatTextLongClickPopMenuBinding((BLConstraintLayout) rootView, llCopy, llDel,
          llRecall, llRepeat, llReply, tvCopy, tvDel, tvRecall, tvRepeat, tvReply, vLineCopy,
          vLineRecall, vLineRepeat, vLineReply);
    }
    // Resolves id to its package:type/entry resource name. If only ll_recall is absent, the
    // message reads "Missing required view with ID:" followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
