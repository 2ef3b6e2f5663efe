/*
 * Shows a bottom-anchored dialog with a title, rule text and a close button. Its text comes from
 * TranslateResource lookups by string key. The view binding lives only from onCreateView to
 * onDestroyView. onStart resizes the window to full width and a fixed height, but only while the
 * host activity is alive. show() drops any fragment already under the same tag before adding this
 * one.
 */
package com.renmeza.Rhythm.ui.themeevent

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogThemeEventRecommendRuleBinding

class PRhThemeEventRecommendRuleDialog : DialogFragment() {

    private var _binding: DialogThemeEventRecommendRuleBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView span, because _binding is null
     * there.
     */
    private val binding: DialogThemeEventRecommendRuleBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.hc)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogThemeEventRecommendRuleBinding.inflate(inflater, container, false)
        val view = binding.root
        // initView runs only after _binding is set on the line above.
        initView()
        return view
    }

    private fun initView() {
        binding.tvTitle.text = TranslateResource.getStringResources("activity_vote_rule")
        binding.tvRule.text = TranslateResource.getStringResources("microphone_join_rule")
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy
        // reachable.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val window = dialog.window
            dialog.setCanceledOnTouchOutside(true)

            window?.let { win ->
                activity?.let { activity ->
                    if (activity.isDestroyed || activity.isFinishing || activity.windowManager == null) return
                    val layoutParams = win.attributes
                    layoutParams.gravity = Gravity.BOTTOM
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // ScreenUtil turns 360 dp into pixels, so the height is fixed whatever the
                    // content.
                    layoutParams.height = ScreenUtil.dp2px(360)
                    win.attributes = layoutParams
                    win.setDimAmount(0.1f)
                    win.setWindowAnimations(R.style.hb)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Remove a previously shown instance with the same tag before showing again
        val oldFragment = manager.findFragmentByTag(tag)
        if (oldFragment != null) {
            val transaction = manager.beginTransaction()
            transaction.remove(oldFragment)
            // The removal is a separate commit, so it is not held back if state is already saved.
            transaction.commitAllowingStateLoss()
        }

        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PRhThemeEventRecommendRuleDialog {
            val fragment = PRhThemeEventRecommendRuleDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
