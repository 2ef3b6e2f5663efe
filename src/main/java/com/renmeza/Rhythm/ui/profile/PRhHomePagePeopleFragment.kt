/*
 * Fills a profile page tab with one user's data: wealth, livestream and lucky level cards, a gift
 * hall summary, the top three contributor and fan avatars, a signature and interest tags.
 * onViewCreated reads the user and gift hall info from the fragment arguments, then initView
 * passes them to one setup method per section. Each level card has a front side and a progress
 * side that swap with a flip animation on click. Views are reached through a binding that exists
 * only between onCreateView and onDestroyView, so delayed callbacks read the nullable backing
 * field instead.
 */
package com.renmeza.Rhythm.ui.profile

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseFragmentOld
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.extension.onClick
import com.belviria.common.utils.AnimatorUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.google.android.flexbox.FlexboxLayout
import com.model.GiftHallInfo
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentHomePagePeopleBinding
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class PRhHomePagePeopleFragment : BaseFragmentOld() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentHomePagePeopleBinding? = null
    /**
     * Read from the arguments in onViewCreated; while it is null or has isShow 0, the gift hall
     * block is hidden.
     */
    private var mGiftHallInfo: GiftHallInfo? = null
    /**
     * Read from the arguments in onViewCreated; while it is null, initView sets up no section.
     */
    private var user: UserInfo? = null
    /**
     * Observes the skin LiveData and, on each value it delivers, finds the ranks entry named
     * "room_contribute_rank" and opens its link in H5. The extra parameters carry the user's uid,
     * so uid 123 gives "&room_id=123&isFullScreen=1". A missing page config, an empty list or no
     * matching entry opens nothing.
     */
    private fun clickContributionLayout(userInfo: UserInfo) {
        SystemSkinHelper.systemSkinModeLiveData.observe(viewLifecycleOwner) { pageManager ->
            val ranks = pageManager?.pages?.ranks ?: return@observe
            if (ranks.list.isNullOrEmpty()) {
                return@observe
            }
            val model = ranks.list!!.firstOrNull {
                it.name == "room_contribute_rank"
            } ?: return@observe

            model.action?.apply {
                val link = this.params.link
                val defaultParams = "&room_id=${userInfo.uid}&isFullScreen=1"
                H5.url(link, "$defaultParams")
            }
        }
    }

    private val binding get() = _binding!!

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Each section sets up its own views; the gift hall reads the separate mGiftHallInfo field
        // rather than the user.
        user?.run {
            setupWealthProgress(this)
            setupLivingProgress(this)
            setupLuckyProgress(this)
            setupGiftHallInfo(mGiftHallInfo)
            setupContribitionList(this)
            setupFansList(this)
            setupPunchline(this)
            setupInterestTag(this)
        }
    }

    private fun setupContribitionList(user: UserInfo) {
        binding.tvContribution.text = TranslateResource.getStringResources("contribution_rank")

        // Three slots start as null and take(3) fills at most three, so the index never goes past
        // 2. With two contributors, the third slot stays null and shows the empty placeholder.
        val avatarArr = mutableListOf<String?>(null, null, null)
        user.contributor?.list?.take(3)?.forEachIndexed { index, contributor ->
            avatarArr[index] = contributor.avatar
        }

        val contributionIconArr = listOf(
            binding.ivContributionAvatar1,
            binding.ivContributionAvatar2,
            binding.ivContributionAvatar3
        )
        // zip pairs slot i with avatar view i; both flows have three items, so each of the three
        // views gets either an image or the placeholder.
        lifecycleScope.launch {
            avatarArr.asFlow().zip(
                contributionIconArr.asFlow()
            ) { avatar, view ->
                Triple(avatar != null, avatar, view)
            }.collect { pair ->
                val avatar = pair.second
                // A null slot gets icon_fans_rank_empty_set, which also replaces an image left in
                // that view earlier.
                if (avatar != null) {
                    ImageLoader.displayImage(pair.third.context, avatar, pair.third)
                } else {
                    pair.third.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_fans_rank_empty_set)
                    )
                }
            }
        }
        binding.ivRankingItem.onClick {
            clickContributionLayout(user)
        }
    }

    private fun setupFansList(user: UserInfo) {
        // Without fans data it returns before setting the title, the avatars or the click handler,
        // so the layout keeps its defaults.
        val fans = user.fans ?: return

        binding.tvFansGroupName.text = TranslateResource.getStringResources("fans_club")
        val avatarArr = mutableListOf<String?>(null, null, null)
        fans.avatars?.take(3)?.forEachIndexed { index, s ->
            avatarArr[index] = s
        }

        val fansIconArr = listOf(
            binding.ivFansRank1,
            binding.ivFansRank2,
            binding.ivFansRank3
        )

        lifecycleScope.launch(Dispatchers.Main) {
            avatarArr.asFlow()
                .zip(fansIconArr.asFlow()) { key, value ->
                    Triple(key != null, key, value)
                }.collect { pair ->
                    val avatar = pair.second
                    if (avatar != null) {
                        ImageLoader.displayImage(pair.third.context, avatar, pair.third)
                    } else {
                        pair.third.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.icon_fans_rank_empty_set)
                        )
                    }
                }
        }

        binding.ivFansItem.onClick {
            // Casts the host context to AppCompatActivity and skips the dialog while the activity
            // is finishing; a null liveBridge shows nothing.
            val currentActivity = context as AppCompatActivity
            if (!currentActivity.isFinishing) {
                CommonApp.liveBridge?.showFansGroupDialog(context as AppCompatActivity, user.uid) {

                }
            }
        }
    }

    private fun setupGiftHallInfo(giftHallInfo: GiftHallInfo?) {
        // isShow 0 counts as hidden, the same as missing data.
        if (giftHallInfo == null || giftHallInfo.isShow == 0) {
            binding.clGiftHall.visibility = View.GONE
            return
        }

        binding.clGiftHall.visibility = View.VISIBLE
        binding.tvGiftHallTitle.text = TranslateResource.getStringResources("title_giftgallery")
        // The finished and target counts are passed as strings into the translated template, for
        // example 3 and 10.
        binding.tvGiftHallNum.text = TranslateResource.getStringResources("gift_wall_lighten", giftHallInfo.finish.toString(), giftHallInfo.target.toString())

        // Clears images from any earlier call so that calling it again does not stack duplicates.
        binding.llGiftHallImg.removeAllViews()

        // Only indexes 0 to 2 get an image; with five gifts, three 44dp images appear and the last
        // two are skipped.
        giftHallInfo.gifts.forEachIndexed { index, gift ->
            if (index > 2) {
                return@forEachIndexed
            }

            val imgView = ImageView(binding.llGiftHallImg.context)
            imgView.layoutParams = ViewGroup.MarginLayoutParams(44.dp, 44.dp)
            ImageLoader.displayImage(binding.llGiftHallImg.context, gift.filename, imgView)
            binding.llGiftHallImg.addView(imgView)
            (imgView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = 4.dp
                imgView.layoutParams = this
            }
        }

        binding.clGiftHall.onClick {
            // With no context, for example once the fragment has been detached, the click does
            // nothing.
            context?.run {
                CommonApp.iBridgeListener?.routeUrl(this, giftHallInfo.action)
            }
        }
    }

    private fun setupInterestTag(userInfo: UserInfo) {
        // An empty tag list hides both the title and the flexbox.
        if (userInfo.tag_list.isEmpty()) {
            binding.tvUserInterestTagTitle.visibility = View.GONE
            binding.flexboxUserInterestTagContent.visibility = View.GONE
            return
        }

        binding.tvUserInterestTagTitle.visibility = View.VISIBLE
        binding.flexboxUserInterestTagContent.visibility = View.VISIBLE

        // Clears tag views left from an earlier call before new ones are inflated.
        binding.flexboxUserInterestTagContent.removeAllViews()

        binding.tvUserInterestTagTitle.text = TranslateResource.getStringResources("interest_tags")
        val allViews = arrayListOf<View>()

        userInfo.tag_list.forEachIndexed { index, tagBean ->
            val tagView = LayoutInflater.from(context).inflate(R.layout.item_user_interest_tag, null)
            val tvInterestTagName = tagView.findViewById<TextView>(R.id.bux)
            val ivInterestTagCategoryIcon = tagView.findViewById<ImageView>(R.id.ag8)

            tvInterestTagName.text = tagBean.nameTrans
            ImageLoader.displayImage(this, tagBean.categoryIcon, ivInterestTagCategoryIcon)

            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // 设置margin
                setMargins(0, 6.dp, 12.dp, 6.dp)
            }
            tagView.layoutParams = params
            allViews.add(tagView)
        }

        // Tags are added only after all of them have been built, in tag_list order.
        allViews.forEach {
            binding.flexboxUserInterestTagContent.addView(it)
        }
    }

    private fun setupLivingProgress(user: UserInfo) {
        val liveProgress = user.live_progress
        // exp is compared as text, so only the exact string "0" hides the card.
        if (liveProgress == null || liveProgress.exp == "0") {
            binding.clZb.visibility = View.GONE
            return
        }

        binding.clZb.visibility = View.VISIBLE
        // Each setup resets the card to its front side, hiding the progress side.
        binding.clZbPositive.visibility = View.VISIBLE
        binding.clZbProgress.visibility = View.GONE

        binding.tvLiveLevelName.text = TranslateResource.getStringResources("livestream_level")
        binding.tvLiveLevelValue.typeface = FontsUtil.getDDINExpBold()
        binding.tvLiveLevelValue.text = liveProgress.level.toString()
        binding.tvZbCurrentProgressName.text = TranslateResource.getStringResources("current_progress")
        binding.tvZbCurrentProgressValue.typeface = FontsUtil.getDDINExpBold()
        binding.tvZbCurrentProgressValue.text = "${liveProgress.next_ratio}%"

        // 设置背景
        binding.clZbPositive.setBackgroundResource(
            ImageRes.getLiveBg(liveProgress.level)
        )

        // Flipping back to the front resets the bar to 0, so the next flip animates the fill again
        // from zero.
        binding.clZbProgress.onClick {
            AnimatorUtil.flip(binding.clZbProgress, binding.clZbPositive, 1000, 0) {
                _binding?.progressBarZb?.setProgress(0)
            }
        }

        binding.clZbPositive.onClick {
            AnimatorUtil.flip(binding.clZbPositive, binding.clZbProgress, 1000, 0) {
                // next_ratio is rounded to the nearest whole percent; a ratio of 45.6 sets the bar
                // to 46.
                val animalTo = liveProgress.next_ratio.toFloat().roundToInt()
                // Animated setProgress exists only from API 24 (N); older devices jump straight to
                // the value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    _binding?.progressBarZb?.setProgress(animalTo, true)
                } else {
                    _binding?.progressBarZb?.progress = animalTo
                }
            }
        }
    }

    private fun setupLuckyProgress(user: UserInfo) {
        // The card shows only for a level above 0; a level-0 progress still fills the hidden views
        // below.
        binding.luckyLevelLayout.visibility = if (user.luckyProgress?.let { it.level > 0 } == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val luckyProgress = user.luckyProgress ?: return
        binding.luckyPositive.visibility = View.VISIBLE
        binding.luckyProgress.visibility = View.GONE

        binding.tvLuckyLevelName.text = TranslateResource.getStringResources("lucky_level")
        binding.tvLuckyLevelValue.typeface = FontsUtil.getDDINExpBold()
        binding.tvLuckyProgressName.text = TranslateResource.getStringResources("current_progress")
        binding.tvLuckyProgressValue.typeface = FontsUtil.getDDINExpBold()

        binding.tvLuckyLevelValue.text = luckyProgress.level.toString()
        binding.tvLuckyProgressValue.text = "${luckyProgress.next_ratio}%"

        // 设置背景
        binding.luckyPositive.setBackgroundResource(
            ImageRes.getLuckyBg(luckyProgress.level)
        )

        binding.luckyProgress.onClick {
            AnimatorUtil.flip(binding.luckyProgress, binding.luckyPositive, 1000, 0) {
                _binding?.luckyProgressBar?.setProgress(0)
            }
        }

        binding.luckyPositive.onClick {
            AnimatorUtil.flip(binding.luckyPositive, binding.luckyProgress, 1000, 0) {
                // Same rounding as the livestream card: the next ratio is turned into a whole
                // percent for the bar.
                val animalTo = luckyProgress.next_ratio.toFloat().roundToInt()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    _binding?.luckyProgressBar?.setProgress(animalTo, true)
                } else {
                    _binding?.luckyProgressBar?.progress = animalTo
                }
            }
        }
    }

    private fun setupPunchline(userInfo: UserInfo) {
        val introduce = userInfo.introduction
        // An empty introduction hides both the label and the text; a non-empty one only sets their
        // text.
        if (introduce.isEmpty()) {
            binding.tvContentIntroduce.visibility = View.GONE
            binding.tvUserSignatureName.visibility = View.GONE
            return
        }

        binding.tvUserSignatureName.text = TranslateResource.getStringResources("user_signature")
        binding.tvContentIntroduce.text = introduce
    }

    private fun setupWealthProgress(user: UserInfo) {
        // Unlike the livestream card, missing wealth data returns without hiding anything.
        val wealthProgress = user.wealth_progress ?: return

        binding.clCfPositive.visibility = View.VISIBLE
        binding.clCfProgress.visibility = View.GONE

        binding.tvWealthLevelName.text = TranslateResource.getStringResources("wealth_level")
        binding.tvWealthLevelValue.typeface = FontsUtil.getDDINExpBold()
        binding.tvWealthLevelValue.text = wealthProgress.level.toString()
        binding.tvCfCurrentProgressName.text = TranslateResource.getStringResources("current_progress")
        binding.tvCfCurrentProgressValue.typeface = FontsUtil.getDDINExpBold()
        binding.tvCfCurrentProgressValue.text = "${wealthProgress.next_ratio}%"

        // 设置背景
        binding.clCfPositive.setBackgroundResource(
            ImageRes.getWealthBg(wealthProgress.level)
        )

        binding.clCfProgress.onClick {
            AnimatorUtil.flip(binding.clCfProgress, binding.clCfPositive, 1000, 0) {
                _binding?.progressBarCf?.setProgress(0)
            }
        }

        binding.clCfPositive.onClick {
            AnimatorUtil.flip(binding.clCfPositive, binding.clCfProgress, 1000, 0) {
                // Same rounding and API check as the other cards, applied to the wealth bar.
                val animalTo = wealthProgress.next_ratio.toFloat().roundToInt()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    _binding?.progressBarCf?.setProgress(animalTo, true)
                } else {
                    _binding?.progressBarCf?.progress = animalTo
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false; the fragment manager attaches the returned root to the
        // container.
        _binding = FragmentHomePagePeopleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected; the flip and click callbacks use
        // _binding? so that they do nothing once it is null.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // The keys "userInfoData" and "giftHallInfo" must match the ones the caller used when
            // building the arguments.
            user = getSerializable("userInfoData") as UserInfo?
            mGiftHallInfo = getParcelable("giftHallInfo") as GiftHallInfo?
            val position = getInt("position")
            (context as? PRhHomepageActivity)?.run {
                this.bottomViewPager.setViewPosition(this@PRhHomePagePeopleFragment.binding.root, position)
            }
        }
        // Runs even when arguments are missing; user then stays null and initView leaves the
        // layout unchanged.
        initView()
    }
}
