/*
 * Lets the user choose email or phone as the way to reset a password, then opens the next screen.
 * A caller starts it through jump, which passes the login parameters as a parcelable extra.
 * initView reads them into bean, and initViewModel builds the two options from bean, so initView
 * must run first. The adapter's selectPosition and the item field both track the choice. Tapping a
 * row restyles the old and new rows. Commit copies the parameters with loginType "resetPwd" and
 * opens either the code step or a screen for entering the missing email or phone.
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
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.api.entity.VerifyWayEntity
import com.renmeza.Rhythm.databinding.ActivityLoginReverifyWayBinding
import com.renmeza.Rhythm.ui.login.adapter.PRhVerifyWayAdapter
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhBindViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch

class PRhVerifyWayActivity : PRhBaseNewActivity() {
    private val binding by PRhActivityViewBindingDelegate(this, ActivityLoginReverifyWayBinding::class.java)
    private val viewModel by viewModels<PRhBindViewModel>()
    private val adapter by lazy { PRhVerifyWayAdapter() }
    /**
     * Set only in initView from the launching intent; reading it earlier throws.
     */
    private lateinit var bean: PRhLoginParamsBean
    /**
     * The chosen option; it stays null until initViewModel selects index 0, and commit does
     * nothing while it is null.
     */
    private var item: VerifyWayEntity? = null

    companion object {
        const val LOGIN_PARAMS = "loginParams"

        /**
         * initView needs this extra and crashes through !! without it, so start this screen only
         * through jump.
         */
        fun jump(context: Context, bean: PRhLoginParamsBean) {
            context.startActivity(Intent(context, PRhVerifyWayActivity::class.java).apply {
                putExtra(LOGIN_PARAMS, bean)
            })
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.ivBack.clickEvent {
            finish()
        }
        binding.tvCommit.clickEvent {
            item?.let { verifyWayEntity ->
                val resetBean = bean.copy(loginType = "resetPwd")

                // Any type other than "email" falls through to the phone branch.
                if (verifyWayEntity.type == "email") {
                    // 使用邮件重置密码
                    if (resetBean.email.isNotEmpty()) {
                        // A known email goes straight to the email reset step; an empty email
                        // first opens the screen to enter one.
                        PRhLoginRegisterActivity.jump(this, UseForWhat.ResetPwd.ByEmail, resetBean)
                    } else {
                        PRhWriteEmailActivity.jump(this, resetBean)
                    }
                } else {
                    // 使用手机号重置密码
                    if (resetBean.phone.isNotEmpty()) {
                        PRhLoginRegisterActivity.jump(this, UseForWhat.ResetPwd.ByPhone, resetBean)
                    } else {
                        PRhWritePhoneActivity.jump(this, resetBean)
                    }
                }
            }
        }
    }

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        // The !! throws if the screen was started without LOGIN_PARAMS.
        bean = intent.getParcelableExtra<PRhLoginParamsBean>(LOGIN_PARAMS)!!

        binding.ivBack.fitStatusBar().pressEffect(this)
        binding.tvTitle.text = TranslateResource.getStringResources("yanzheng_method")
        binding.tvCommit.text = R.string.next_step.resToString()
        PressEffectUtil.addPressEffect(binding.tvCommit)

        binding.rvVerifyWay.layoutManager = LinearLayoutManager(this)
        binding.rvVerifyWay.addItemDecoration(
            SpacesItemDecoration(
                0, ScreenUtil.dp2px(20), false, false
            )
        )
        binding.rvVerifyWay.adapter = adapter
        // Rows are restyled by hand rather than rebinding the whole list. Only the old and the
        // tapped row change.
        adapter.setOnItemClickListener { _, view, position ->
            if (adapter.selectPosition != position) {
                //移除之前选中的
                adapter.getViewByPosition(adapter.selectPosition, R.id.n4)?.apply {
                    // getViewByPosition returns a view only for a row on screen, so only such a
                    // row is restyled here. An off-screen row is just marked changed with
                    // notifyItemChanged.
                    setBackgroundResource(R.drawable.bg_verify_way_normal)
                    (adapter.getViewByPosition(adapter.selectPosition, R.id.iv_check) as ImageView?)?.apply {
                        setImageResource(R.drawable.ic_verify_way_normal)
                    }
                    (adapter.getViewByPosition(adapter.selectPosition, R.id.tvTitle) as TextView?)?.apply {
                        setTextColor(ContextCompat.getColor(this@PRhVerifyWayActivity.context, R.color.gray_3))
                    }
                } ?: run {
                    //不在屏幕内
                    adapter.notifyItemChanged(adapter.selectPosition)
                }
                view.findViewById<TextView>(R.id.tvTitle)
                    .setTextColor(ContextCompat.getColor(context, R.color.main_color_purple))
                view.setBackgroundResource(R.drawable.bg_verify_way_select)
                view.findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.ic_verify_way_select)
                // Updated last, because the restyling above still needs the old index.
                adapter.selectPosition = position
            }
            // Runs even when the same row is tapped again, so item always matches the tapped row.
            item = adapter.getItem(position)
        }
    }

    override fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this))
        // 监听ViewModel的UiEvent
        lifecycleScope.launch {
            // Each event from the view model is passed to registerUiEvent for as long as
            // lifecycleScope is active.
            viewModel.uiEvent.collect { event ->
                registerUiEvent(event)
            }
        }

        // 添加验证方式选项
        val list = arrayListOf<VerifyWayEntity>().apply {
            // Email is added first, so it sits at index 0 and is the default choice. The shown
            // value is the masked address, or the raw address when the mask is empty.
            add(
                VerifyWayEntity(
                    "email", TranslateResource.getStringResources("yanzheng_youxiang"),
                    bean.emailMask.ifEmpty { bean.email }
                )
            )
            add(
                VerifyWayEntity(
                    "phone", TranslateResource.getStringResources("yanzheng_mobile"),
                    bean.phoneMask.ifEmpty { bean.phone }
                )
            )
        }
        adapter.setList(list)
        // The default is email, so commit works even if the user never taps a row.
        adapter.selectPosition = 0
        item = adapter.getItem(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addPressEffect call in initView.
        PressEffectUtil.removePressEffect(binding.tvCommit)
    }
}
