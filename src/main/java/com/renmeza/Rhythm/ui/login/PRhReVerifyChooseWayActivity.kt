/*
 * Shows a choice between email and phone verification, built from the JSON string that jump passes
 * in the ERROR_PARAMS extra. initView parses that JSON into the email and phone fields, and
 * initViewModel turns those fields into the two list rows. initViewModel therefore needs initView
 * to have run first, or the rows show empty values. Tapping a row restyles the old and new rows
 * directly and records the chosen entry in item. The commit button then opens the email or phone
 * re-verify screen with the parsed values.
 */
package com.renmeza.Rhythm.ui.login

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToString
import com.belviria.common.widget.itemDecoration.SpacesItemDecoration
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.VerifyWayEntity
import com.renmeza.Rhythm.databinding.ActivityLoginReverifyChooseWayBinding
import com.renmeza.Rhythm.ui.login.adapter.PRhVerifyWayAdapter
import com.renmeza.Rhythm.ui.login.viewmodel.PRhBindViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch
import org.json.JSONObject

class PRhReVerifyChooseWayActivity : PRhBaseNewActivity() {
    private val binding by PRhActivityViewBindingDelegate(this, ActivityLoginReverifyChooseWayBinding::class.java)
    private val viewModel by viewModels<PRhBindViewModel>()
    private val adapter by lazy {
        PRhVerifyWayAdapter()
    }

    private var item: VerifyWayEntity? = null
    private var email = ""
    private var emailMask = ""
    private var phoneMask = ""
    private lateinit var errorMsg: String
    private var phone = ""
    private var phoneNo = ""
    private var countryCode = ""

    /**
     * Missing keys give empty strings through optString. If phone_split is absent, countryCode and
     * phoneNo stay empty. If phone_split is present but has no country_code, optInt yields 0 and
     * countryCode becomes "0". For example, {"phone_split":{"country_code":44,"phone":"123"}}
     * gives countryCode "44" and phoneNo "123". Malformed JSON makes the JSONObject constructor
     * throw.
     */
    private fun parseErrorMsgDetail(errorMsg: String) {
        val object1 = JSONObject(errorMsg)
        phone = object1.optString("phone")
        email = object1.optString("email")
        emailMask = object1.optString("email_mask")
        phoneMask = object1.optString("phone_mask")
        val phoneSplitObj = object1.optJSONObject("phone_split")
        val localCode = phoneSplitObj?.optInt("country_code")
        phoneNo = phoneSplitObj?.optString("phone").orEmpty()
        countryCode = localCode?.toString().orEmpty()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.ivBack.clickEvent {
            finish()
        }
        // Does nothing while item is null. Any type other than "email" goes to the phone screen.
        binding.tvCommit.clickEvent {
            item?.let {
                if (it.type == "email") {
                    PRhReverifyEmailActivity.jump(this, email, emailMask)
                } else {
                    PRhReverifyPhoneActivity.jump(this, countryCode, phoneNo, phoneMask)
                }
            }
        }
    }

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        // Throws if the extra is missing, so this screen must be started through jump.
        errorMsg = intent.getStringExtra(ERROR_PARAMS)!!
        parseErrorMsgDetail(errorMsg)
        binding.ivBack.fitStatusBar().pressEffect(this)
        binding.tvTitle.text = TranslateResource.getStringResources("yanzheng_method")
        binding.tvCommit.text = R.string.next_step.resToString()
        PressEffectUtil.addPressEffect(binding.tvCommit)
        binding.rvVerifyWay.layoutManager = LinearLayoutManager(this)
        binding.rvVerifyWay.addItemDecoration(SpacesItemDecoration(0, ScreenUtil.dp2px(20), false, false))
        binding.rvVerifyWay.adapter = adapter
        // Restyles rows only when a different row is tapped. The previously selected row is reset
        // through its current views, and the tapped view is marked selected.
        adapter.setOnItemClickListener { _, v, position ->
            // 更新选中状态
            if (adapter.selectPosition != position) {
                val selectedView = adapter.getViewByPosition(adapter.selectPosition, R.id.n4)
                if (selectedView != null) {
                    selectedView.setBackgroundResource(R.drawable.bg_verify_way_normal)
                    val img = adapter.getViewByPosition(adapter.selectPosition, R.id.iv_check)
                    val tvCode = adapter.getViewByPosition(adapter.selectPosition, R.id.tvTitle)
                    img?.let {
                        (it as ImageView).setImageResource(R.drawable.ic_verify_way_normal)
                    }
                    tvCode?.let {
                        (it as TextView).setTextColor(ContextCompat.getColor(context, R.color.gray_3))
                    }
                } else {
                    // The old row has no view on screen, so the adapter is asked to rebind it
                    // instead of restyling it here.
                    adapter.notifyItemChanged(adapter.selectPosition)
                }
                v.findViewById<TextView>(R.id.tvTitle).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.main_color_purple
                    )
                )
                v.setBackgroundResource(R.drawable.bg_verify_way_select)
                v.findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.ic_verify_way_select)
                // Updated only after the lookups above, because those use the previous position to
                // find the old row.
                adapter.selectPosition = position
            }
            // Runs on every tap, including a tap on the already selected row.
            item = adapter.getItem(position)
        }
    }

    override fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this))
        val uiEvent = viewModel.uiEvent
        lifecycleScope.launch {
            uiEvent.collect { registerUiEvent(it) }
        }

        // Email is row 0 and phone is row 1. Each row shows its mask when the mask is non-empty,
        // otherwise the raw value. For example, an empty email_mask shows the full email.
        val list = arrayListOf<VerifyWayEntity>()
        list.add(
            VerifyWayEntity(
                "email",
                TranslateResource.getStringResources("yanzheng_youxiang"),
                email.takeIf { emailMask.isEmpty() } ?: emailMask
            )
        )
        list.add(
            VerifyWayEntity(
                "phone",
                TranslateResource.getStringResources("yanzheng_mobile"),
                phone.takeIf { phoneMask.isEmpty() } ?: phoneMask
            )
        )
        adapter.setList(list)
        // Email is preselected, so pressing commit without tapping a row opens the email screen.
        adapter.selectPosition = 0
        item = adapter.getItem(0)
    }

    companion object {
        const val ERROR_PARAMS = "ERROR_PARAMS"
        /**
         * Passes the JSON string that parseErrorMsgDetail later reads.
         */
        fun jump(context: Context, json: String) {
            context.startActivity(Intent(context, PRhReVerifyChooseWayActivity::class.java).apply {
                putExtra(ERROR_PARAMS, json)
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the press effect that initView added to the commit button.
        PressEffectUtil.removePressEffect(binding.tvCommit)
    }

}
