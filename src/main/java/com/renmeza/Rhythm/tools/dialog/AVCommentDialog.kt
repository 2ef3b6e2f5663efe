/*
 * Shows a full-screen dialog where the user rates a finished audio/video chat with one to five
 * stars, picks tag items for that rating, adds optional text and submits it. Each star tap goes
 * through checkStar, which stores the rating and refills the tag adapter from the matching list in
 * data. The adapter's callback and hasCheckData keep the submit button enabled only while some tag
 * is checked. submit sends the rating, the checked tag ids and the text, then closes the dialog
 * once a response arrives. It also makes the status bar transparent with dark icons and reshapes
 * the layout while the soft keyboard is open.
 */
package com.renmeza.Rhythm.tools.dialog

import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.onClick
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.SoftKeyboardAndWindowUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.belviria.common.utils.resToColor
import com.belviria.common.utils.toIntFix
import com.model.AVEvaluationBean
import com.model.AVEvaluationComment
import com.model.AVEvaluationData
import com.model.ReceiverUser
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogAvCommentBinding
import com.norravo.avchat.api.service.AVChatApiService

/**
 * data carries the tag lists per star, the chat length, the submit label key and the chat id sent
 * on submit; userData fills the header and the avatar tap. Either may be null, and every use falls
 * back to an empty or default value.
 */
