/*
 * Shows the PK prize pool rules as translated text, with one button that closes the dialog. The
 * binding exists only from onCreateView to onDestroyView, where it is created, filled by initView
 * and then cleared. onStart fixes the window to a centered 280 by 340 dp box with a 0.6 dim. show
 * first removes any fragment already under the same tag, so a new copy replaces the old one
 * instead of stacking.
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
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.databinding.FragemntDialogPkJackpotRuleBinding
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource

class PkJackpotRuleDialogFragment : DialogFragment() {
    private var _binding: FragemntDialogPkJackpotRuleBinding? = null
    /**
     * The non-null assertion throws if the binding is read before onCreateView or after
     * onDestroyView.
     */
    private val binding: FragemntDialogPkJackpotRuleBinding
        get() = _binding!!

    private fun initView() {
        binding.tvTitle.text = TranslateResource.getStringResources("multipk_rule_topic")
        binding.tvNext.text = TranslateResource.getStringResources("liveroom_msgsetting_iknow")
        binding.tvContent.text = TranslateResource.getStringResources("pk_prizepool_rule")
        binding.tvNext.onClick {
            dismissAllowingStateLoss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.dialog)
        // Unlike the kill notice dialog, this one closes on back, and onStart also lets an outside
        // touch close it.
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragemntDialogPkJackpotRuleBinding.inflate(inflater, container, false)
        val rootView = binding.root
        initView()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            dialog.setCanceledOnTouchOutside(true)
            if (window != null) {
                val dm = DisplayMetrics()
                // The size, gravity and dim are applied only while the fragment has an activity
                // with a window manager; otherwise the window keeps its defaults.
                activity?.windowManager?.let {
                    val windowParams = window.attributes
                    windowParams.gravity = Gravity.CENTER
                    windowParams.width = ScreenUtil.dp2px(280)
                    windowParams.height = ScreenUtil.dp2px(340)
                    window.attributes = windowParams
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
        // Removes a previous instance with this tag, committing even after state is saved, so only
        // the new dialog remains.
        manager.findFragmentByTag(tag)?.let {
            with(manager.beginTransaction()) {
                remove(it)
                commitAllowingStateLoss()
            }
        }
        // The show transaction can throw IllegalStateException, for example once the host has
        // saved its state; the exception is printed and the dialog is simply not shown.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = PkJackpotRuleDialogFragment()
    }
}
