/*
 * A dialog anchored to the bottom of the screen that shows a coin amount and sends a video vote
 * for one video in a theme event, with an optional follow flag. newInstance stores the user id,
 * video id and vote data in the arguments. onViewCreated reads them back, and loadData then fills
 * the coin text and the checkbox. Tapping the coin row calls videoVote on the activity-scoped
 * ThemeEventViewModel. The dialog closes itself when that view model emits FinishVoteAction.
 */
package com.renmeza.Rhythm.ui.themeevent

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.collectWhenCreated
import com.model.VoteDataEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentDialogThemeEventVideoVoteBinding

class PRhThemeEventVideoVoteDialogFragment : DialogFragment() {

    /**
     * The view model is scoped to the host activity, so the action flow observed here is the one
     * the activity's other screens share.
     */
    private val viewModel: ThemeEventViewModel by activityViewModels()

    private var voteDataEntity: VoteDataEntity? = null
    private var followUserId = 0
    private var videoId = 0

    private var _binding: FragmentDialogThemeEventVideoVoteBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView. Reading it outside that
     * window makes checkNotNull throw IllegalStateException.
     */
    private val binding
        get() = checkNotNull(_binding)

    private fun initView() {
        binding.tvTitle.text = TranslateResource.getStringResources("diwali_vote_give")
        binding.checkboxFav.text = TranslateResource.getStringResources("op_server_follow")
        binding.ivBack.onClick {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadData() {
        // Without vote data in the arguments, the layout keeps its defaults and the coin row gets
        // no click listener, so no vote can be sent.
        val data = voteDataEntity ?: return
        // When isFav is 1 the checkbox is hidden. Any other value shows it and pre-checks it.
        if (data.isFav == 1) {
            binding.checkboxFav.visibility = View.GONE
        } else {
            binding.checkboxFav.visibility = View.VISIBLE
            binding.checkboxFav.isChecked = true
        }
        binding.tvCoin.typeface = FontsUtil.DDINExpBold
        binding.tvCoin.text = OtherUtils.format3Num(data.coins)
        binding.llCoin.onClick {
            // For example, with isFav 0 and the box left checked, the vote sends true. With isFav
            // 1 it always sends false, whatever the hidden checkbox holds.
            val isFav = if (data.isFav == 1) {
                false
            } else {
                binding.checkboxFav.isChecked
            }
            viewModel.videoVote(isFav, followUserId, videoId)
        }
    }

    private fun observeAction(){
        // This collection starts in onCreate, before any view exists. Only FinishVoteAction is
        // acted on; every other action is ignored.
        collectWhenCreated(this, viewModel.eventAction) {
            when (it) {
                ThemeEventPageAction.FinishVoteAction -> {
                    dismissAllowingStateLoss()
                }

                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.hc)
        setCancelable(true)
        observeAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogThemeEventVideoVoteBinding.inflate(inflater, container, false)
        val root = binding.root
        initView()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The press effect has to be removed before _binding is cleared, because the binding
        // getter throws afterwards.
        PressEffectUtil.removePressEffect(binding.llCoin)
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val window = dialog.window
            dialog.setCanceledOnTouchOutside(true)
            // The window is resized only while the activity is present and neither destroyed nor
            // finishing.
            if (window != null && activity != null && !requireActivity().isDestroyed &&
                !requireActivity().isFinishing &&
                requireActivity().windowManager != null
            ) {
                val params = window.attributes
                params.gravity = Gravity.BOTTOM
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The result is a full-width panel, 360 dp tall, on the bottom edge with a light
                // dim behind it.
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
            voteDataEntity = it.getSerializable(VOTEDATAENTITY) as VoteDataEntity?
            followUserId = it.getInt(FOLLOWUSERID)
            videoId = it.getInt(VIDEOID)
        }
        PressEffectUtil.addPressEffect(binding.llCoin)
        loadData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        //移除已有标签的Fragment
        val prev: Fragment? = manager.findFragmentByTag(tag)
        if (prev != null) {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.remove(prev)
            ft.commitAllowingStateLoss()
        }
        // An IllegalStateException from super.show is printed and swallowed, so it never reaches
        // the caller and the dialog just isn't shown.
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    companion object {
        private const val VOTEDATAENTITY = "voteDataEntity"
        private const val FOLLOWUSERID = "followUserId"
        private const val VIDEOID = "videoId"

        @JvmStatic
        fun newInstance(
            followUserId: Int,
            videoId: Int,
            voteDataEntity: VoteDataEntity
        ) =
            PRhThemeEventVideoVoteDialogFragment().apply {
                // These keys must match the ones read in onViewCreated. VoteDataEntity has to be
                // Serializable for putSerializable to accept it.
                arguments = Bundle().apply {
                    putInt(FOLLOWUSERID, followUserId)
                    putInt(VIDEOID, videoId)
                    putSerializable(VOTEDATAENTITY, voteDataEntity)
                }
            }
    }
}