class AVCommentDialog(val data: AVEvaluationData?, private val userData: ReceiverUser?) :
    BaseDialogFragment() {
    /**
     * Lateinit: only valid after getRootView has inflated it, so any code touching binding,
     * including the adapter callback, must run after that.
     */
    private lateinit var binding: DialogAvCommentBinding

    /**
     * Starts at 4 to match the checkStar(4) call at the end of initView; getComment reads it to
     * choose a tag list, and submit sends it as "star".
     */
    private var curStar = 4

    /**
     * The adapter reports through this callback whether the submit button should be enabled, so
     * checking or unchecking a tag updates the button without going through hasCheckData.
     */
    val avEvaluationAdapter = AVEvaluationAdapter { enable ->
        binding.tvBtnSubmit.isEnabled = enable
    }

    /**
     * Fragment recreation by the system uses this no-argument constructor, which leaves no data or
     * user, so the dialog dismisses itself instead of showing empty content.
     */
    constructor() : this(null, null) {
        dismiss()
    }

    override fun isTopShow(): Boolean {
        return true
    }

    override fun getRootView(): View {
        binding = DialogAvCommentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setTheme(): Int {
        return R.style.NoInputDialog
    }

    /**
     * Both dimensions are MATCH_PARENT, which makes the dialog cover the whole window.
     */
    override fun setDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Joins the ids of checked tags with commas, e.g. checked ids 3 and 7 give "3,7"; with nothing
     * checked the result is an empty string.
     */
    private fun getCheckData(): String {
        return avEvaluationAdapter.data.filter { it.check }.map { it.id }.joinToString(",")
    }

    /**
     * Maps curStar 1 to 5 onto star1 to star5; any other value falls back to star1, so an
     * out-of-range rating still yields a list.
     */
    private fun getComment(comment: AVEvaluationComment): List<AVEvaluationBean> {
        when (curStar) {
            1 -> {
                return comment.star1
            }

            2 -> {
                return comment.star2
            }

            3 -> {
                return comment.star3
            }

            4 -> {
                return comment.star4
            }

            5 -> {
                return comment.star5
            }

            else -> {
                return comment.star1
            }
        }
    }

    /**
     * Stars up to and including the chosen one turn yellow and the rest gray, e.g. star = 3 lights
     * stars 1 to 3 and grays 4 and 5.
     */
    private fun checkStar(star: Int) {
        curStar = star
        binding.ivStart1.setImageResource(if (star >= 1) R.drawable.ic_mimi_star_yellow else R.drawable.ic_mimi_star_gray)

        binding.ivStart2.setImageResource(if (star >= 2) R.drawable.ic_mimi_star_yellow else R.drawable.ic_mimi_star_gray)

        binding.ivStart3.setImageResource(if (star >= 3) R.drawable.ic_mimi_star_yellow else R.drawable.ic_mimi_star_gray)

        binding.ivStart4.setImageResource(if (star >= 4) R.drawable.ic_mimi_star_yellow else R.drawable.ic_mimi_star_gray)

        binding.ivStart5.setImageResource(if (star >= 5) R.drawable.ic_mimi_star_yellow else R.drawable.ic_mimi_star_gray)

        // With no data only the stars change; otherwise the tag list is swapped for the chosen
        // star's beans and the button state is recomputed, because the callback does not fire when
        // the list is replaced.
        if (data != null) {
            avEvaluationAdapter.data.clear()

            avEvaluationAdapter.data.addAll(getComment(data.list.comment))
            avEvaluationAdapter.notifyDataSetChanged()

            binding.tvBtnSubmit.isEnabled = hasCheckData()
        }
    }

    /**
     * True when at least one item in the current list has check set.
     */
    private fun hasCheckData(): Boolean {
        return avEvaluationAdapter.data.find { it.check } != null
    }

    private fun initList() {
        val paint = Paint().apply {
            textSize = ScreenUtil.dp2px(13f).toFloat()
        }

        val lineSize = ScreenUtil.dp2px(10)
        val topBottomSize = ScreenUtil.dp2px(12)
        val maxWidth = ScreenUtil.dp2px(228)

        // The span count equals the 228dp width in pixels, so one span is one pixel and the
        // span-size lookup, given the 13dp text paint and the spacings, can give each tag a size
        // measured in pixels of the row.
        val gridLayoutManager = GridLayoutManager(context, maxWidth)
        gridLayoutManager.spanSizeLookup = ListSpanSizeLookup(paint, this, lineSize, topBottomSize, maxWidth)
        binding.rcTag.apply {
            layoutManager = gridLayoutManager
            adapter = avEvaluationAdapter
            addItemDecoration(ListItemDecoration())
        }
    }

    /**
     * Lets content draw under a transparent status bar while keeping a stable layout, then asks
     * for dark status-bar icons over the light background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT
            setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        }
    }

    /**
     * Uses reflection to set or clear the dark-mode extra flag on windows that expose
     * MiuiWindowManager.LayoutParams and setExtraFlags. dark sets the flag bits; otherwise the
     * same bits are cleared through the mask. Returns true only if every reflective step succeeds;
     * any exception, such as the class being absent, is swallowed and leaves the result false.
     */
    private fun MIUISetStatusBarLightMode(window: Window?, dark: Boolean): Boolean {
        var result = false
        window?.run {
            // Inside run, javaClass is the runtime class of the window, which is where
            // setExtraFlags is looked up.
            val clazz = javaClass
            try {
                var darkModeFlag = 0
                val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                darkModeFlag = field.getInt(layoutParams)
                val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                if (dark) {
                    extraFlagField.invoke(this, darkModeFlag, darkModeFlag)
                } else {
                    extraFlagField.invoke(this, 0, darkModeFlag)
                }
                result = true
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * DARK gives a white navigation bar and, from API 23, the light-status-bar flag so the system
     * draws dark icons; any other style gives a near-black navigation bar. The MIUI call is made
     * first in both cases and its result is not checked.
     */
    private fun setStatusBarIconAndTextStyle(style: RootActivity.StatusBarIconAndTextStyle) {
        dialog?.window?.let {
            val decorView: View = it.decorView
            val isDark = style == RootActivity.StatusBarIconAndTextStyle.DARK
            MIUISetStatusBarLightMode(it, isDark)
            if (style == RootActivity.StatusBarIconAndTextStyle.DARK) {
                it.navigationBarColor = Color.WHITE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val decorViewUI = decorView.systemUiVisibility
                    decorView.systemUiVisibility =
                        decorViewUI or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            } else {
                it.navigationBarColor = 0xFF151515.toInt()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    var decorViewUI = decorView.systemUiVisibility

                    if (decorViewUI and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                        decorViewUI =
                            decorViewUI or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        decorView.systemUiVisibility = decorViewUI
                    }
                }
            }
        }
    }

    /**
     * Wires clicks, fills the header from userData and data, then builds the list. initList must
     * come before checkStar(4) so the adapter is attached to the RecyclerView when it is first
     * filled.
     */
    override fun initView() {
        binding.tvBtnSubmit.onClick {
            submit()
        }
        binding.ivBack.onClick {
            dismiss()
        }

        binding.ivAvatar.onClick {
            activity?.let {
                // A missing uid is passed as an empty string, so the page is still requested.
                CommonApp.iBridgeListener?.showUserHomePage(it, userData?.uid ?: "", "", "")
            }
        }

        binding.tvNickName.text = userData?.nickname
        activity?.let {
            ImageLoader.displayImage(it, userData?.avatar ?: "", binding.ivAvatar)
        }

        binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(userData?.country_number)
        binding.tvTimeText.text = TranslateResource.getStringResources("chat_length_label")
        // videoLength is treated as seconds and shown as hh:mm:ss; a missing value shows 00:00:00.
        binding.tvTime.text = getTimeStr3(data?.videoLength?.toIntFix() ?: 0)

        binding.etEvaluation.hint = TranslateResource.getStringResources("another_review")
        binding.etEvaluation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The counter shows the current text length and turns red once any text is entered,
            // gray when the field is empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                binding.tvNumber.setTextColor((if (length > 0) R.color.red_FF4D81 else R.color.gray_9).resToColor())
                binding.tvNumber.text = length.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.ivStart1.onClick {
            checkStar(1)
        }

        binding.ivStart2.onClick {
            checkStar(2)
        }

        binding.ivStart3.onClick {
            checkStar(3)
        }

        binding.ivStart4.onClick {
            checkStar(4)
        }

        binding.ivStart5.onClick {
            checkStar(5)
        }
        binding.tvTime.typeface = FontsUtil.getDDINExpBold()
        binding.tvNumber.typeface = FontsUtil.getDDINExpBold()
        binding.tvNumberText.typeface = FontsUtil.getDDINExpBold()

        // data.button is used as a string resource key, defaulting to the "submit" key when
        // absent.
        binding.tvBtnSubmit.text = TranslateResource.getStringResources(data?.button ?: "submit")

        initList()
        checkStar(4)
    }

    /**
     * Reacts to the soft keyboard: y is the value reported by the listener, and a report of 0 is
     * ignored. While it is open the field grows to 66dp, the avatar block moves up to 50dp and the
     * counter replaces the field icon; otherwise the 38dp field, 18dp start margin, 115dp margin
     * and icon return.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            context?.run {
                SoftKeyboardAndWindowUtils.imeShowListener(this, window) { y, isOpen ->
                    if (y == 0) return@imeShowListener
                    if (isOpen && y > 0) {
                        // Assigning the modified params back to the view makes it lay itself out
                        // again.
                        binding.etEvaluation.layoutParams =
                            (binding.etEvaluation.layoutParams as ConstraintLayout.LayoutParams).apply {
                                height = 66.getDp()
                                marginStart = 0.getDp()
                            }

                        binding.vAvatarBg.layoutParams =
                            (binding.vAvatarBg.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = 50.getDp()
                            }

                        binding.tvNumber.visibility = View.VISIBLE
                        binding.tvNumberText.visibility = View.VISIBLE
                        binding.ivEtIcon.visibility = View.GONE
                    } else {
                        binding.etEvaluation.layoutParams =
                            (binding.etEvaluation.layoutParams as ConstraintLayout.LayoutParams).apply {
                                height = 38.getDp()
                                marginStart = 18.getDp()
                            }

                        binding.vAvatarBg.layoutParams =
                            (binding.vAvatarBg.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = 115.getDp()
                            }

                        binding.tvNumber.visibility = View.GONE
                        binding.tvNumberText.visibility = View.GONE
                        binding.ivEtIcon.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Always returns three two-digit fields. Example: 3725 gives seconds "05", minutes 62 % 60 =
     * 2, hours 1, so "01:02:05"; 45 gives "00:00:45". Hours are not wrapped, so 100 hours gives
     * "100:00:00".
     */
    fun getTimeStr3(time: Int): String {
        var s = "%02d".format(time % 60)
        val minute: Int
        var h: Int
        var firstStr: String
        var firstZero = "00:"
        if (time >= 60) {
            minute = time / 60 % 60
            firstStr = "%02d".format(minute) + ":" + s
        } else {
            firstStr = "00:$s"
        }
        if (time >= 3600) {
            h = time / 3600
            firstZero = "%02d".format(h)
            s = firstZero + ":" + firstStr
        } else {
            s = firstZero + firstStr
        }
        return s
    }

    /**
     * Sends the chat id, current star, comma-joined checked tag ids and free text as a form map.
     * The request is tied to this dialog's lifecycle up to ON_DESTROY.
     */
    private fun submit() {
        RetrofitManager.getService(AVChatApiService::class.java)?.run {
            avEvaluation(
                mapOf(
                    "coin_chat_id" to (data?.action?.coinChatId.toString()),
                    "star" to curStar.toString(),
                    "comment_ids" to getCheckData(),
                    "content" to binding.etEvaluation.text.toString()
                )
            )?.let { call ->
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                    // Only the base handling runs on failure, so the dialog stays open and can be
                    // submitted again.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    // Any response closes the dialog; the thank-you toast appears only when the
                    // response carries data.
                    override fun onNextEvent(t: BaseResponse<String>) {
                        if (t.data != null) {
                            ToastUtils.showToast(TranslateResource.getStringResources("thanks_comments"))
                        }
                        this@AVCommentDialog.dismiss()
                    }
                }, true, this@AVCommentDialog, Lifecycle.Event.ON_DESTROY)
            }
        }
    }


    companion object {
        /**
         * Shows the dialog under the tag "AVEvaluationDialog".
         */
        fun open(fragmentManager: FragmentManager, data: AVEvaluationData?, userData: ReceiverUser?) {
            AVCommentDialog(data, userData).show(fragmentManager, "AVEvaluationDialog")
        }
    }
}
