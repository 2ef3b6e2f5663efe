/*
 * Runs the settings screen: it loads the user's server-side switches into toggles, sends each
 * toggle change back to the server, and keeps local sound choices in PreferenceManager. onCreate
 * inflates the binding and wires views first, then applies the server "setting" skin entries and
 * checks for a newer version. The first window focus, and any focus after a child screen returns
 * RESULT_OK, triggers initData, which fills the toggles through setData. onResume resyncs the
 * teenager toggle and the account security label, and onClick sends each tapped view's id to one
 * action.
 */
package com.renmeza.Rhythm.ui.setting

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseActivity
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.constants.FileDirs
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.FileUtils
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.SystemSkinModel
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivitySettingBinding
import com.renmeza.Rhythm.tools.util.PRhSystemUtil
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.mine.auth.FaceAuthManager
import com.renmeza.Rhythm.ui.mine.editprofile.PRhEditProfileActivity
import com.renmeza.Rhythm.ui.mine.vip.setting.VipPrivilegeSettingActivity
import com.renmeza.Rhythm.ui.setting.blacklist.PRhBlackListActivity
import com.renmeza.Rhythm.ui.setting.multiaccount.AccountSwitcherDialogFragment
import com.renmeza.Rhythm.ui.version.PRhAppVersionManager
import com.belviria.common.utils.PermissionUtil
import app.preload.CacheProvider
import org.json.JSONObject

class PRhSettingActivity : BaseActivity(), View.OnClickListener {

  /**
   * Inflated in onCreate before any other method reads it. The skin callback checks isInitialized
   * before it touches any view.
   */
  private lateinit var binding:ActivitySettingBinding

  private lateinit var teenagerToggle: ToggleButton
  /**
   * Starts true, so the first time the window gains focus the user settings load. It is cleared
   * after each load and set again by a RESULT_OK result.
   */
  private var needRefresh = true
  /**
   * Only the first load shows the loading popup. Later reloads update the toggles silently.
   */
  private var isFirstLoad = true

  /**
   * Set while a cache clear is running so that a second tap only shows a toast. The worker thread
   * resets it.
   */
  private var clearing = false

  private lateinit var massMsgBtn: ToggleButton
  private lateinit var locationBtn: ToggleButton
  private lateinit var vipHiddenBtn: ToggleButton
  /**
   * Last user info parsed in initData. It stays null until the request succeeds, and setData reads
   * only its user_setting part.
   */
  private var user: UserInfo? = null
  private val apiProvider: UserApiProvider by lazy {
    UserApiProvider(this)
  }

  private lateinit var rlVipHidden: RelativeLayout
  private lateinit var rlAutoReply: RelativeLayout // 自动回复 view

  private var pointShow = true
  /**
   * A stored value of 0 means the red dot shows. setPointShow(false) writes 1, so the dot stays
   * hidden from the next read on.
   */
  private fun getPointShow(): Boolean {
    val pointShow = PreferenceManager.getInstance().getInt("setting_point_key") == 0
    return pointShow
  }

  /**
   * 更新版本信息
   */
  private fun getUpdateInfo() {
    // The version manager passes back the latest version data. Its number is compared with the
    // installed version code to show or hide the new-version marker next to the version row.
    PRhAppVersionManager.checkVersion(this, true, true) { data ->
      val newVersionCode = data.number
      val currentVersionCode = PRhSystemUtil.versionCode
      // For example, a server number of 105 against an installed 104 shows the marker. An equal or
      // lower number hides it.
      if (newVersionCode > currentVersionCode) {
        binding.  ivNewVersion.visibility = View.VISIBLE
      } else {
        binding.  ivNewVersion.visibility = View.GONE
      }
    }

  }

  /**
   * Asks the server for the three info groups in the pipe-separated "infos" value. It parses the
   * reply into a UserInfo and pushes the switch states into the toggles.
   */
  private fun initData() {
    if (isFirstLoad) {
      isFirstLoad = false
      PopLoading.setText(TranslateResource.getStringResources("pop_loading"))
        .show(this)
    }
    val params = mapOf(
      "infos" to "user_setting|is_show|vip_data"
    )
    apiProvider.getUserInfoByInfos(params, { json: String ->
      try {
        user = JSONUtil.fromJSON(json, UserInfo::class.java)
        setData()
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        // Runs even when parsing or setData throws, so the popup never stays up. On reloads the
        // popup was not shown, and this call still runs.
        PopLoading.hide()
      }
    })
  }

