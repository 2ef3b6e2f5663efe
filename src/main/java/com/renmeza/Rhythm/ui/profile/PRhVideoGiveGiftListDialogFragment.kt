/*
 * Shows, in a bottom-anchored dialog, the ranked list of users who tipped a given Dynamic.
 * newInstance puts the Dynamic into the fragment arguments. onCreateView inflates the binding and
 * wires the back button and RecyclerView. onViewCreated then reads the Dynamic back, builds the
 * API provider and calls loadData, which sets the title and fills the adapter from the rank
 * request. onStart sizes the window, and show replaces any earlier fragment with the same tag.
 */
package com.renmeza.Rhythm.ui.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.extension.onClick
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.widget.itemDecoration.SpacesItemDecoration
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentDialogVideoGiveGiftBinding
import com.renmeza.Rhythm.ui.profile.adapter.PRhVideoGiveGiftAdapter

class PRhVideoGiveGiftListDialogFragment : DialogFragment() {
    companion object {
        /**
         * Bundle key written by newInstance and read by onViewCreated; both must use the same key,
         * or loadData finds no Dynamic and returns early.
         */
        private const val DYNAMIC = "dynamic"

        @JvmStatic
        fun newInstance(
            dynamic: Dynamic
        ): PRhVideoGiveGiftListDialogFragment {
            val fragment = PRhVideoGiveGiftListDialogFragment()
            val args = Bundle()
            // Storing the Dynamic in arguments lets it be read again when the fragment is
            // recreated, which needs Dynamic to be Serializable.
            args.putSerializable(DYNAMIC, dynamic)
            fragment.setArguments(args)
            return fragment
        }
    }


    /**
     * Created once per fragment instance and kept across view recreation; initView attaches it to
     * each newly inflated RecyclerView.
     */
    private val adapter by lazy { PRhVideoGiveGiftAdapter() }
    /**
     * Stays null until onViewCreated, so the safe call in loadData skips the request if it runs
     * earlier.
     */
    private var apiProvider: UserApiProvider? = null
    private var dynamic: Dynamic? = null

    private var _binding: FragmentDialogVideoGiveGiftBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private fun initView() {
        binding.ivBack.onClick {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }

        binding.rvRewardGiftList.run {
            layoutManager = LinearLayoutManager(this@PRhVideoGiveGiftListDialogFragment.context)
            // Adds the 8dp vertical spacing once per RecyclerView, so repeated setup does not
            // stack the gaps.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacesItemDecoration(0, ScreenUtil.dp2px(8), false))
            }
            adapter = this@PRhVideoGiveGiftListDialogFragment.adapter
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadData() {
        val dyn = dynamic ?: return
        // The count is appended in brackets, e.g. a tip_user_count of 12 gives the translated
        // title followed by "(12)".
        binding.tvTitle.text = TranslateResource.getStringResources("reward_rank_title") + "(${dyn.tip_user_count})"
        // On success the adapter list is replaced with the response list; the failure callback is
        // empty, so on error the list keeps its current contents.
        apiProvider?.videoUserRank(dyn.id.toString(),
            { it ->
                adapter.setList(it.list)
            },
            { }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.hc)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogVideoGiveGiftBinding.inflate(inflater, container, false)
        val view = binding.root
        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            it.setCanceledOnTouchOutside(true)
            if (null != window) {
                val act = activity
                // Leaves the window unsized when the activity is gone or finishing.
                if (null == act || act.isDestroyed || act.isFinishing || act.windowManager == null) {
                    return
                }
                val params = window.attributes
                params.gravity = Gravity.BOTTOM
                params.width = FrameLayout.LayoutParams.MATCH_PARENT
                // Full width, and a fixed 446dp height converted to pixels, anchored to the
                // bottom.
                params.height = ScreenUtil.dp2px(446)
                window.attributes = params
                window.setDimAmount(0.1f)
                window.setWindowAnimations(R.style.hb)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before loadData below, or the rank request is skipped.
        apiProvider = UserApiProvider(context?.getLifecycleOwner())
        arguments?.let {
            dynamic = it.getSerializable(DYNAMIC) as Dynamic?
        }
        loadData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Removes an existing fragment with this tag so only one copy is shown;
        // commitAllowingStateLoss avoids throwing after state is saved.
        val prev = manager.findFragmentByTag(tag)
        if (prev != null) {
            val ft = manager.beginTransaction()
            ft.remove(prev)
            ft.commitAllowingStateLoss()
        }
        try {
            // super.show throws IllegalStateException once the manager has saved its state; the
            // exception is only logged and the dialog is not shown.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
