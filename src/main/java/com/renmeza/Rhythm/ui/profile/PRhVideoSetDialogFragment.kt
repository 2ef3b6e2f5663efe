/*
 * Lets the user choose, in a bottom dialog, whether a video Dynamic is visible to everyone or
 * hidden. Two toggle buttons are kept mutually exclusive, and loadData sets their starting state
 * from the Dynamic's hidden flag. Confirming sends the id and the chosen flag through videoHide.
 * On success it records the flag on the fragment's Dynamic, dismisses the dialog and sends an
 * in-app "changeVideoShowStatus" broadcast. onCreateView builds the views and handlers first;
 * onViewCreated then reads the arguments, creates the provider and calls loadData.
 */
package com.renmeza.Rhythm.ui.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belviria.common.extension.onClick
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentDialogVideoSetBinding

class PRhVideoSetDialogFragment : DialogFragment() {
    companion object {
        private const val DYNAMIC = "dynamic"

        @JvmStatic
        fun newInstance(
            dynamic: Dynamic
        ): PRhVideoSetDialogFragment {
            val fragment = PRhVideoSetDialogFragment()
            val args = Bundle()
            args.putSerializable(DYNAMIC, dynamic)
            fragment.setArguments(args)
            return fragment
        }
    }

    private var apiProvider: MessageApiProvider? = null

    /**
     * Read from the arguments in onViewCreated; while it is null the confirm button does nothing.
     */
    private var dynamic: Dynamic? = null

    private var _binding: FragmentDialogVideoSetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private fun initView() {
        // All labels come from TranslateResource keys rather than layout text.
        binding.tvTitle.text = TranslateResource.getStringResources("setting_up")
        binding.tvContent.text = TranslateResource.getStringResources("video_pop_tip")
        binding.tvAllVisible.text = TranslateResource.getStringResources("video_pop_everyone")
        binding.tvGone.text = TranslateResource.getStringResources("video_pop_hide")
        binding.tvNext.text = TranslateResource.getStringResources("ok")

        binding.ivBack.onClick {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }

        binding.tbtnAllVisible.onClick {
            // Each click sets the other toggle to the opposite state, so exactly one stays
            // checked. Even clicking an already checked toggle unchecks it and checks the other.
            binding.tbtnGone.isChecked = !binding.tbtnAllVisible.isChecked
        }

        binding.tbtnGone.onClick {
            binding.tbtnAllVisible.isChecked = !binding.tbtnGone.isChecked
        }

        binding.tvNext.onClick {
            //确定
            dynamic?.let { it ->
                val status = when {
                    // "0" means visible to everyone and "1" means hidden, matching loadData's
                    // reading of hidden == 1.
                    binding.tbtnAllVisible.isChecked -> "0"
                    else -> "1"
                }
                val map = mutableMapOf(
                    Pair("id", it.id.toString()),
                    Pair("hidden", status)
                )

                // The failure callback is empty, so on error the dialog stays open and nothing
                // changes.
                apiProvider?.videoHide(map,
                    { _ ->
                        dynamic?.hidden = status.toInt()
                        // The response can arrive after the fragment is detached; the guard skips
                        // dismissing in that case.
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                        // If the fragment no longer has a context, no broadcast is sent even
                        // though the request succeeded.
                        context?.let {
                            // setPackage limits delivery to receivers in this app's own package.
                            val intent = Intent("changeVideoShowStatus").setPackage(it.packageName)
                            it.sendBroadcast(intent)
                        }
                    },
                    { }
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadData() {
        dynamic?.let {
            // Only hidden == 1 checks the hide toggle; 0 or any other value checks "everyone".
            binding.tbtnAllVisible.isChecked = it.hidden != 1
            binding.tbtnGone.isChecked = it.hidden == 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.hc)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogVideoSetBinding.inflate(inflater, container, false)
        val view = binding.root
        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so they are not held after destruction.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            it.setCanceledOnTouchOutside(true)
            if (null != window) {
                val act = activity
                // Skips sizing the window when the activity is missing or finishing.
                if (null == act || act.isDestroyed || act.isFinishing || act.windowManager == null) {
                    return
                }
                val params = window.attributes
                params.gravity = Gravity.BOTTOM
                params.width = FrameLayout.LayoutParams.MATCH_PARENT
                // Full width with a fixed 360dp height, anchored to the bottom.
                params.height = ScreenUtil.dp2px(360)
                window.attributes = params
                window.setDimAmount(0.1f)
                window.setWindowAnimations(R.style.hb)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            dynamic = it.getSerializable(DYNAMIC) as Dynamic?
        }
        // Created before loadData, and later used by the confirm handler set up in initView.
        apiProvider = MessageApiProvider(activity)
        loadData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Removes any fragment already using this tag so two copies are not stacked.
        val prev = manager.findFragmentByTag(tag)
        if (prev != null) {
            val ft = manager.beginTransaction()
            ft.remove(prev)
            ft.commitAllowingStateLoss()
        }
        try {
            // Throws IllegalStateException once state is saved; it is only logged and the dialog
            // is not shown.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