  /**
   * Applies the server's "setting" page entries. For each row it shows or hides the row by the
   * entry name, sets the row's label, and binds the clicks that need the entry's action link.
   */
  private fun initSystemSkinData() {
    SystemSkinHelper.getSystemSkinByParam(
      { index: SystemSkinModel.Pages.Index? ->
        if (index != null && index.list != null && index.list.isNotEmpty() && this::binding.isInitialized) {
          for (topBar in index.list) {
            if (topBar.name == "video_chat_jia") {
              showTopBar(videoChatJia, tvVideoChatJia, topBar)
            } else if (topBar.name == "join_mcn") {
              showTopBar(binding.joinMcn, binding.tvJoinMcn, topBar)
              binding.joinMcn.setOnClickListener {
                if (topBar.action != null) {
                  H5.url(topBar.action!!.params.link)
                }
              }
            } else if (topBar.name == "about_us") {
            } else if (topBar.name == "rate_mimi") {
              binding.vScoreLine.visibility = if (topBar.is_show == 1) View.VISIBLE else View.GONE
              showTopBar(binding.rlScore,binding.tvScoreTitle, topBar)
              // The dialog is only shown while the activity is not finishing, and only when the
              // fragment has no dialog on screen yet.
              binding.rlScore.setOnClickListener {
                if (!this@PRhSettingActivity.isFinishing) {
                  val dialogFragment =
                    PRhScoreDialogFragment.newInstance()
                  val dialog = dialogFragment.dialog
                  if (dialog == null || !dialog.isShowing) {
                    dialogFragment.show(
                      supportFragmentManager,
                      "scoreDialogFragment"
                    )
                  }
                }
              }
            }else if (topBar.name == "setting_security_code") {
              binding.vSafePsw.visibility = if (topBar.is_show == 1) View.VISIBLE else View.GONE
              showTopBar(binding.rlSafePsw,binding.tvSafePsw, topBar)
              // Records "setting" as the source in FaceAuthManager before it opens the page, and
              // does nothing when the entry has no action.
              binding.rlSafePsw.setOnClickListener {
                if (topBar.action != null) {
                  FaceAuthManager.setFrom("setting")
                  H5.url(topBar.action!!.params.link)
                }
              }
            }
          }
        }
      }, "setting"
    )
  }

  private lateinit var videoChatJia: View
  private lateinit var tvVideoChatJia: TextView


