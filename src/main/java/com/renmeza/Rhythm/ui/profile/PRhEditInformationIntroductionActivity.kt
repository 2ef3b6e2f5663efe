/*
 * Lets the user edit their self-introduction text and returns the saved value to the screen that
 * opened it. A caller launches it for a result through start, optionally passing the current
 * introduction, which pre-fills the editor. A text watcher keeps a character counter and the
 * enabled state of the toolbar save button in step with the editor. Saving checks the network,
 * shows a loading popup and hands a key/value map to the view model. When the view model reports
 * success, onResult sends the value back as a result and closes the screen.
 */
package com.renmeza.Rhythm.ui.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.TextView
import androidx.activity.viewModels
import com.belviria.common.ToastUtils
import com.belviria.common.base.AppBarActivity
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToColor
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.MeEditInformationIntroductionActivityBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.mine.editprofile.PRhEditProfileActivity
import com.renmeza.Rhythm.ui.mine.viewmodel.PRhUserViewModel
import io.rong.imlib.common.NetUtils

class PRhEditInformationIntroductionActivity : AppBarActivity() {

    lateinit var binding: MeEditInformationIntroductionActivityBinding

    private val viewModel: PRhUserViewModel by viewModels()

    companion object {
        // Result extra key that carries the saved introduction back to the caller.
        const val EDIT_INFORMATION_EDITOR_CONTENT = "editor_content"

        const val EDIT_INFORMATION_EDITOR_SIGN = "editor_sign"


        // Returns without doing anything when the context is not an Activity. A null or blank sign
        // is not put in the intent, so the editor starts empty.
        fun start(context: Context, editorSign: String? = null, requestCode: Int = 0) {
            if (context !is Activity) return
            val intent = Intent(context, PRhEditInformationIntroductionActivity::class.java)
            if (!editorSign.isNullOrBlank()) {
                intent.putExtra(EDIT_INFORMATION_EDITOR_SIGN, editorSign)
            }
            context.startActivityForResult(intent, requestCode)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MeEditInformationIntroductionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The provider must be set before any save request reaches the view model. initIntent runs
        // after initToolbar so that the pre-filled text passes through the watcher and enables the
        // save button.
        initViewModel()
        initToolbar()
        initIntent()
        dataObserve()
    }

    private fun dataObserve() {
        // Reacts only to successful edits. Results where editSuccessed is false show nothing here.
        viewModel.editedUserInfoUiModel.observe(this) {
            if (it.editSuccessed) {
                ToastUtils.showToast(TranslateResource.getStringResources(TranslateResource.getStringResources("save_success")))
                onResult(it.editInfo)
            }
        }
    }

    private fun initIntent() {
        if (!intent.getStringExtra(EDIT_INFORMATION_EDITOR_SIGN).isNullOrBlank()) {
            setSign(intent.getStringExtra(EDIT_INFORMATION_EDITOR_SIGN)!!)
        }
        binding.editor.hint = TranslateResource.getStringResources("input_content")
    }

    @SuppressLint("SetTextI18n")
    fun setSign(sign: String) {
        binding.editor.setText(sign)
        val length = sign.length
        // The counter is blue when there is text and gray at zero. For example, "hi" shows a blue
        // 2.
        binding.tvNumber.setTextColor((if (length > 0) R.color.color_blue_5259F7 else R.color.gray_9).resToColor())
        binding.tvNumber.text = "$length"
    }

    private fun initToolbar() {
        TranslateResource.getStringResources("self_introduce").let { title = it }


        val btnDone = TextView(this).apply {
            setText(TranslateResource.getStringResources("save"))
            setTypeface(Typeface.DEFAULT_BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(Color.parseColor("#FF3167"))
            // A reduced alpha marks the disabled look. The watcher restores it to 1 once text
            // exists.
            alpha = .4f
            ScreenUtil.let {
                setPadding(it.dp2px(14), it.dp2px(7), it.dp2px(8), it.dp2px(7))
            }
        }
        setExtraButtonLayout(btnDone)
        // The button stays disabled until the editor holds at least one character.
        btnDone.isEnabled = false
        //此处监听编辑框的字符监听 展示出当前输入的字符数量
        binding.editor.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty editor disables saving, but text made only of whitespace still counts
                // as non-empty and can be saved.
                if (s.isNotEmpty()) {
                    btnDone.isEnabled = true
                    btnDone.alpha = 1f
                } else {
                    btnDone.isEnabled = false
                    btnDone.alpha = .4f
                }

                val length = s.length
                binding.tvNumber.setTextColor((if (length > 0) R.color.color_blue_5259F7 else R.color.gray_9).resToColor())
                binding.tvNumber.text = "$length"
            }

            override fun afterTextChanged(s: Editable) {}
        })
        btnDone.onClick {
            PRhCommonUtil.hideSoftInput(binding.editor)
            updateIntroduction(binding.editor.text.toString())
        }
    }


    //编辑个人简介的更新
    private fun updateIntroduction(introduction: String) {
        // Checks the network before the loading popup is shown, so no popup appears when there is
        // no connection.
        if (!NetUtils.isNetWorkAvailable(this)) {
            ToastUtils.showToast(TranslateResource.getStringResources(R.string.save_fail_with_net))
            return
        }
        PopLoading.setText(TranslateResource.getStringResources(R.string.saving)).show(this)
        // The view model receives the field name under "key" and the text under "value". Its
        // editInfo is what onResult later inspects.
        viewModel.setUserSet(mapOf("key" to "introduction", "value" to introduction))
    }

    private fun initViewModel() {
        viewModel.initProvider(UserApiProvider(this))
    }

    private fun onResult(map: Map<String, String>?) {
        val intent = Intent(this, PRhEditProfileActivity::class.java)
        val bundle = Bundle()
        // A result is set only when the echoed key is "introduction". Otherwise the screen
        // finishes without calling setResult, so the caller receives RESULT_CANCELED.
        if (map?.get("key") == "introduction") {
            map?.get("value")?.let {
                bundle.putString(EDIT_INFORMATION_EDITOR_CONTENT, it)
            }
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
        }
        finish()
    }


}
