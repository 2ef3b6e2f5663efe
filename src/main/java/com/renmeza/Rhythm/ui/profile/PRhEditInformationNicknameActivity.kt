/*
 * Lets the user change their nickname. On create, the screen adds a disabled save button to the
 * app bar, fills the field from the "nickname" extra and fetches a hint text from the server.
 * Typing enables or disables the save button. Tapping save sends the text through the view model
 * only when the trimmed input differs from the original; otherwise it just goes back. When the
 * view model reports a successful edit, the observer hands the new nickname back to the caller and
 * closes the screen.
 */
package com.renmeza.Rhythm.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseActivity
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.MeEditInformationNicknameActivityBinding
import com.renmeza.Rhythm.ui.mine.editprofile.PRhEditProfileActivity
import com.renmeza.Rhythm.ui.mine.viewmodel.PRhUserViewModel
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate

import io.rong.imlib.common.NetUtils

import org.json.JSONObject

class PRhEditInformationNicknameActivity : BaseActivity() {

    /**
     * The binding is created by the delegate and used by setContentView in onCreate, so every view
     * access below depends on that call.
     */
    private val binding: MeEditInformationNicknameActivityBinding by PRhActivityViewBindingDelegate(
        this,
        MeEditInformationNicknameActivityBinding::class.java
    )
    private val viewModel by viewModels<PRhUserViewModel>()
    /**
     * Set to binding.nickname in initView; the later non-null assertions depend on initView having
     * run first.
     */
    private var editedNickName: EditText? = null
    /**
     * Holds the original nickname from the intent, or "" when no extra is given; it decides
     * between saving and going back.
     */
    private var strName = ""

    private fun checkNickName() {
        PopLoading.show(this)
        // When getService returns null, no request is made.
        val call = RetrofitManager.getService(BaseApiService::class.java)?.checkNickName()
        if (call != null) {
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    PopLoading.hide()
                }

                // The data is a JSON string, and its "tip" field becomes the hint; optString
                // yields "" when the field is missing.
                override fun onNextEvent(t: BaseResponse<String>) {
                    PopLoading.hide()
                    t.data?.let {
                        var hint = JSONObject(it).optString("tip")
                        binding.tvHint.setText(hint)
                    }
                }

            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    private fun dataObserve() {
        viewModel.editedUserInfoUiModel.observe(this) {
            // Only a successful edit closes the screen; a failed one leaves it open for another
            // try.
            if (it.editSuccessed) onResult(it.editInfo)
        }
    }

    /**
     * Returns the save button with constraint params that centre it vertically against the right
     * edge of the app bar's float area, 12dp in from that edge.
     */
    private fun dynamicGerenateSaveBtn(context: Context): Pair<TextView, ConstraintLayout.LayoutParams> {
        //动态创建btn
        val newTextView = TextView(context).apply {
            setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.button_text_color_blue
                )
            )
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            typeface = Typeface.DEFAULT_BOLD
            isFocusable = true
            isClickable = true
            // The button starts disabled and is enabled by the text watcher once the field is
            // non-empty.
            isEnabled = false
            text = TranslateResource.getStringResources("save")
            val dp12 = ScreenUtil.dp2px(12)
            setPadding(dp12, ScreenUtil.dp2px(3), dp12, ScreenUtil.dp2px(4))
        }
        //创建btn的布局属性
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            rightMargin = ScreenUtil.dp2px(12)
        }
        return Pair(newTextView, layoutParams)
    }

    private fun initView() {
        val (newTextView, layoutParams) = dynamicGerenateSaveBtn(baseContext)
        binding.run {
            this@PRhEditInformationNicknameActivity.editedNickName = nickname
            appBar.title.text = TranslateResource.getStringResources(R.string.nickname)
            appBar.topBarRightBtnImg.visibility = View.GONE
            appBar.topBarRightBtnTxt.visibility = View.GONE
            appBar.floatTop.addView(newTextView, layoutParams)
            newTextView.setOnClickListener {
                // Only the comparison uses trimmed text, which drops characters up to and
                // including space; the untrimmed text is what gets sent. With an original of
                // "Ann", the input " Ann " goes back, while "Anna" is saved.
                if (editedNickName!!.text.toString().trim { it <= ' ' } != strName) {
                    updateNickName(editedNickName!!.text.toString())
                } else {
                    onBackPressed()
                }
            }
            appBar.backBtn.setOnClickListener {
                finish()
            }
            editedNickName!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Any non-empty text enables save, including whitespace alone.
                    newTextView.isEnabled = s.isNotEmpty()
                }

                override fun afterTextChanged(s: Editable) {

                }

            })
        }
        // The watcher is already attached, so setText here also enables save when the extra is
        // non-empty; setSelection then puts the cursor at the end.
        intent.getStringExtra("nickname")?.let { strVal ->
            strName = strVal
            editedNickName!!.setText(strName)
            editedNickName!!.setSelection(editedNickName!!.text.toString().length)
        }
        checkNickName()
    }

    private fun initViewModel() {
        // The provider is set after initView but before any click can reach updateNickName,
        // because clicks only arrive once onCreate has returned.
        viewModel.initProvider(UserApiProvider(this))
    }

    /**
     * A result is set only when the edit carries a "nickname" (updateNickName's map); otherwise
     * the screen still closes, leaving the default canceled result.
     */
    private fun onResult(map: Map<String, String?>?) {
        val resultIntent = Intent(this, PRhEditProfileActivity::class.java)
        val bundle = Bundle()
        if (map?.get("nickname") != null) {
            map["nickname"]?.let { bundle.putString("nickname", it) }
            resultIntent.putExtras(bundle)
            this.setResult(RESULT_OK, resultIntent)
        }
        finish()
    }

    private fun updateNickName(nickname: String) {
        // Without a network the user gets a toast, and neither the loading popup nor the request
        // starts.
        if (!NetUtils.isNetWorkAvailable(this)) {
            ToastUtils.showToast(TranslateResource.getStringResources(R.string.save_fail_with_net))
            return
        }
        PopLoading.setText(TranslateResource.getStringResources(R.string.saving)).show(this)
        viewModel.updateNickName(nickname)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initViewModel()
        dataObserve()
    }
}
