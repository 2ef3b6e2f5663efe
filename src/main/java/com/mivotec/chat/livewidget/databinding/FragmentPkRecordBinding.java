/*
 * Binds the views of the fragment_pk_record layout into typed, final fields so callers reach each
 * child without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up twelve child views by id in a fixed order and only then calls the private
 * constructor, so a returned binding never holds a null field. bind can also be used alone on a
 * tree inflated elsewhere. The first lookup that comes back null ends the attempt with an
 * exception naming that id.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class FragmentPkRecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object given to bind, already cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNumberSessions;

  @NonNull
  public final RelativeLayout rlProfit;

  @NonNull
  public final RelativeLayout rlWinningProbability;

  @NonNull
  public final TextView tvNumberSessions;

  @NonNull
  public final TextView tvNumberSessionsName;

  @NonNull
  public final AppCompatTextView tvProfit;

  @NonNull
  public final TextView tvProfitName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvWinningProbability;

  @NonNull
  public final TextView tvWinningProbabilityName;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * each field is assigned one to one with no further checks.
   */
  private FragmentPkRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlNumberSessions, @NonNull RelativeLayout rlProfit,
      @NonNull RelativeLayout rlWinningProbability, @NonNull TextView tvNumberSessions,
      @NonNull TextView tvNumberSessionsName, @NonNull AppCompatTextView tvProfit,
      @NonNull TextView tvProfitName, @NonNull TextView tvRecord,
      @NonNull TextView tvWinningProbability, @NonNull TextView tvWinningProbabilityName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlNumberSessions = rlNumberSessions;
    this.rlProfit = rlProfit;
    this.rlWinningProbability = rlWinningProbability;
    this.tvNumberSessions = tvNumberSessions;
    this.tvNumberSessionsName = tvNumberSessionsName;
    this.tvProfit = tvProfit;
    this.tvProfitName = tvProfitName;
    this.tvRecord = tvRecord;
    this.tvWinningProbability = tvWinningProbability;
    this.tvWinningProbabilityName = tvWinningProbabilityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to resolve against and
   * the root is left unattached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentPkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false to the inflater, so parent only supplies layout params for
    // the root. If the inflater attached, it would return parent instead, and bind would then run
    // on the wrong view.
    View root = inflater.inflate(LayoutIds.fragment_pk_record, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that failed.
    // Checks run in declared order: if both tv_profit and tv_record are absent, tv_profit is the
    // one reported.
    missingId: {
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_number_sessions;
      RelativeLayout rlNumberSessions = ViewBindings.findChildViewById(rootView, id);
      if (rlNumberSessions == null) {
        break missingId;
      }

      id = ViewIds.rl_profit;
      RelativeLayout rlProfit = ViewBindings.findChildViewById(rootView, id);
      if (rlProfit == null) {
        break missingId;
      }

      id = ViewIds.rl_winning_probability;
      RelativeLayout rlWinningProbability = ViewBindings.findChildViewById(rootView, id);
      if (rlWinningProbability == null) {
        break missingId;
      }

      id = ViewIds.tv_number_sessions;
      TextView tvNumberSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSessions == null) {
        break missingId;
      }

      id = ViewIds.tv_number_sessions_name;
      TextView tvNumberSessionsName = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSessionsName == null) {
        break missingId;
      }

      id = ViewIds.tv_profit;
      AppCompatTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = ViewIds.tv_profit_name;
      TextView tvProfitName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitName == null) {
        break missingId;
      }

      id = ViewIds.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = ViewIds.tv_winning_probability;
      TextView tvWinningProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningProbability == null) {
        break missingId;
      }

      id = ViewIds.tv_winning_probability_name;
      TextView tvWinningProbabilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningProbabilityName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout's root to be
      // a ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentPkRecordBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
          rlNumberSessions, rlProfit, rlWinningProbability, tvNumberSessions, tvNumberSessionsName,
          tvProfit, tvProfitName, tvRecord, tvWinningProbability, tvWinningProbabilityName);
    }
    // Runs only after a break. The failing id becomes its resource name for the message, and the
    // method throws rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
