/*
 * Shows a bottom-anchored rating dialog that reports every way it closes to
 * DialogViewModel.ratePopResponse as an action plus the star score. A submit above 3 stars reports
 * "score" and opens the Play Store page. A lower submit swaps to a second panel offering feedback
 * ("ticket") or later ("close"). The view binding exists only between onCreateView and
 * onDestroyView. show() first removes any fragment already registered under the same tag.
 */
package com.renmeza.Rhythm.ui.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.mivotec.chat.refactor.viewModel.DialogViewModel
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.simpleratingbar.OnRatingChangedListener
import com.model.SystemSkinModel
import com.noober.background.drawable.DrawableCreator
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragemntDialogScoreBinding

/**
 * 底部-产品评分 Dialog
 */
class PRhScoreDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): PRhScoreDialogFragment {
            val dialog = PRhScoreDialogFragment()
            return dialog
        }
    }

    private var _binding: FragemntDialogScoreBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private val viewModel: DialogViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    private fun initView(){
        binding.tvTitle.text = TranslateResource.getStringResources("like_mimi")
        binding.tvContent.text = TranslateResource.getStringResources("rate_us")
        binding.tvCancel.text = TranslateResource.getStringResources("cancel")
        binding.tvConfirm.text = TranslateResource.getStringResources("submit")
        binding.tvProposal.text = TranslateResource.getStringResources("give_advice")
        binding.tvWantToRant.text = TranslateResource.getStringResources("want_to_rant")
        binding.tvTellYouLater.text = TranslateResource.getStringResources("tell_you_later")

        // Each inflation starts on the rating panel, and the proposal panel stays hidden until a
        // submit at 3 stars or fewer.
        binding.clItem.visibility = View.VISIBLE
        binding.clProposal.visibility = View.GONE

        // The submit button starts in the grey look that the listener below uses for a zero
        // rating.
        val shape = DrawableCreator.Builder()
            .setCornersRadius(ScreenUtil.dp2px(2).toFloat())
            .setSolidColor(Color.parseColor("#F7F7F7"))
            .build()
        binding.tvConfirm.background = shape
        binding.ratingBar.setOnRatingChangedListener(object: OnRatingChangedListener {
            override fun onRatingChange(oldRating: Float, newRating: Float) {
                // Any rating above zero turns submit green with white text, and zero restores the
                // grey look. The rating is also copied into ratingBarProposal, so the second panel
                // shows the same stars.
                if (newRating > 0){
                    val shape = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(2).toFloat())
                        .setSolidColor(Color.parseColor("#03976C"))
                        .build()
                    binding.tvConfirm.background = shape
                    binding.tvConfirm.setTextColor(Color.parseColor("#ffffff"))
                }else{
                    val shape = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(2).toFloat())
                        .setSolidColor(Color.parseColor("#F7F7F7"))
                        .build()
                    binding.tvConfirm.background = shape
                    binding.tvConfirm.setTextColor(Color.parseColor("#d5d5d5"))
                }
                binding.ratingBarProposal.rating = newRating
            }

        })

        binding.tvCancel.onClick {
            val param = mutableMapOf<String, String>()
            param["action"] = "close"
            // The score is truncated by toInt, so a rating of 3.5 is reported as "3".
            param["score"] = binding.ratingBar.rating.toInt().toString()
            viewModel.ratePopResponse(param)

            dismissAllowingStateLoss()
        }
        binding.tvConfirm.onClick {
            // Only ratings strictly above 3 take this path: 4 reports "score" and opens the store.
            // A rating of 3, 3.5 or 0 switches panels instead, reports nothing and leaves the
            // dialog open.
            if (binding.ratingBar.rating > 3){
                val param = mutableMapOf<String, String>()
                param["action"] = "score"
                param["score"] = binding.ratingBar.rating.toInt().toString()
                viewModel.ratePopResponse(param)
                toAppStore()
                dismissAllowingStateLoss()
            }else{
                binding.clItem.visibility = View.GONE
                binding.clProposal.visibility = View.VISIBLE
            }
        }

        binding.tvWantToRant.onClick {
            // The current skin value is read on each tap. The report is sent even when no
            // "feedback" entry exists.
            SystemSkinHelper.getSystemSkinModeLiveData().value?.let { skinModel ->
                val data = skinModel.pages.mime?.list4?.firstOrNull {
                    it.name == "feedback"
                }
                // The route uses the feedback entry's link with a fixed query suffix that begins
                // with "&". It runs only when both the action and CommonApp.iBridgeListener are
                // non-null.
                data?.action?.let { action ->
                    CommonApp.iBridgeListener?.routeUrl(binding.tvWantToRant.context, "${action.params.link}&type=opinion&sub_type_id=25")
                }
            }
            val param = mutableMapOf<String, String>()
            param["action"] = "ticket"
            param["score"] = binding.ratingBar.rating.toInt().toString()
            viewModel.ratePopResponse(param)
            dismissAllowingStateLoss()

        }

        binding.tvTellYouLater.onClick {
            val param = mutableMapOf<String, String>()
            param["action"] = "close"
            param["score"] = binding.ratingBar.rating.toInt().toString()
            viewModel.ratePopResponse(param)
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun toAppStore() {
        // Does nothing if the fragment is not attached to an activity.
        activity?.let {
            // setPackage limits the intent to the Play Store app. Without that app,
            // resolveActivity returns null and a toast is shown, with no browser fallback.
            val linkIntent: Intent = Intent(Intent.ACTION_VIEW).setPackage(
                "com.android.vending"
            )

            linkIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + it.packageName)
            if (linkIntent.resolveActivity(it.packageManager) != null) {
                startActivity(linkIntent)
            } else {
                ToastUtils.showToast("Please download google play store first.")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.hc)
        // Back presses do not dismiss the dialog, and onStart also blocks outside touches, so only
        // the buttons close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragemntDialogScoreBinding.inflate(inflater, container, false)
        val view = binding.root
        // initView must run after _binding is assigned, since every line in it goes through
        // binding.
        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            it.setCanceledOnTouchOutside(false)
            if (window != null) {
                val dm = DisplayMetrics()
                if (activity != null && activity?.windowManager != null) {
                    //设置窗口大小
                    val params = window.attributes
                    // Anchors the window to the bottom at full screen width with content height,
                    // and dims what lies behind it to 0.6.
                    params.gravity = Gravity.BOTTOM
                    params.width = ScreenUtil.getScreenWidth()
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                    window.attributes = params
                    window.setDimAmount(0.6f)
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Removes an existing dialog under the same tag so that repeated show calls replace it
        // rather than stack it. The removal is committed even if state has already been saved.
        manager.findFragmentByTag(tag)?.let {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.remove(it)
            ft.commitAllowingStateLoss()
        }
        try {
            // If super.show throws IllegalStateException, the exception is only printed and the
            // dialog simply does not appear.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
