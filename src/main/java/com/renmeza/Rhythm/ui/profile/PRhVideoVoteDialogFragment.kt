/*
 * Shows a bottom-anchored dialog where the user spends coins to vote for a video post, and can
 * optionally follow its author first. newInstance packs the Dynamic and VoteDataEntity into the
 * arguments bundle. onCreateView inflates the binding and sets the translated labels.
 * onViewCreated reads the two values back, creates the API provider and calls loadData, which
 * binds the coin amount and wires the coin button. A successful vote changes the shared item,
 * posts it to PRhVideoDetailActivity.videoDetailLiveData and closes the dialog.
 */
package com.renmeza.Rhythm.ui.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belviria.common.extension.onClick
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.Dynamic
import com.model.VoteDataEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentDialogVideoVoteBinding
import com.renmeza.Rhythm.ui.dynamic.video.detail.PRhVideoDetailActivity
import kotlin.jvm.JvmStatic

/**
 * PRh video vote dialog fragment.
 *
 */
class PRhVideoVoteDialogFragment : DialogFragment() {

    companion object {
        private const val DYNAMIC = "dynamic"
        private const val VOTEDATAENTITY = "voteDataEntity"

        /**
         * Both values go into the arguments bundle rather than fields, so they are restored when
         * the fragment is recreated; both types must be Serializable for putSerializable to accept
         * them.
         */
        @JvmStatic
        fun newInstance(dynamic: Dynamic, voteDataEntity: VoteDataEntity): PRhVideoVoteDialogFragment {

            val fragment = PRhVideoVoteDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(DYNAMIC, dynamic)
            bundle.putSerializable(VOTEDATAENTITY, voteDataEntity)
            fragment.arguments = bundle
            return fragment

        }
    }

    private var dynamic: Dynamic? = null
    private var voteDataEntity: VoteDataEntity? = null
    private var _binding: FragmentDialogVideoVoteBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView or
     * after onDestroyView.
     */
    private val binding: FragmentDialogVideoVoteBinding
        get() = checkNotNull(_binding)

    /**
     * Stays null until onViewCreated, and every call uses ?., so a request made before then does
     * nothing.
     */
    private var apiProvider: IndexDynamicApiProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects the dialog if called before it is built, which is why it sits in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.hc)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogVideoVoteBinding.inflate(inflater, container, false)
        val root = binding.getRoot()
        initView()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The press effect is removed before _binding is cleared, because the binding getter would
        // throw after that.
        val pressEffectViewAuthor = binding.llCoin
        PressEffectUtil.removePressEffect(pressEffectViewAuthor)

        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            dialog.setCanceledOnTouchOutside(true)
            if (window != null) {
                val activity = activity
                // The window is only resized while the host activity is alive. It is then full
                // width, 360 dp tall, pinned to the bottom, and uses a light 0.1 dim.
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    if (activity.windowManager != null) {
                        val wlp = window.attributes
                        wlp.gravity = Gravity.BOTTOM
                        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                        wlp.height = ScreenUtil.dp2px(360)
                        window.attributes = wlp
                        window.setDimAmount(0.1f)
                        window.setWindowAnimations(R.style.hb)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argument = arguments
        if (argument != null) {
            // A missing key yields null, and loadData then returns early, leaving the coin button
            // without a click handler.
            dynamic = argument.getSerializable(DYNAMIC) as Dynamic?
            voteDataEntity = argument.getSerializable(VOTEDATAENTITY) as VoteDataEntity?
        }

        apiProvider = IndexDynamicApiProvider(activity)
        loadData()

    }

    /**
     * Runs inside onCreateView, before the arguments are read, so it only sets data-independent
     * labels and the close action.
     */
    private fun initView() {
        binding.tvTitle.text = TranslateResource.getStringResources("diwali_vote_give")
        binding.checkboxFav.text = TranslateResource.getStringResources("op_server_follow")
        binding.ivBack.onClick {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Show.
     *
     * @param manager the manager
     * @param tag     the tag
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // A fragment already shown under the same tag is removed first, so repeated calls do not
        // stack two dialogs.
        val fragment = manager.findFragmentByTag(tag)
        if (fragment != null) {
            val ft = manager.beginTransaction()
            ft.remove(fragment)
            ft.commitAllowingStateLoss()
        }
        // super.show throws IllegalStateException after the host has saved its state; here that
        // error is logged and the dialog is simply not shown.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadData() {
        if (dynamic == null || voteDataEntity == null) return
        // When isFav is 1 the follow checkbox is hidden. Any other value shows it, ticked by
        // default, so voting also follows unless the user unticks it.
        if (voteDataEntity!!.isFav == 1) {
            binding.checkboxFav.visibility = View.GONE
        } else {
            binding.checkboxFav.visibility = View.VISIBLE
            binding.checkboxFav.isChecked = true
        }
        binding.tvCoin.typeface = FontsUtil.ddinExpBold
        binding.tvCoin.text = OtherUtils.format3Num(voteDataEntity!!.coins)
        binding.llCoin.onClick {
            // The follow request is sent only when isFav() is 0 and the checkbox is ticked. The vote
            // runs only after the follow succeeds, so a failed follow sends no vote.
            if (voteDataEntity!!.isFav == 0 && binding.checkboxFav.isChecked) {
                val fuid = dynamic!!.uid.toString()
                val params: Map<String, String> = mutableMapOf("fuid" to fuid)
                // The failure callback is empty: the dialog stays open and no vote is sent.
                apiProvider?.addFav(
                    params,
                    {
                        context?.let {
                            // setPackage limits the "fav" broadcast to this app's own receivers.
                            // If the fragment has lost its context, the broadcast is skipped but
                            // the vote still runs.
                            val intent = Intent("fav").setPackage(it.packageName)
                            intent.putExtra("uid", dynamic!!.uid.toString())
                            it.sendBroadcast(intent)
                        }
                        videoVote()
                    },
                    {

                    }
                )
            } else {
                videoVote()
            }
        }
        // The press effect added here is removed again in onDestroyView.
        PressEffectUtil.addPressEffect(binding.llCoin)
    }

    private fun videoVote() {

        // If dynamic is null, no request is made.
        dynamic?.let { item ->
            val params: Map<String, String> = mutableMapOf("id" to item.id.toString())
            apiProvider?.videoVote(params, {
                run {
                    // Each successful vote adds 100. The shared Dynamic item is changed in place
                    // and then posted.
                    item.votes_count += 100
                    item.is_c_vote = 1
                    // For example, a votes_count of 250 becomes 350 with is_c_vote 1. postValue is
                    // used so the update is accepted from any thread.
                    PRhVideoDetailActivity.videoDetailLiveData.postValue(item)

                    // The isAdded check covers a response that arrives after the dialog was
                    // already closed. Failures are ignored and leave the dialog open.
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                }
            }, {

            })
        }
    }
}