  /**
   * Sets the translated texts, registers this activity as click listener for the rows handled in
   * onClick, and caches the toggles that save and setData use later. It also binds the three local
   * sound switches straight to PreferenceManager.
   */
  private fun initView() {
    binding.titleBarSubpage.title.text = TranslateResource.getStringResources("system_setting")
    binding.newMessageSettings.setOnClickListener(this)
    binding.newMessageSettingsTitle.text = TranslateResource.getStringResources("new_message_notification")
    binding.tvScoreTitle.text = TranslateResource.getStringResources("rate_mimi")
    binding.tvBlacklist.text = TranslateResource.getStringResources("blacklist")
    binding. tvVersionTitle.text = TranslateResource.getStringResources("me_version")
    binding.agreement1Text.text = TranslateResource.getStringResources("privacy_policy")
    binding.agreement2Text.text = TranslateResource.getStringResources("text_service_agreement")
    binding.privacySettingsTitle.text = TranslateResource.getStringResources("me_private_setting")
    binding.clearCacheTitle.text = TranslateResource.getStringResources("me_clear_storage")
    binding.tvLogoutLabel.text = TranslateResource.getStringResources("account_management")
    val btnTopBarRight = binding. titleBarSubpage.topBarRightBtnImg
    btnTopBarRight.setImageResource(R.drawable.icon_home_edit)
    btnTopBarRight.layoutParams = LinearLayout.LayoutParams(ScreenUtil.dp2px(44), ScreenUtil.dp2px(44))
    btnTopBarRight.setColorFilter(Color.parseColor("#666666"))
    binding.titleBarSubpage.title.text = TranslateResource.getStringResources("system_setting")

    binding.titleBarSubpage.backBtn.setOnClickListener(this)
    binding. titleBarSubpage.topBarRightBtn.setOnClickListener(this)
    binding. titleBarSubpage.topBarRightBtnImg.visibility = View.VISIBLE
    binding. titleBarSubpage.topBarRightBtnTxt.visibility = View.GONE
    massMsgBtn = binding.massMsgBtn
    massMsgBtn.setOnClickListener(this)
    locationBtn = binding.locationBtn
    locationBtn.setOnClickListener(this)
    vipHiddenBtn = binding.vipHiddenBtn
    vipHiddenBtn.setOnClickListener(this)
    rlVipHidden = binding.rlVipHidden
    teenagerToggle = binding.teenagerToggle
    rlAutoReply = binding.autoReplyLayout
    rlAutoReply.setOnClickListener(this)
    binding.privacySettings.setOnClickListener(this)
    binding.agreement1.setOnClickListener(this)
    binding.agreement2.setOnClickListener(this)
    binding.clearCache.setOnClickListener(this)
    binding.closeAccount.setOnClickListener(this)
    binding.blacklistLayout.setOnClickListener(this)
    binding.accostChat.setOnClickListener(this)
    binding.changeLanguage.setOnClickListener(this)
    binding.rlVersion.setOnClickListener(this)
    binding.tvChangeLanguage.text = TranslateResource.getStringResources("select_language")
    binding.tvVersion.text = PRhSystemUtil.versionName
    videoChatJia = binding.videoChatJia
    videoChatJia.setOnClickListener(this)
    tvVideoChatJia = binding.tvVideoChatJia
    binding.logoutLayout.setOnClickListener(this)
    val slotMachineSound = binding.slotMachineSound
    // Each sound switch is stored as 1 or 0. It starts checked only when the stored value is
    // exactly 1.
    slotMachineSound.isChecked = PreferenceManager.getInstance().getSlotMachineSound() == 1
    slotMachineSound.setOnCheckedChangeListener { buttonView, isChecked ->
      PreferenceManager.getInstance().setSlotMachineSound(
        if (isChecked) 1 else 0
      )
    }

    val limoSound = binding.limoSound
    limoSound.isChecked = PreferenceManager.getInstance().getLimoSound() == 1
    limoSound.setOnCheckedChangeListener { buttonView, isChecked ->
      PreferenceManager.getInstance().setLimoSound(
        if (isChecked) 1 else 0
      )
    }

    val redPacketSound = binding.redPacketSound
    redPacketSound.isChecked = PreferenceManager.getInstance().getRedPacketSound() == 1
    redPacketSound.setOnCheckedChangeListener { buttonView, isChecked ->
      PreferenceManager.getInstance().setRedPacketSound(
        if (isChecked) 1 else 0
      )
    }

    // Runs here once for the first display. onResume runs it again whenever a user id is stored.
    setAccountSafeLevel()

    binding.tvPrivilegeSettings.text = TranslateResource.getStringResources("privilege_settings")
    // Runs on every skin update for the activity's lifetime. Only the first entry named
    // privilege_settings decides whether the row and its divider line show.
    SystemSkinHelper.getSystemSkinModeLiveData().observe(this) {
      it?.pages?.setting?.list?.let { listBean ->
        if (listBean.isNotEmpty()) {
          // 只按第一个 privilege_settings 配置项切换显示，没有该项时不改动
          val privilegeBar = listBean.firstOrNull { it.name == "privilege_settings" }
          if (privilegeBar != null) {
            if (privilegeBar.is_show == 1) {
              binding.rlPrivilegeSettings.isVisible = true
              binding.vPrivilegeSettingsLine.isVisible = true
            } else {
              binding.rlPrivilegeSettings.isVisible = false
              binding.vPrivilegeSettingsLine.isVisible = false
            }
          }
        }
      }

    }

    binding.rlPrivilegeSettings.setOnClickListener {
      VipPrivilegeSettingActivity.jump(this@PRhSettingActivity)
    }

  }

