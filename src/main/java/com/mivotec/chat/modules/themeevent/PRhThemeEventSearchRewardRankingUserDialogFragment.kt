/*
 * Shows a full-screen bottom dialog where the user types text and searches the reward ranking of
 * one video, then opens a profile when a result is tapped. The caller builds it through
 * newInstance, which puts the params into the arguments, and onViewCreated reads them back.
 * initView sets up the list, the text field and the buttons. A search hides the keyboard and asks
 * UserApiProvider for a Flow keyed by the typed text, the params' video id and the current page.
 * It collects that Flow in lifecycleScope to fill the adapter or show the empty view, and
 * transform stamps each item with the params' activity type and vote image.
 */
package com.mivotec.chat.modules.themeevent

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setVisible
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.itemDecoration.SpacesItemDecoration
import com.torvalia.gift.network.NetworkResult
import com.model.VideoVotesDataEntity
import com.renmeza.Rhythm.databinding.FragmentDialogSearchThemeEventVoteUserBinding
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.Rhythm.ui.profile.adapter.PRhVideoVotesListAdapter
import com.renmeza.Rhythm.ui.themeevent.VideoGiveGiftListDialogParams
import com.norravo.avchat.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PRhThemeEventSearchRewardRankingUserDialogFragment : BaseBindingDialogFragment<FragmentDialogSearchThemeEventVoteUserBinding>() {
    companion object {
        /**
         * Bundle key used by newInstance to store the params and by onViewCreated to read them, so
         * both sides must use this same key.
         */
        private const val VIDEO_GIVE_GIFT_LIST_PARAMS = "VIDEO_GIVE_GIFT_LIST_PARAMS"

        @JvmStatic
        fun newInstance(params: VideoGiveGiftListDialogParams): PRhThemeEventSearchRewardRankingUserDialogFragment {
            return PRhThemeEventSearchRewardRankingUserDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(VIDEO_GIVE_GIFT_LIST_PARAMS, params)
                }
            }
        }

        /**
         * Convenience overload that packs the six values, in this order, into a
         * VideoGiveGiftListDialogParams and hands them to the other newInstance, so both paths
         * store the params the same way.
         */
        @JvmStatic
        fun newInstance(
            uId: Int,
            videoId: Int,
            activityId: Int,
            userTipCount: Int,
            activityType: Int,
            voteImg: String
        ): PRhThemeEventSearchRewardRankingUserDialogFragment {
            return newInstance(
                VideoGiveGiftListDialogParams(
                    uId,
                    videoId,
                    activityId,
                    userTipCount,
                    activityType,
                    voteImg
                )
            )
        }
    }

    /**
     * Created in initView; until then searchVideoVotesRank returns null and a search collects
     * nothing.
     */
    private var apiProvider: UserApiProvider? = null
    /**
     * Filled from the arguments in onViewCreated; while it is null, search does nothing and
     * transform falls back to its defaults.
     */
    private var videoGiveGiftListDialogParams: VideoGiveGiftListDialogParams? = null
    /**
     * Sent with each request and read by the result handler: page 1 replaces the list, higher
     * pages append, and a failure above page 1 steps it back by one.
     */
    private var page: Int = 1
    val adapter: PRhVideoVotesListAdapter by lazy { PRhVideoVotesListAdapter() }

    override fun setDialogWidth(): Int = ScreenUtil.getScreenWidth()

    override fun setDialogHeight(): Int = ScreenUtil.getScreenHeight()

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun touchOutCancel(): Boolean = true

    override fun getAnimationStyle(): Int = com.renmeza.Rhythm.R.style.hb

    override fun getBackgroundTransparency(): Float = 0.1F

    override fun setTheme(): Int = com.renmeza.Rhythm.R.style.hc

    /**
     * Ends both the refresh and the load-more state, and is called on success and on failure so no
     * indicator stays active after a response.
     */
    fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Uses the text field's window token; when there is no context, the keyboard is left as it is.
     */
    private fun hideKeyBoard() {
        val imm: InputMethodManager? =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(
            binding.etContent.windowToken,
            0
        )
    }

    @SuppressLint("SetTextI18n")
    private fun search(searchKeyWord: String = "") {
        hideKeyBoard()
        videoGiveGiftListDialogParams?.let {
            searchVideoVotesRank(searchKeyWord, it.videoId.toString()

            )?.apply {
                // Collection runs in the fragment's lifecycleScope, so it ends when that scope is
                // cancelled.
                lifecycleScope.launch {
                    collect {
                        when {
                            it is NetworkResult.SuccessResult -> {
                                val data = (it as NetworkResult.SuccessResult).data
                                finishRefresh()
                                // A non-empty result shows the list, turns load more off and
                                // either replaces or appends; for example, three items on page 1
                                // replace whatever an earlier search showed.
                                if (!data.list.isNullOrEmpty()) {
                                    binding.empty.visibility = View.GONE
                                    binding.rvRewardGiftList.visibility = View.VISIBLE
                                    with(binding.refreshLayout) {
                                        setEnableLoadMore(false)
                                        setNoMoreData(false)
                                    }
                                    if (page == 1) {
                                        adapter.setList(data.list.transform())
                                    } else {
                                        adapter.addData(data.list.transform())
                                    }
                                } else if (page == 1) {
                                    binding.empty.visibility = View.VISIBLE
                                    binding.rvRewardGiftList.visibility = View.GONE
                                    adapter.setList(data.list.transform())
                                } else {
                                    binding.empty.visibility = View.GONE
                                    binding.rvRewardGiftList.visibility = View.VISIBLE
                                    binding.refreshLayout.setNoMoreData(true)
                                }
                            }
                        }
                        when {
                            // A failure leaves the list untouched; page is lowered only above 1,
                            // so a failed page 3 goes back to 2 and page 1 stays 1.
                            it is NetworkResult.FailedResult -> {
                                if (page > 1) {
                                    page--
                                }
                                finishRefresh()
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Returns null while apiProvider is not yet created; the request uses the current value of
     * page.
     */
    private fun searchVideoVotesRank(uId: String, videoId: String): Flow<NetworkResult<VideoVotesDataEntity>>? {
        return apiProvider?.let {
            it.searchVideoVotesRank(
                uId,
                videoId,
                page
            )

        }
    }

    // Copies the activity type and vote image of the dialog params into each item.
    private fun List<VideoVotesDataEntity.VideoVotesItemEntity>.transform(): List<VideoVotesDataEntity.VideoVotesItemEntity> {
        // When the params are missing, activityType falls back to 0 and voteImg to its empty
        // default.
        return map { it.copy(activityType = videoGiveGiftListDialogParams?.activityType ?: 0,voteImg =  videoGiveGiftListDialogParams?.voteImg?:""   ) }
    }

    override fun initView() {
        // The provider is bound to this fragment and must exist before any search can return a
        // Flow.
        apiProvider = UserApiProvider(this)
        binding.tvTitle.text = TranslateResource.getStringResources("search")
        binding.searchButton.text = TranslateResource.getStringResources("search")
        binding.ivBack.onClick {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        binding.rvRewardGiftList.layoutManager = LinearLayoutManager(context)
        // The guard stops the 8dp spacing from being added a second time if initView runs again on
        // the same RecyclerView.
        if (binding.rvRewardGiftList.itemDecorationCount==0){
            binding.rvRewardGiftList.addItemDecoration(SpacesItemDecoration(0, ScreenUtil.dp2px(8),false))
        }
        // Reads the uid of the tapped item and opens that user's homepage; nothing happens when
        // the fragment has no context.
        adapter.setOnItemClickListener { _, _, position ->
            val userId=(adapter.data[position] as  VideoVotesDataEntity.VideoVotesItemEntity).uid
            context?.let { PRhHomepageActivity.toHomepage(it, userId) }
        }

        binding.rvRewardGiftList.adapter = adapter
        // Pull-to-refresh and load more both stay off, so the layout only serves finishRefresh and
        // the no-more-data flag.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)

        binding.etContent.apply {
            hint = TranslateResource.getStringResources("hint_input_userid")
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The button is enabled only for non-empty text, and that state picks between
                    // bold blue text with the clear icon shown and gray text with the icon hidden.
                    binding.searchButton.isEnabled = s.toString().isNotEmpty()
                    binding.searchButton.setTextColor(
                        if (binding.searchButton.isEnabled) {
                            binding.ivClean.setVisible(true)
                            binding.searchButton.typeface = Typeface.DEFAULT_BOLD
                            resources.getColor(R.color.blue_5259F7)
                        } else {
                            binding.ivClean.setVisible(false)
                            binding.searchButton.typeface = Typeface.DEFAULT
                            resources.getColor(com.renmeza.Rhythm.R.color.gray_9)

                        }
                    )
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            // Only the search action starts a search, but returning true consumes every editor
            // action.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(binding.etContent.text.toString())
                }
                return@setOnEditorActionListener true
            }
        }
        // Clearing the text fires afterTextChanged, which disables the button and hides this icon;
        // the keyboard is then shown again.
        binding.ivClean.onClick {
            binding.etContent.setText("")
            OtherUtils.showSoftInputFromWindow(binding.etContent)
        }
        binding.searchButton.onClick {
            search(binding.etContent.text.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The params are read after super.onViewCreated, and search and transform read them later.
        arguments?.let {
            videoGiveGiftListDialogParams =
                it.getSerializable(VIDEO_GIVE_GIFT_LIST_PARAMS) as? VideoGiveGiftListDialogParams
        }
    }

}
