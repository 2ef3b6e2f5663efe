/*
 * Shows the PK jackpot winner's nickname, avatar, winning score and up to three ranking avatars,
 * with a button to claim the reward. newInstance stores a PkInfoEntity in the arguments, and
 * onViewCreated reads it back before loadData fills the views. The claim button is wired in
 * onCreateView and collects the reward flow from MultiPkViewModel: success dismisses the dialog,
 * while failure shows a toast and makes the dialog cancelable. onStart fixes the window at 300×468
 * dp, centered with a 0.6 dim, and show replaces any fragment already under the same tag.
 */
package com.mivotec.chat.livewidget.view.pk

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.databinding.FragemntDialogPkJackpotResultBinding
import com.mivotec.chat.livewidget.viewmodel.MultiPkViewModel
import com.belviria.common.ToastUtils
import com.belviria.common.extension.onClick
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.Info
import com.model.PkInfoEntity
import kotlinx.coroutines.launch

/**
 * PK 奖池开奖，结果弹窗
 */
class PkJackpotResultDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(pkInfoEntity: PkInfoEntity)=PkJackpotResultDialogFragment().apply {
            arguments=Bundle().apply {
                // The key "pkInfoEntity" must match the one read back in onViewCreated, or the
                // dialog stays empty.
                putSerializable("pkInfoEntity",pkInfoEntity)
            }
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so each dialog instance gets its own
     * MultiPkViewModel.
     */
    private val viewModel: MultiPkViewModel by viewModels()

    private var _binding: FragemntDialogPkJackpotResultBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Null when the arguments lack the entity, and then loadData fills nothing.
     */
    private var pkInfoEntity: PkInfoEntity?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.dialog)
        // Back cannot close the dialog until a claim fails, and onStart also blocks outside
        // touches, so only tvNext dismisses it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragemntDialogPkJackpotResultBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // initView must run after binding is inflated above, because it touches binding views.
        initView()
        return root
    }

    private fun initView(){

        binding.tvNext.text= TranslateResource.getStringResources("gift_blind_receive")

        binding.tvNext.onClick {
            // Each tap launches its own collection in the fragment's lifecycleScope, which is
            // cancelled when the fragment is destroyed.
            lifecycleScope.launch {
                viewModel.livePkPickReward().collect {
                    // A success shows a toast and closes the dialog. A failure shows a toast and
                    // keeps the dialog open so the claim can be tried again, and Back closes it.
                    if(it is NetworkResult.SuccessResult){
                        // Exceptions from the toast or the dismissal are logged rather than thrown
                        // out of the collector.
                        kotlin.runCatching {
                            val data=it.data
                            ToastUtils.showToast(TranslateResource.getStringResources("receive_success"))

                            // isAdded prevents dismissing a fragment that detached before the
                            // response arrived.
                            if (isAdded){
                                dismissAllowingStateLoss()
                            }

                        }.onFailure {
                            it.printStackTrace()
                            GiftProvider.bridge.writerLog("request Error: $it")
                        }
                    }
                    if(it is NetworkResult.FailedResult){
                        val throwable=it.throwable
                        GiftProvider.bridge.writerLog("request Error: $throwable")
                        if (isAdded){
                            // The ApiException message is used when it is non-empty; a null or
                            // empty message, or any other exception type, falls back to the
                            // "state_net_bad" text.
                            ToastUtils.showToast((throwable as? ApiException)?.errorMsg?.ifEmpty { null }
                                ?: TranslateResource.getStringResources("state_net_bad"))
                            isCancelable = true
                        }
                    }
                }
            }
        }
        // context is null once the fragment is detached, and then the background images are
        // skipped.
        context?.apply {
            ImageLoader.displayImage(this, DrawableResources.bg_pk_jackpot_result, binding.ivBg)
            ImageLoader.displayImage(this, DrawableResources.ic_avatar_pk_jackpot_result, binding.ivAvatarBg)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views after the view is destroyed; using binding after this point throws.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val window = this.window
            // Outside touches never close the dialog, whatever isCancelable is.
            setCanceledOnTouchOutside(false)
            if (null != window) {
                val dm = DisplayMetrics()
                val windowManager = activity?.windowManager
                // Size and dim are applied only when the hosting activity's windowManager is
                // available.
                windowManager?.let {
                    val params = window.attributes
                    params.gravity = Gravity.CENTER
                    params.width = ScreenUtil.dp2px(300)
                    params.height =ScreenUtil.dp2px(468)
                    window.attributes = params
                    window.setDimAmount(0.6f)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            // The nullable cast turns a missing key into null instead of a crash.
            pkInfoEntity=getSerializable("pkInfoEntity") as PkInfoEntity?
        }
        // Runs here rather than in onCreate because loadData writes to binding views.
        loadData()

    }


    private fun loadData(){
        pkInfoEntity?.apply {
            var info:Info?=null
            // The winner is whichever side's user id equals prizePool.winnerId, with info1 checked
            // first. If neither side matches, nothing is shown. If prizePool is null and
            // info1.user?.id is also null, both sides compare as null, so info1 is picked.
            if (prizePool?.winnerId==info1.user?.id ){
                info=info1
            }else
                    if (prizePool?.winnerId==info2.user?.id ){
                        info=info2
                    }
            if (info==null) return
            val user=info.user
            // Missing nickname or avatar values become empty strings.
            binding.tvNickname.text=user?.nickname?:""
            ImageLoader.displayImage(
                this@PkJackpotResultDialogFragment, user?.avatar?:"", binding.ivAvatar,
                168,168, false
            )
            binding.tvContent.typeface=FontsUtil.dDINExpBold
            binding.tvContent.text= OtherUtils.format3Num(prizePool?.winScore?:"")
            // All three rank slots are hidden first, so only slots with an avatar reappear. For
            // example, a list of two avatars shows slots 1 and 2 and leaves slot 3 hidden.
            binding.ivRankFrame1.visibility= View.GONE
            binding.ivAvatarRank1.visibility= View.GONE
            binding.ivRankFrame2.visibility= View.GONE
            binding.ivAvatarRank2.visibility= View.GONE
            binding.ivRankFrame3.visibility= View.GONE
            binding.ivAvatarRank3.visibility= View.GONE
            // Only indices 0 to 2 map to slots, and later avatars are ignored.
            info.avatars?.forEachIndexed { position, s ->
                if (position==0){
                    binding.ivRankFrame1.visibility= View.VISIBLE
                    binding.ivAvatarRank1.visibility= View.VISIBLE
                    ImageLoader.displayImage(
                        this@PkJackpotResultDialogFragment, s, binding.ivAvatarRank1,
                        168,168, false
                    )
                }else if (position==1){
                    binding.ivRankFrame2.visibility= View.VISIBLE
                    binding.ivAvatarRank2.visibility= View.VISIBLE
                    ImageLoader.displayImage(
                        this@PkJackpotResultDialogFragment, s, binding.ivAvatarRank2,
                        168,168, false
                    )
                }else if (position==2){
                    binding.ivRankFrame3.visibility= View.VISIBLE
                    binding.ivAvatarRank3.visibility= View.VISIBLE
                    ImageLoader.displayImage(
                        this@PkJackpotResultDialogFragment, s, binding.ivAvatarRank3,
                        168,168, false
                    )
                }
            }
        }
    }



    /**
     * Removing a fragment already under this tag prevents two copies from stacking. super.show
     * commits normally and throws IllegalStateException after the state is saved. That exception
     * is caught and printed, so in that case the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.findFragmentByTag(tag)?.let {
            manager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException){
            e.printStackTrace()
        }

    }
}
