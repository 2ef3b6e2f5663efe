/*
 * Turns the settings screen layout into one object whose final fields point at its child views, so
 * callers reach each row, label, toggle and plain view without repeated lookups. Control flows
 * from either inflate overload into bind, which walks a fixed list of ids under the inflated root.
 * Only when every lookup succeeds does bind call the private constructor to store the results. The
 * first id that finds no view stops the walk and is reported by resource name in a
 * NullPointerException. The root must be a LinearLayout, and the title bar region is wrapped in
 * its own nested TitleBarSubpageBinding instead of a raw view.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * Instances exist only through bind, which passes a non-null value for every constructor argument,
 * so each field is set exactly once and never holds null for the life of the object; the class
 * keeps no other state.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, narrowed to LinearLayout; getRoot returns it, and every
   * other field refers to a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accostChat;

  @NonNull
  public final RelativeLayout agreement1;

  @NonNull
  public final TextView agreement1Text;

  @NonNull
  public final RelativeLayout agreement2;

  @NonNull
  public final TextView agreement2Text;

  @NonNull
  public final RelativeLayout autoReplyLayout;

  @NonNull
  public final RelativeLayout blacklistLayout;

  @NonNull
  public final RelativeLayout changeLanguage;

  @NonNull
  public final RelativeLayout clearCache;

  @NonNull
  public final TextView clearCacheTitle;

  @NonNull
  public final RelativeLayout closeAccount;

  @NonNull
  public final TextView closeAccountTitle;

  @NonNull
  public final ImageView ivArrowVersion;

  @NonNull
  public final ImageView ivInto;

  @NonNull
  public final ImageView ivNewVersion;

  @NonNull
  public final ImageView ivScoreAbout;

  @NonNull
  public final RelativeLayout joinMcn;

  @NonNull
  public final ToggleButton limoSound;

  @NonNull
  public final RelativeLayout limoSoundLayout;

  @NonNull
  public final ToggleButton locationBtn;

  /**
   * Typed as ConstraintLayout, so the view carrying this id must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout logoutLayout;

  @NonNull
  public final ToggleButton massMsgBtn;

  @NonNull
  public final RelativeLayout newMessageSettings;

  @NonNull
  public final TextView newMessageSettingsTitle;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class carrying this id.
   */
  @NonNull
  public final View pointView;

  @NonNull
  public final RelativeLayout privacySettings;

  @NonNull
  public final TextView privacySettingsTitle;

  @NonNull
  public final ToggleButton redPacketSound;

  @NonNull
  public final RelativeLayout rlPrivilegeSettings;

  @NonNull
  public final RelativeLayout rlSafePsw;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final RelativeLayout rlVipHidden;

  @NonNull
  public final ToggleButton slotMachineSound;

  @NonNull
  public final RelativeLayout slotMachineSoundLayout;

  @NonNull
  public final RelativeLayout teenagerMode;

  @NonNull
  public final ToggleButton teenagerToggle;

  /**
   * Holds a nested binding built from the title bar view rather than the view itself; the title
   * bar's children are reached through that binding's own fields.
   */
  @NonNull
  public final TitleBarSubpageBinding titleBarSubpage;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView tvJoinMcn;

  @NonNull
  public final TextView tvLogoutLabel;

  @NonNull
  public final TextView tvPrivilegeSettings;

  @NonNull
  public final TextView tvSafeLevel;

  @NonNull
  public final TextView tvSafePsw;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTitle;

  @NonNull
  public final TextView tvVideoChatJia;

  @NonNull
  public final View vPrivilegeSettingsLine;

  @NonNull
  public final View vSafePsw;

  @NonNull
  public final View vScoreLine;

  @NonNull
  public final RelativeLayout videoChatJia;

  @NonNull
  public final ToggleButton vipHiddenBtn;

  /**
   * Private, so bind is the only caller. Arguments are positional and many share a type
   * (RelativeLayout, TextView, ToggleButton), so swapping two same-typed arguments here or in the
   * call inside bind would still compile but wire a field to the wrong view; keep the parameter
   * order, the assignments and that call in step.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accostChat, @NonNull RelativeLayout agreement1,
      @NonNull TextView agreement1Text, @NonNull RelativeLayout agreement2,
      @NonNull TextView agreement2Text, @NonNull RelativeLayout autoReplyLayout,
      @NonNull RelativeLayout blacklistLayout, @NonNull RelativeLayout changeLanguage,
      @NonNull RelativeLayout clearCache, @NonNull TextView clearCacheTitle,
      @NonNull RelativeLayout closeAccount, @NonNull TextView closeAccountTitle,
      @NonNull ImageView ivArrowVersion, @NonNull ImageView ivInto,
      @NonNull ImageView ivNewVersion, @NonNull ImageView ivScoreAbout,
      @NonNull RelativeLayout joinMcn, @NonNull ToggleButton limoSound,
      @NonNull RelativeLayout limoSoundLayout, @NonNull ToggleButton locationBtn,
      @NonNull ConstraintLayout logoutLayout, @NonNull ToggleButton massMsgBtn,
      @NonNull RelativeLayout newMessageSettings, @NonNull TextView newMessageSettingsTitle,
      @NonNull View pointView, @NonNull RelativeLayout privacySettings,
      @NonNull TextView privacySettingsTitle, @NonNull ToggleButton redPacketSound,
      @NonNull RelativeLayout rlPrivilegeSettings, @NonNull RelativeLayout rlSafePsw,
      @NonNull RelativeLayout rlScore, @NonNull RelativeLayout rlVersion,
      @NonNull RelativeLayout rlVipHidden, @NonNull ToggleButton slotMachineSound,
      @NonNull RelativeLayout slotMachineSoundLayout, @NonNull RelativeLayout teenagerMode,
      @NonNull ToggleButton teenagerToggle, @NonNull TitleBarSubpageBinding titleBarSubpage,
      @NonNull TextView tvBlacklist, @NonNull TextView tvChangeLanguage,
      @NonNull TextView tvJoinMcn, @NonNull TextView tvLogoutLabel,
      @NonNull TextView tvPrivilegeSettings, @NonNull TextView tvSafeLevel,
      @NonNull TextView tvSafePsw, @NonNull TextView tvScoreTitle, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionTitle, @NonNull TextView tvVideoChatJia,
      @NonNull View vPrivilegeSettingsLine, @NonNull View vSafePsw, @NonNull View vScoreLine,
      @NonNull RelativeLayout videoChatJia, @NonNull ToggleButton vipHiddenBtn) {
    // Plain stores with no checks; the non-null values are guaranteed by the lookups in bind, not
    // by this constructor.
    this.rootView = rootView;
    this.accostChat = accostChat;
    this.agreement1 = agreement1;
    this.agreement1Text = agreement1Text;
    this.agreement2 = agreement2;
    this.agreement2Text = agreement2Text;
    this.autoReplyLayout = autoReplyLayout;
    this.blacklistLayout = blacklistLayout;
    this.changeLanguage = changeLanguage;
    this.clearCache = clearCache;
    this.clearCacheTitle = clearCacheTitle;
    this.closeAccount = closeAccount;
    this.closeAccountTitle = closeAccountTitle;
    this.ivArrowVersion = ivArrowVersion;
    this.ivInto = ivInto;
    this.ivNewVersion = ivNewVersion;
    this.ivScoreAbout = ivScoreAbout;
    this.joinMcn = joinMcn;
    this.limoSound = limoSound;
    this.limoSoundLayout = limoSoundLayout;
    this.locationBtn = locationBtn;
    this.logoutLayout = logoutLayout;
    this.massMsgBtn = massMsgBtn;
    this.newMessageSettings = newMessageSettings;
    this.newMessageSettingsTitle = newMessageSettingsTitle;
    this.pointView = pointView;
    this.privacySettings = privacySettings;
    this.privacySettingsTitle = privacySettingsTitle;
    this.redPacketSound = redPacketSound;
    this.rlPrivilegeSettings = rlPrivilegeSettings;
    this.rlSafePsw = rlSafePsw;
    this.rlScore = rlScore;
    this.rlVersion = rlVersion;
    this.rlVipHidden = rlVipHidden;
    this.slotMachineSound = slotMachineSound;
    this.slotMachineSoundLayout = slotMachineSoundLayout;
    this.teenagerMode = teenagerMode;
    this.teenagerToggle = teenagerToggle;
    this.titleBarSubpage = titleBarSubpage;
    this.tvBlacklist = tvBlacklist;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvJoinMcn = tvJoinMcn;
    this.tvLogoutLabel = tvLogoutLabel;
    this.tvPrivilegeSettings = tvPrivilegeSettings;
    this.tvSafeLevel = tvSafeLevel;
    this.tvSafePsw = tvSafePsw;
    this.tvScoreTitle = tvScoreTitle;
    this.tvVersion = tvVersion;
    this.tvVersionTitle = tvVersionTitle;
    this.tvVideoChatJia = tvVideoChatJia;
    this.vPrivilegeSettingsLine = vPrivilegeSettingsLine;
    this.vSafePsw = vSafePsw;
    this.vScoreLine = vScoreLine;
    this.videoChatJia = videoChatJia;
    this.vipHiddenBtn = vipHiddenBtn;
  }

  /**
   * Satisfies ViewBinding by returning the stored LinearLayout, which is the view a caller sets as
   * content or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: it passes a null parent and false, so the inflated layout gets
   * no layout params from any container and is not added anywhere until the caller does so.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the settings layout, optionally adds it to parent, then binds it; the binding's root
   * is always the inflated layout, never the parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so a given parent only supplies layout params for the root
    // and adding is done separately below. Passing true would make inflate return the parent
    // instead of the layout root, and bind would then search from the wrong view and cast it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so if a required view is missing the exception
    // is thrown with the root already attached to the parent.
    return bind(root);
  }

  /**
   * Looks up every required child under rootView in a fixed order and returns a binding only if
   * all are found; otherwise it throws, so a caller never receives a partly filled binding.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The labeled block ends in a return, so the only way to reach the lines after it is a break;
    // each break skips all later lookups and leaves id holding the one that failed.
    missingId: {
      id = R.id.bd;
      // findChildViewById takes its result type from the variable it is assigned to, so a view
      // that has this id but a different class fails here with a ClassCastException instead of
      // reaching the missing-id report.
      RelativeLayout accostChat = ViewBindings.findChildViewById(rootView, id);
      if (accostChat == null) {
        break missingId;
      }

      // Because lookups stop at the first miss, the order of these blocks decides which id is
      // named when several are absent. Example: if the views for R.id.cu and R.id.cv are both
      // missing, id becomes R.id.cu, the break happens there, and only that name appears in the
      // message.
      id = R.id.cu;
      RelativeLayout agreement1 = ViewBindings.findChildViewById(rootView, id);
      if (agreement1 == null) {
        break missingId;
      }

      id = R.id.cv;
      TextView agreement1Text = ViewBindings.findChildViewById(rootView, id);
      if (agreement1Text == null) {
        break missingId;
      }

      id = R.id.cw;
      RelativeLayout agreement2 = ViewBindings.findChildViewById(rootView, id);
      if (agreement2 == null) {
        break missingId;
      }

      id = R.id.cx;
      TextView agreement2Text = ViewBindings.findChildViewById(rootView, id);
      if (agreement2Text == null) {
        break missingId;
      }

      id = R.id.e7;
      RelativeLayout autoReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyLayout == null) {
        break missingId;
      }

      id = R.id.fy;
      RelativeLayout blacklistLayout = ViewBindings.findChildViewById(rootView, id);
      if (blacklistLayout == null) {
        break missingId;
      }

      id = R.id.jr;
      RelativeLayout changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.od;
      RelativeLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.o_;
      TextView clearCacheTitle = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheTitle == null) {
        break missingId;
      }

      id = R.id.om;
      RelativeLayout closeAccount = ViewBindings.findChildViewById(rootView, id);
      if (closeAccount == null) {
        break missingId;
      }

      id = R.id.oj;
      TextView closeAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountTitle == null) {
        break missingId;
      }

      id = R.id.a6f;
      ImageView ivArrowVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowVersion == null) {
        break missingId;
      }

      id = R.id.a8r;
      ImageView ivInto = ViewBindings.findChildViewById(rootView, id);
      if (ivInto == null) {
        break missingId;
      }

      id = R.id.a9w;
      ImageView ivNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVersion == null) {
        break missingId;
      }

      id = R.id.a_u;
      ImageView ivScoreAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreAbout == null) {
        break missingId;
      }

      id = R.id.al2;
      RelativeLayout joinMcn = ViewBindings.findChildViewById(rootView, id);
      if (joinMcn == null) {
        break missingId;
      }

      id = R.id.ama;
      ToggleButton limoSound = ViewBindings.findChildViewById(rootView, id);
      if (limoSound == null) {
        break missingId;
      }

      id = R.id.amb;
      RelativeLayout limoSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (limoSoundLayout == null) {
        break missingId;
      }

      id = R.id.aqw;
      ToggleButton locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.ar0;
      ConstraintLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.as0;
      ToggleButton massMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (massMsgBtn == null) {
        break missingId;
      }

      id = R.id.avm;
      RelativeLayout newMessageSettings = ViewBindings.findChildViewById(rootView, id);
      if (newMessageSettings == null) {
        break missingId;
      }

      id = R.id.avn;
      TextView newMessageSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newMessageSettingsTitle == null) {
        break missingId;
      }

      id = R.id.az_;
      // The result stays a plain View, matching the field type, so no class check applies to this
      // id.
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.azj;
      RelativeLayout privacySettings = ViewBindings.findChildViewById(rootView, id);
      if (privacySettings == null) {
        break missingId;
      }

      id = R.id.azi;
      TextView privacySettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsTitle == null) {
        break missingId;
      }

      id = R.id.b2g;
      ToggleButton redPacketSound = ViewBindings.findChildViewById(rootView, id);
      if (redPacketSound == null) {
        break missingId;
      }

      id = R.id.b4w;
      RelativeLayout rlPrivilegeSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivilegeSettings == null) {
        break missingId;
      }

      id = R.id.b4z;
      RelativeLayout rlSafePsw = ViewBindings.findChildViewById(rootView, id);
      if (rlSafePsw == null) {
        break missingId;
      }

      id = R.id.b43;
      RelativeLayout rlScore = ViewBindings.findChildViewById(rootView, id);
      if (rlScore == null) {
        break missingId;
      }

      id = R.id.b44;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.b45;
      RelativeLayout rlVipHidden = ViewBindings.findChildViewById(rootView, id);
      if (rlVipHidden == null) {
        break missingId;
      }

      id = R.id.b9f;
      ToggleButton slotMachineSound = ViewBindings.findChildViewById(rootView, id);
      if (slotMachineSound == null) {
        break missingId;
      }

      id = R.id.b9g;
      RelativeLayout slotMachineSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotMachineSoundLayout == null) {
        break missingId;
      }

      id = R.id.bca;
      RelativeLayout teenagerMode = ViewBindings.findChildViewById(rootView, id);
      if (teenagerMode == null) {
        break missingId;
      }

      id = R.id.bcb;
      ToggleButton teenagerToggle = ViewBindings.findChildViewById(rootView, id);
      if (teenagerToggle == null) {
        break missingId;
      }

      id = R.id.bed;
      // The title bar is fetched as a plain View, and only after the null check is it handed to
      // TitleBarSubpageBinding.bind.
      View titleBarSubpageView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSubpageView == null) {
        break missingId;
      }
      // This nested bind runs inside the labeled block with no try around it, so anything it
      // throws leaves this method directly, without passing through the missing-id report below.
      TitleBarSubpageBinding titleBarSubpage = TitleBarSubpageBinding.bind(titleBarSubpageView);

      id = R.id.bgl;
      TextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.bh7;
      TextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.bk2;
      TextView tvJoinMcn = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinMcn == null) {
        break missingId;
      }

      id = R.id.bvw;
      TextView tvLogoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutLabel == null) {
        break missingId;
      }

      id = R.id.byg;
      TextView tvPrivilegeSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeSettings == null) {
        break missingId;
      }

      id = R.id.bmw;
      TextView tvSafeLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeLevel == null) {
        break missingId;
      }

      id = R.id.bzi;
      TextView tvSafePsw = ViewBindings.findChildViewById(rootView, id);
      if (tvSafePsw == null) {
        break missingId;
      }

      id = R.id.bmy;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.boz;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.bp0;
      TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      id = R.id.bp1;
      TextView tvVideoChatJia = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoChatJia == null) {
        break missingId;
      }

      id = R.id.c6_;
      View vPrivilegeSettingsLine = ViewBindings.findChildViewById(rootView, id);
      if (vPrivilegeSettingsLine == null) {
        break missingId;
      }

      id = R.id.c6c;
      View vSafePsw = ViewBindings.findChildViewById(rootView, id);
      if (vSafePsw == null) {
        break missingId;
      }

      id = R.id.c5c;
      View vScoreLine = ViewBindings.findChildViewById(rootView, id);
      if (vScoreLine == null) {
        break missingId;
      }

      id = R.id.c6v;
      RelativeLayout videoChatJia = ViewBindings.findChildViewById(rootView, id);
      if (videoChatJia == null) {
        break missingId;
      }

      // The last lookup; once it passes, every local in the block is non-null and the constructor
      // call can proceed.
      id = R.id.c8o;
      ToggleButton vipHiddenBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipHiddenBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed, so a root of another class
      // is detected last and fails with a ClassCastException rather than the missing-id message.
      return new ActivitySettingBinding((LinearLayout) rootView, accostChat, agreement1,
          agreement1Text, agreement2, agreement2Text, autoReplyLayout, blacklistLayout,
          changeLanguage, clearCache, clearCacheTitle, closeAccount, closeAccountTitle,
          ivArrowVersion, ivInto, ivNewVersion, ivScoreAbout, joinMcn, limoSound, limoSoundLayout,
          locationBtn, logoutLayout, massMsgBtn, newMessageSettings, newMessageSettingsTitle,
          pointView, privacySettings, privacySettingsTitle, redPacketSound, rlPrivilegeSettings,
          rlSafePsw, rlScore, rlVersion, rlVipHidden, slotMachineSound, slotMachineSoundLayout,
          teenagerMode, teenagerToggle, titleBarSubpage, tvBlacklist, tvChangeLanguage, tvJoinMcn,
          tvLogoutLabel, tvPrivilegeSettings, tvSafeLevel, tvSafePsw, tvScoreTitle, tvVersion,
          tvVersionTitle, tvVideoChatJia, vPrivilegeSettingsLine, vSafePsw, vScoreLine,
          videoChatJia, vipHiddenBtn);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName turns it
    // into the full resource name, including package, type and entry, so the message identifies
    // the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for instance the name of R.id.bd when
    // the very first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
