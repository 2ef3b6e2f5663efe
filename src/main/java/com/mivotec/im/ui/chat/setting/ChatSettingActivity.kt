/*
 * Shows a chat settings screen for one other user, identified by the uid passed in the launching
 * intent. initView reads that uid, hands a UserApiProvider to the view model, and attaches
 * LiveData observers and click listeners. onResume then requests the user's profile and chat
 * settings, so both reload whenever the screen comes back to the foreground. The observers turn
 * the results into the avatar, nickname, status badge, switch states and blacklist label. Taps
 * send uid-based requests back through the view model, and adding someone to the blacklist can
 * require confirmation first.
 */
package com.mivotec.im.ui.chat.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.resources.DrawableIds
import com.mivotec.im.databinding.ActivityChatSettingBinding
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseBindingActivity
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.SelectDialog
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToDrawable
import com.model.HomePageBean

class ChatSettingActivity : BaseBindingActivity<ActivityChatSettingBinding>() {
    companion object {
        /**
         * The uid string is the only extra this screen reads, under the key "uid".
         */
        fun jump(context: Context, uid: String) {
            val intent = Intent(context, ChatSettingActivity::class.java)
            intent.putExtra("uid", uid)
            context.startActivity(intent)
        }
    }

    private val viewModel: ChatSettingViewModel by viewModels()
    private val apiProvider: UserApiProvider by lazy { UserApiProvider(this) }

    private lateinit var uid: String
    private var warnDialog: SelectDialog?= null

    override fun initView() {
        setTitle(TranslateResource.getStringResources("setting_chat_setup"))
        // A missing extra leaves uid empty rather than null, so every later request is still sent
        // with "".
        uid = intent.getStringExtra("uid") ?: ""
        // The provider is handed over here, before onResume issues the first requests.
        viewModel.initProvider(apiProvider)
        dataObserve()
        setListener()
        binding.tvTopping.text = TranslateResource.getStringResources("setting_set_top")
        binding.tvLiveNotice.text = TranslateResource.getStringResources("broadcast_reminder")
        binding.tvMessageIgnore.text = TranslateResource.getStringResources("setting_message_free")
        binding.tvChatClear.text = TranslateResource.getStringResources("chat_clear")
        binding.tvReport.text = TranslateResource.getStringResources("jubao")
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one, so returning from the profile or
        // report page reloads both the profile and the settings.
        viewModel.getUserInfo(uid)
        viewModel.getChatSetting(uid)
    }

