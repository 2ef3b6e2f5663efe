/*
 * Binds the chat up words screen: an add label, an empty-state label, a RecyclerView list and an
 * included title bar. inflate inflates R.layout.activity_chat_up_words and passes the root to
 * bind. bind finds four child IDs in order and throws for the first one missing. The title bar is
 * found as a plain View and turned into its own TitleBarSubpageBinding before this binding is
 * built.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ActivityChatUpWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatUpWordsAdd;

  @NonNull
  public final TextView chatUpWordsEmpty;

  @NonNull
  public final RecyclerView chatUpWordsList;

  /**
   * Holds a nested binding rather than a View; it is the result of TitleBarSubpageBinding.bind on
   * the view with ID title_bar.
   */
  @NonNull
  public final TitleBarSubpageBinding titleBar;

  private ActivityChatUpWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatUpWordsAdd, @NonNull TextView chatUpWordsEmpty,
      @NonNull RecyclerView chatUpWordsList, @NonNull TitleBarSubpageBinding titleBar) {
    this.rootView = rootView;
    this.chatUpWordsAdd = chatUpWordsAdd;
    this.chatUpWordsEmpty = chatUpWordsEmpty;
    this.chatUpWordsList = chatUpWordsList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatUpWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatUpWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_up_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatUpWordsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in "id".
    int id;
    // id is updated before each lookup, so the first absent view among the four decides the
    // message.
    missingId: {
      id = R.id.chat_up_words_add;
      TextView chatUpWordsAdd = ViewBindings.findChildViewById(rootView, id);
      if (chatUpWordsAdd == null) {
        break missingId;
      }

      id = R.id.chat_up_words_empty;
      TextView chatUpWordsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chatUpWordsEmpty == null) {
        break missingId;
      }

      id = R.id.chat_up_words_list;
      RecyclerView chatUpWordsList = ViewBindings.findChildViewById(rootView, id);
      if (chatUpWordsList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View, because only its ID is checked here; the typed access comes
      // from the nested binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the title bar view was found. Any failure inside the nested bind comes
      // from that call, not from the missingId block here.
      TitleBarSubpageBinding binding_titleBar = TitleBarSubpageBinding.bind(titleBar);

      return new ActivityChatUpWordsBinding((ConstraintLayout) rootView, chatUpWordsAdd,
          chatUpWordsEmpty, chatUpWordsList, binding_titleBar);
    }
    // For example, if title_bar is absent, id holds R.id.title_bar, and the message names it in
    // package:id/title_bar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