  override fun onResume() {
    super.onResume()

    // The teenager toggle has no click handler here. It only mirrors the stored preference each
    // time the screen resumes.
    teenagerToggle.isChecked = PreferenceManager.getInstance().getTeenagerModeOpen()
    // A stored user id of 0 skips the bind-info request.
    if (PreferenceManager.getInstance().getUserId() != 0) {
      setAccountSafeLevel()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any child screen that returns RESULT_OK causes a reload the next time the window regains
    // focus. The request code is not checked.
    if (resultCode == RESULT_OK) {
      needRefresh = true
    }
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Runs the load on focus rather than in onResume. needRefresh is cleared right after, so focus
    // changes without a new RESULT_OK do not reload.
    if (needRefresh && hasFocus) {
      initData()
      needRefresh = false
    }
  }

  override fun onClick(v: View) {
    // The click is dropped whenever OtherUtils.isFastDoubleClick returns true for an 800 interval
    // under this key, so one tap cannot trigger an action twice.
    if (OtherUtils.isFastDoubleClick(800, "settingOnclick")) {
      return
    }
    val id = v.id
    when (id) {
      R.id.ev -> {
        finish()
      }

      R.id.aqw -> {
        // The toggle has already flipped when the click arrives, so isChecked is the new wanted
        // value. RESULT_OK is set at once, before the server replies.
        save("show_location", locationBtn.isChecked)
        setResult(RESULT_OK)
      }

      R.id.as0 -> {
        save("get_mass_msg", massMsgBtn.isChecked)
      }

      R.id.c8o -> {
        save("stealth", vipHiddenBtn.isChecked)
      }

      R.id.bd -> {
        val intentRandom = Intent(this, PRhChatUpWordsActivity::class.java)
        startActivity(intentRandom)
      }

      R.id.e7 -> {
        val intent = Intent(this, PRhAutoReplyConfigActivity::class.java)
        startActivity(intent)
      }

      // Opens the profile editor and closes this screen, so going back does not return here.
      R.id.beq -> {
        startActivity(Intent(this, PRhEditProfileActivity::class.java))
        finish()
      }

      R.id.avm -> startActivity(Intent(this, PRhMessageSettingActivity::class.java))
      R.id.azj -> startActivity(Intent(this, PRhPrivacySettingsActivity::class.java))
      R.id.fy -> {
        PRhBlackListActivity.to(this)
      }

      R.id.od -> {
        // A clear already in progress only shows a toast. The popup and the background work are
        // not started again.
        if (clearing) {
          ToastUtils.showToast(TranslateResource.getStringResources("toast_is_clearing"))
          return
        }
        PopLoading.setText(TranslateResource.getStringResources("toast_cleaning")).show(this)

        CacheProvider.isCacheAvailable(this)
        clearing = true
        // The deletion runs off the main thread. It only deletes when READ_EXTERNAL_STORAGE is
        // granted, and the finish toast appears either way.
        Thread(Runnable {
          if (PermissionUtil.hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            FileUtils.deleteFileNoDirectory(FileDirs.cacheDir)
          }
          try {
            Thread.sleep(100)
          } catch (e: InterruptedException) {
            e.printStackTrace()
          }
          // The flag is reset on the worker thread before the popup is hidden on the UI thread.
          clearing = false
          runOnUiThread {
            PopLoading.hide()
            ToastUtils.showToast(TranslateResource.getStringResources("toast_clean_finish"))
          }
        }).start()
      }
      R.id.om -> {
        // Marks the red dot as read before it opens account security. The dot disappears when
        // setAccountSafeLevel runs again in onResume.
        setPointShow(false)
        val intent = Intent(this, PRhAccountSecurityActivity::class.java)
        startActivity(intent)
      }

      R.id.cu -> H5.agreementPrivacy()
      R.id.cw -> H5.agreement()

      R.id.b44 -> {
        // Shows a checking popup, then starts the manual check. This screen does not hide that
        // popup.
        PopLoading.setText(TranslateResource.getStringResources("check_tips"))
          .show(this)
        PRhAppVersionManager.manualCheckVersion(this)
      }

      R.id.jr -> {
        val languageIntent = Intent(this, PRhLanguageChangeActivity::class.java)
        startActivity(languageIntent)
      }

      R.id.ar0 -> {
        val manager: FragmentManager = supportFragmentManager
        // Opens the account switcher with the stored current user id.
        AccountSwitcherDialogFragment.show(manager, PreferenceManager.getInstance().getUserId())
      }

      R.id.c6v -> {
        val feeIntent = Intent(this, PRhFeeSettingActivity::class.java)
        startActivity(feeIntent)
      }
    }
  }


  /**
   * Sends the toggle as "1" or "0" under the given key. On success the cached setting info is
   * refreshed. On failure the matching button is set back to the state it had before the click.
   */
  private fun save(key: String, isChecked: Boolean) {
    // For example, turning location on sends key "show_location" and value "1".
    val params = mapOf(
      "key" to key,
      "value" to (if (isChecked) "1" else "0")
    )
    // On success the cached setting info is refreshed, and any exception from that refresh is only
    // printed.
    apiProvider.settingCreate(params, {
      try {
        PRhUserInfoManager.updateSettingInfo()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }, {
      // Any key not listed here leaves every toggle unchanged on failure.
      when (key) {
        "show_location" -> locationBtn.isChecked = !isChecked
        "get_mass_msg" -> massMsgBtn.isChecked = !isChecked
        "stealth" -> vipHiddenBtn.isChecked = !isChecked
      }
    })
  }


  /**
   * Sets the row title and red dot from local preferences first. Then it asks the server for bind
   * info and shows a high, middle or low label in green, amber or red.
   */
  private fun setAccountSafeLevel() {
    binding.closeAccountTitle.text = TranslateResource.getStringResources("account_and_security")
    val pointView = binding.pointView
    pointView.visibility = if (getPointShow()) View.VISIBLE else View.GONE
    apiProvider.getBindInfo({
      try {
        val jsonObject = JSONObject(it)
        // The label is made visible before the level is read. If the level step throws, it stays
        // visible with its earlier text.
        binding.tvSafeLevel.visibility = View.VISIBLE
        val bindSecurityLevel = BindStateHelper.getBindSecurityLevel(jsonObject)
        when (bindSecurityLevel) {
          BindSecurityLevel.HIGH -> {
            binding.  tvSafeLevel.text = TranslateResource.getStringResources("level_safety") + "：" + TranslateResource.getStringResources("safetylevel_high")
            binding.  tvSafeLevel.setTextColor(Color.parseColor("#23BA29"))
          }
          BindSecurityLevel.MIDDLE -> {
            binding.  tvSafeLevel.text = TranslateResource.getStringResources("level_safety") + "：" + TranslateResource.getStringResources("safetylevel_middle")
            binding.  tvSafeLevel.setTextColor(Color.parseColor("#FFB900"))
          }
          BindSecurityLevel.LOW -> {
            binding.  tvSafeLevel.text = TranslateResource.getStringResources("level_safety") + "：" + TranslateResource.getStringResources("safetylevel_low")
            binding.  tvSafeLevel.setTextColor(Color.parseColor("#FF3D4D"))
          }
        }
      } catch (ignored: Exception) {
      }
    })

  }

  private fun setData() {
    // With no user or no user_setting, the method returns early and the toggles keep their current
    // states.
    var setting =  user?.user_setting
    if (setting == null) {
      return
    }

        // Any value above zero counts as on. For example, a stealth of 2 checks the hidden toggle,
        // and 0 unchecks it.
        massMsgBtn.isChecked = setting.get_mass_msg > 0
        locationBtn.isChecked = setting.show_location > 0
      vipHiddenBtn.isChecked = setting.stealth > 0

  }

  /**
   * @param isShow false：隐藏红点（记为已读），true：显示红点
   */
  private fun setPointShow(isShow: Boolean) {
    // The stored value is reversed: true writes 0 and false writes 1, which matches getPointShow
    // treating 0 as visible.
    val value = if (isShow) 0 else 1
    PreferenceManager.getInstance().put("setting_point_key", value)
    pointShow = isShow
  }

  private fun showTopBar(view: View, tvRightContext: TextView, topBar: SystemSkinModel.TopBar) {
    // Only an is_show value of exactly 1 shows the row. If style is null, the label keeps its
    // layout text.
    view.visibility = if (topBar.is_show == 1) View.VISIBLE else View.GONE
    if (topBar.style != null) {
      tvRightContext.text = topBar.style?.label
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding must exist before initView. initView must run before initSystemSkinData, whose
    // callback uses views that initView caches.
    binding = ActivitySettingBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initView()
    initSystemSkinData()
    getUpdateInfo()
  }

}
