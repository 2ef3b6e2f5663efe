/*
 * Shows a bottom-sheet dialog that toggles the user's incognito (stealth) access. After the view
 * is created, initDatas loads the current stealth flag and VIP level; the response sets the button
 * label and the two flags isStealth and isCanIncognito. Tapping the button then either opens a VIP
 * upsell prompt or calls setIncognito, which sends the opposite of the loaded stealth state. Both
 * requests dismiss the dialog when they fail, and a successful toggle dismisses it too.
 */
package com.renmeza.Rhythm.tools.myview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.pop.SelectDialog
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogIncognitoAccessBinding
import com.renmeza.Rhythm.ui.mine.vip.VipGuardActivity

class PRhIncognitoAccessDialog:BaseDialogFragment() {
    companion object {
        /**
         * Adds the dialog to the activity's fragment manager under a fixed tag.
         */
        fun show(context: AppCompatActivity) {
            PRhIncognitoAccessDialog().show(
                context.supportFragmentManager,
                "PRhIncognitoAccessDialog"
            )
        }
    }

    /**
     * Holds the stealth state last loaded from the server; setIncognito sends its inverse.
     */
    private var isStealth=false
    /**
     * Stays false until initDatas succeeds, so a tap before the response arrives takes the VIP
     * prompt path.
     */
    private var isCanIncognito=false
    private lateinit var binding:DialogIncognitoAccessBinding

    override fun getRootView(): View {
        // The binding is assigned here, and initView and initDatas both read it afterwards.
        binding= DialogIncognitoAccessBinding.inflate(layoutInflater)
        return  binding.root
    }

    override fun isBottomShow(): Boolean {
        return true
    }

    override fun setDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setDialogHeight(): Int {
        // The sheet height is fixed at 290dp and converted to pixels.
        return ScreenUtil.dp2px(290)
    }

    override fun initView() {
        binding.ivClose.onClick { dismiss() }
        binding.sureAccess.onClick {
            // A user without the required VIP level gets a prompt to buy VIP instead of the
            // toggle.
            if(!isCanIncognito){
               activity?.let {
                   SelectDialog.Builder(it)
                       .setTitle("")
                       .setMessage(TranslateResource.getStringResources("vip_can"))
                       .setCancelable(true)
                       .setNegativeButtonText(TranslateResource.getStringResources(R.string.cancel))
                       .setPositiveButtonText(TranslateResource.getStringResources("get_vip"))
                       .setListener{ position, _ ->
                           if (position==SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED){
                               // The prompt was built with the hosting activity, so the VIP screen
                               // is launched from that activity.
                               VipGuardActivity.toVip(it,1)
                           }
                       }.build().show()
                   // The incognito sheet closes as soon as the prompt is shown, whichever button
                   // is later pressed.
                   dismiss()
               }
            }else{
                setIncognito()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDatas()
    }

    fun initDatas(){
        // Asks only for the stealth flag and the VIP data, and the two field names are joined with
        // a pipe.
        RetrofitManager.getService(BaseApiService::class.java)?.getUserInfoIncognitoAccess("is_stealth|vip_data")?.let {
            RetrofitManager.performRequest(it,object :NetSubscriber<Any>(){
                override fun onNextEvent(t: Any) {
                    val userInfo=t as BaseResponse<*>
                    binding.tvTips.text=TranslateResource.getStringResources("visited_homepage")
                    // Stealth counts as on only when the field equals the string "1"; null data or
                    // any other value counts as off.
                    if ((userInfo.data as UserInfo?)?.is_stealth=="1"){
                        binding.sureAccess.text=TranslateResource.getStringResources("turn_off_access")
                        isStealth=true
                    }else{
                        binding.sureAccess.text=TranslateResource.getStringResources("turn_on_access")
                        isStealth=false
                    }
                    // A level of "2" or higher allows the toggle; "1" gives 1, which is below 2,
                    // and a missing level falls back to 0, so both are refused.
                    isCanIncognito=((userInfo.data as UserInfo?)?.vipData?.level?.toIntFix()?:0) >=2
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // If the state cannot be loaded, the dialog closes rather than staying open
                    // with unset flags.
                    dismiss()
                }
            },true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    fun setIncognito(){
        val map= linkedMapOf<String,String>()
        map["stealth"]="stealth"
        // Inverts the loaded state: currently stealthed sends "0" (turn off), otherwise "1" (turn
        // on).
        map["isStealth"]=if (isStealth) "0" else "1"
        RetrofitManager.getService(BaseApiService::class.java)?.settingCreate(map)?.let {
            RetrofitManager.performRequest(it,object :NetSubscriber<Any>(){
                override fun onNextEvent(t: Any) {
                    ToastUtils.showToast(
                        if (isStealth) TranslateResource.getStringResources("succed")
                        else TranslateResource.getStringResources("succed")
                    )
                    // The dialog closes after success, so the next opening reloads the fresh
                    // state.
                    dismiss()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismiss()
                }
            },true, null, Lifecycle.Event.ON_DESTROY)
        }
    }
}