    private fun dataObserve() {
        viewModel.userInfoLiveData.observe(this) {
            setUserUI(it)
        }
        viewModel.uiLoadingLiveData.observe(this) {
            if (it) {
                // PopLoading.show and PopLoading.hide are driven only by this flag.
                PopLoading.show(this)
            } else {
                PopLoading.hide()
            }
        }
        viewModel.blackLiveData.observe(this) {
            // A value of 0 shows the add label; any other value shows the remove label.
            binding.tvAddBlacklist.text = if (it == 0) TranslateResource.getStringResources("blacklist_add") else TranslateResource.getStringResources("blacklist_delete")
        }
        viewModel.chatSettingLiveData.observe(this) {
            // Only a value of 1 turns the switch on.
            binding.tbLiveNotice.isChecked = it.liveNotice == 1
            // The mapping is inverted: disturb == 0 shows the message-free switch as checked, and
            // any other value unchecks it.
            binding.tbMessageIgnore.isChecked = it.disturb == 0
        }
        viewModel.toppingLiveData.observe(this) { status ->
            binding.tbTopping.isChecked = status
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setListener() {
        binding.clUser.setOnClickListener {
            // The safe call means a tap does nothing when no bridge listener is set.
            CommonApp.iBridgeListener?.showUserHomePage(this, uid, "", "")
        }
        binding.tbTopping.onClick {
            viewModel.topping(uid)
        }
        binding.tbLiveNotice.onClick{
            viewModel.liveNotice(uid)
        }
        binding.tbMessageIgnore.onClick {
            viewModel.messageIgnore(uid)
        }
        binding.tvChatClear.onClick{
            viewModel.delAllText(uid)
        }
        binding.tvReport.onClick {
            H5.feedback("type=report&report_uid=$uid&report_type=msg&sub_type_id=46")
        }
        binding.tvAddBlacklist.onClick {
            // When isAddBlack() is true, the request goes out only after the dialog is confirmed;
            // otherwise black(uid) is sent at once.
            if (viewModel.isAddBlack()) {
                showBlackConfirmationDialog {
                    viewModel.black(uid)
                }
            } else {
                viewModel.black(uid)
            }
        }

    }

    override fun initData() {
    }

    private fun setUserUI(homePageBean: HomePageBean?) {
        val user = homePageBean?.user
        // A null bean or a null user closes the screen on any emission, including a refresh after
        // resume.
        if (user == null) {
            this@ChatSettingActivity.finish()
            return
        }
        ImageLoader.displayImage(
            binding.ivAvatar.context,
            user.avatar,
            binding.ivAvatar,
            168,
            168
        )
        binding.tvNickname.text = user.nickname
        binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(user.country_number)

        // These defaults are applied before the when. A status not listed there, such as 0, leaves
        // the dot visible with whatever background it had before and keeps the live icon hidden.
        binding.ivOnlineStatus.visibility = View.VISIBLE
        binding.ivLiving.visibility = View.GONE
        when (user.user_status) {
            1 -> {
                // Status 1 hides the dot, and the live icon stays hidden from the defaults, so no
                // indicator is shown.
                binding.ivOnlineStatus.visibility = View.GONE
            }
            // Statuses 2, 7, 9 and 10 share the green dot.
            2, 7, 9, 10 -> {
                binding.ivOnlineStatus.visibility = View.VISIBLE
                binding.ivOnlineStatus.background = DrawableIds.shape_white_border_green_solid_dot.resToDrawable()
            }
            4 -> {
                binding.ivOnlineStatus.visibility = View.VISIBLE
                binding.ivOnlineStatus.background = DrawableIds.shape_white_border_purple_solid_dot.resToDrawable()
            }
            5 -> {
                binding.ivOnlineStatus.visibility = View.VISIBLE
                binding.ivOnlineStatus.background = DrawableIds.shape_white_border_red_solid_dot.resToDrawable()
            }
            // live
            3 -> {
                binding.ivOnlineStatus.visibility = View.GONE
                binding.ivLiving.visibility = View.VISIBLE
                ImageLoader.displayAnimatedWebp(binding.ivLiving.context,
                    DrawableIds.ic_state_live, binding.ivLiving)
            }
            // party
            6, 8 -> {
                binding.ivOnlineStatus.visibility = View.GONE
                binding.ivLiving.visibility = View.VISIBLE
                ImageLoader.displayAnimatedWebp(binding.ivLiving.context,
                    DrawableIds.ic_state_party, binding.ivLiving)
            }
        }
    }

    /**
     * The title takes the nickname from the latest profile value, or "" if no profile has arrived
     * yet.
     */
    private fun showBlackConfirmationDialog(apiCall: () -> Unit) {
        SelectDialog.Builder(this@ChatSettingActivity)
            .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
            .setPositiveButtonText(TranslateResource.getStringResources("make_sure_to_blacklist_button"))
            .setTitle(
                TranslateResource.getStringResources(
                    "make_sure_to_blacklist_title",
                    arrayOf(viewModel.userInfoLiveData.value?.user?.nickname ?: "")
                )
            )
            .setMessage(TranslateResource.getStringResources("make_sure_to_blacklist_content"))
            .setCancelable(true)
            .setListener { buttonId, _ ->
                if(buttonId == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                    // Only the positive button runs the callback; cancelling or the negative
                    // button sends nothing.
                    apiCall()
                }
            }.build().show()
    }
}
