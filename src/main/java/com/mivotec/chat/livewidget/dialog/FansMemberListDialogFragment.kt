/*
 * Shows a bottom-sheet ranking of a fan club's members for one user id: a podium for the top
 * three, a paged list for everyone after them, and a card for the viewing user's own standing.
 * onViewCreated reads the uid and club name from the arguments, sets page to 1 and calls
 * fansClubRank. The refresh and load-more listeners registered in initView change the shared page
 * counter and call fansClubRank again. Its success callback fills the self card through
 * setUserRankData; on page 1 it splits the entries between top3Layout and the adapter, and on
 * later pages it appends them. The self card's avatar ring comes from selfStroke, which either
 * draws a colored oval through strokeColor or hands off to wardMask.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.adapter.FansMemberListAdapter
import com.mivotec.chat.livewidget.databinding.FragmentDialogFansMemberListBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.FansList.FansListBean
import com.model.FansList.UserRankBean
import com.noober.background.drawable.DrawableCreator
import java.util.ArrayList
import kotlin.math.min

class FansMemberListDialogFragment :
    BaseBindingDialogFragment<FragmentDialogFansMemberListBinding>() {

    /**
     * Created lazily. It holds only the members after the podium, so on the first page its
     * position 0 is the fourth-ranked entry. Its clubName is set in onViewCreated before the first
     * request.
     */
    private val fansMemberListAdapter by lazy { FansMemberListAdapter() }
    private val viewModel by viewModels<LiveViewViewModel>()
    /**
     * Empty until onViewCreated reads the arguments, and sent with every fansClubRank request.
     */
    private var uid = ""
    private var clubName = ""

    /**
     * One-based page number, sent as a string. It is reset to 1 for the first load and for a
     * refresh, raised before a load-more request, and lowered again by the failure callback so a
     * failed page can be requested again.
     */
    var page = 1


    companion object {
        @JvmStatic
        fun newInstance(uid: String, clubName: String): FansMemberListDialogFragment {
            val fragment = FansMemberListDialogFragment()
            val bundle = Bundle()
            bundle.putString("uid", uid)
            bundle.putString("club_name", clubName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Bottom-sheet enter and exit animation, paired with the theme and gravity overrides at the
     * end of the class.
     */
    override fun getAnimationStyle(): Int {
        return StyleIds.CommonBottomDialogAnim
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.tvTitle.text = TranslateResource.getStringResources("fan_base")
        binding.tvIntimacy.text = TranslateResource.getStringResources("intimacy")
        binding.layoutEmptyView.tvEmpty.text = TranslateResource.getStringResources("no_more_data")
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = fansMemberListAdapter
        // The position indexes the adapter's own data, which excludes the podium entries, so the
        // lookup never lands on a top-three member.
        fansMemberListAdapter.setOnItemClickListener { adapter, view, position ->

            val item = fansMemberListAdapter.getItem(position)
            toHomepage(item)
        }

        // Load more is turned off while page 1 is fetched, and the success callback turns it back
        // on only if page 1 returns entries.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            binding.refreshLayout.setEnableLoadMore(false)
            fansClubRank()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request goes out; if the request fails, the failure
            // callback rolls it back.
            page++
            fansClubRank()
        }

        binding.ivBack.onClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Missing arguments leave uid and clubName empty. The club name is copied into the adapter
     * before the first request so list rows can show it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            uid = it.getString("uid") ?: ""
            clubName = it.getString("club_name") ?: ""
        }

        fansMemberListAdapter.clubName = clubName
        page = 1
        // Load more stays off until the first page shows there is something to page through.
        binding.refreshLayout.setEnableLoadMore(false)
        fansClubRank()
    }

    @SuppressLint("SetTextI18n")
    private fun fansClubRank() {

        // The request takes the page as a string, a success lambda, a failure lambda and
        // viewLifecycleOwner.
        viewModel.fansClubRank(uid, "$page", {

            // Nothing is touched when bindingValue is null, so a response that arrives without a
            // view is dropped, including the finishRefresh and finishLoadMore calls.
            bindingValue?.let { binding ->
                binding.tvNumber.text = "${TranslateResource.getStringResources("club_members")}(${it.rank_count})"
                val topLevelList = it.data

                val fansListBeans = it.user_rank
                // The self card is refreshed from every response, on later pages as well as page
                // 1.
                setUserRankData(fansListBeans)
                // Page 1 replaces everything that was shown before. An empty page shows the empty
                // view and hides the content group.
                if (page == 1) {
                    if (topLevelList.isEmpty()) {
                        binding.layoutEmptyView.root.visibility = View.VISIBLE
                        binding.groupContent.visibility = View.GONE
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        binding.layoutEmptyView.root.visibility = View.GONE
                        binding.groupContent.visibility = View.VISIBLE
                        binding.refreshLayout.setEnableLoadMore(true)
                    }

                    // The first three entries go to the podium, the rest to the list
                    if (topLevelList.size > 3) {
                        // Worked example: with 10 entries, indices 0 to 2 go to the podium and
                        // indices 3 to 9, seven rows, go to the adapter. With 3 or fewer entries,
                        // all of them go to the podium and the adapter is cleared with
                        // setList(null).
                        val ordinaryList = topLevelList.subList(3, topLevelList.size)
                        val topLevelList3 = topLevelList.subList(0, 3)
                        top3Layout(topLevelList3)
                        fansMemberListAdapter.setList(ordinaryList)
                    } else {
                        top3Layout(topLevelList)
                        fansMemberListAdapter.setList(null)
                    }

                } else {
                    // Later pages show the content and enable load more whatever they contain. An
                    // empty later page appends nothing.
                    binding.refreshLayout.setEnableLoadMore(true)
                    binding.layoutEmptyView.root.visibility = View.GONE
                    binding.groupContent.visibility = View.VISIBLE

                    if (topLevelList.isNotEmpty()) {
                        fansMemberListAdapter.addData(topLevelList)
                    }
                }
                // Both finish calls run after either kind of request, so whichever indicator was
                // active stops.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

        }, {
            // Undoes the increment from load more so the same page is asked for again. Page 1 is
            // never lowered below 1.
            if (page > 1) page--
            bindingValue?.let { binding ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }, viewLifecycleOwner)
    }

    @SuppressLint("SetTextI18n")
    private fun setUserRankData(data: ArrayList<UserRankBean>) {
        if (bindingValue == null) return
        if (data.isEmpty()) {
            binding.selfLayout.visibility = View.GONE
            return
        } else {
            binding.selfLayout.visibility = View.VISIBLE
        }
        val bean = data[0]
        val userData = bean.user_data
        val avatar = userData.avatar
        ImageLoader.displayImage(this@FansMemberListDialogFragment, avatar, binding.selfAvatar)
        binding.selfNickname.text = userData.nickname
        binding.selfCountryFlag.text = OtherUtils.getCountryFlagEmoji(userData.country_number)

        // sort is parsed for the medal choice but shown as its original text. For example, "2"
        // shows the second-place image and hides the text, while "15" hides the image and shows
        // "15".
        val rank = userData.sort.toIntFix()
        when (rank) {
            1 -> {
                binding.selfRank.visibility = View.GONE
                binding.selfIvRank.visibility = View.VISIBLE
                binding.selfIvRank.setImageResource(DrawableResources.ic_fans_rank_first)
            }

            2 -> {
                binding.selfRank.visibility = View.GONE
                binding.selfIvRank.visibility = View.VISIBLE
                binding.selfIvRank.setImageResource(DrawableResources.ic_fans_rank_second)
            }

            3 -> {
                binding.selfRank.visibility = View.GONE
                binding.selfIvRank.visibility = View.VISIBLE
                binding.selfIvRank.setImageResource(DrawableResources.ic_fans_rank_third)
            }

            else -> {
                binding.selfRank.visibility = View.VISIBLE
                binding.selfIvRank.visibility = View.GONE
                binding.selfRank.text = userData.sort
            }
        }
        // The badge is cleared when vip_level is 0 or less. This method runs on every response, so
        // a badge from an earlier response would otherwise stay on screen.
        if (userData.vip_level > 0) {
            binding.selfVipLevel.visibility = View.VISIBLE
            val vipLevel = ImageRes.getVipLevel14DP(userData.vip_level.toString())
            ImageLoader.displayAnimatedWebp(
                this@FansMemberListDialogFragment, vipLevel, binding.selfVipLevel
            )
        } else {
            binding.selfVipLevel.setImageResource(0)
            binding.selfVipLevel.visibility = View.GONE
        }
        binding.selfFansGroupName.setBackgroundResource(
            ImageRes.getFransGroupLevel(
                userData.club_level
            )
        )
        binding.selfFansGroupName.text = clubName
        // The percent is parsed as a double and truncated, so "67.8" sets the bar to 67. An empty
        // value leaves the bar where it was.
        if (!TextUtils.isEmpty(bean.club_level_percent)) {
            val progress = bean.club_level_percent.toDouble()
            binding.progressBarLevel.progress = progress.toInt()
        }
        // Shows the next club level number after the "LV: " prefix.
        binding.tvLevelTo.text = "LV: ${bean.club_next_level}"
        binding.tvSelfIntimacy.typeface = FontsUtil.dDINExpBold
        binding.tvSelfIntimacy.text = OtherUtils.format3Num(userData.exp)
        selfStroke(userData)
    }

    /**
     * Ranks 1 to 3 get a colored ring around the avatar. Any other rank, including a sort value
     * that does not parse to 1, 2 or 3, falls through to wardMask.
     */
    private fun selfStroke(userData: FansListBean) {
        if (bindingValue == null) return
        when (userData.sort.toIntFix()) {
            1 -> {
                strokeColor(
                    ContextCompat.getColor(
                        binding.selfStroke.context, ColorRes2.member_first_color
                    )
                )
            }

            2 -> {
                strokeColor(
                    ContextCompat.getColor(
                        binding.selfStroke.context, ColorRes2.member_second_color
                    )
                )
            }

            3 -> {
                strokeColor(
                    ContextCompat.getColor(
                        binding.selfStroke.context, ColorRes2.member_third_color
                    )
                )
            }

            else -> {
                wardMask(userData)
            }
        }

    }

    /**
     * Every branch hides the stroke, so a ring drawn for an earlier top-three response does not
     * stay. Ward values 1 to 3 pick a frame image, and any other value hides both the frame and
     * the ring.
     */
    private fun wardMask(userData: FansListBean) {
        if (bindingValue == null) return
        when (userData.ward) {
            1 -> {
                binding.selfMask.setImageResource(DrawableResources.ic_big_frame_ward_level_1)
                binding.selfMask.visibility = View.VISIBLE
                binding.selfStroke.visibility = View.GONE
            }

            2 -> {
                binding.selfMask.setImageResource(DrawableResources.ic_big_frame_ward_level_2)
                binding.selfMask.visibility = View.VISIBLE
                binding.selfStroke.visibility = View.GONE
            }

            3 -> {
                binding.selfMask.setImageResource(DrawableResources.ic_big_frame_ward_level_3)
                binding.selfMask.visibility = View.VISIBLE
                binding.selfStroke.visibility = View.GONE
            }

            else -> {
                binding.selfMask.visibility = View.GONE
                binding.selfStroke.visibility = View.GONE
            }
        }


    }

    /**
     * Builds a transparent oval with a 2dp outline in the given color. It also hides the mask, the
     * opposite of wardMask, so at most one of the ring and the frame is visible.
     */
    private fun strokeColor(strokeColor: Int) {
        val drawable = DrawableCreator.Builder().setShape(DrawableCreator.Shape.Oval)
            .setSolidColor(
                ContextCompat.getColor(
                    binding.selfStroke.context, ColorRes2.transparent
                )
            )
            .setStrokeWidth(ScreenUtil.dp2px(2))
            .setStrokeColor(strokeColor).build()
        binding.selfStroke.background = drawable
        binding.selfStroke.visibility = View.VISIBLE
        binding.selfMask.visibility = View.GONE

    }

    /**
     * All three slots are hidden and given the placeholder avatar first. After a refresh that
     * returns fewer than three entries, the empty slots then cannot keep the previous members.
     * Indices above 2 are ignored.
     */
    private fun top3Layout(data: List<FansListBean>) {
        binding.clContentFirst.visibility = View.GONE
        binding.clContentSecond.visibility = View.GONE
        binding.clContentThird.visibility = View.GONE
        binding.ivAvatarFirst.setImageResource(DrawableResources.ic_avatar_fans_seat_60dp)
        binding.ivAvatarSecond.setImageResource(DrawableResources.ic_avatar_fans_seat_60dp)
        binding.ivAvatarThird.setImageResource(DrawableResources.ic_avatar_fans_seat_60dp)
        data.forEachIndexed { index, bean ->
            when (index) {
                0 -> {
                    firstLayout(bean)
                }

                1 -> {
                    secondLayout(bean)
                }

                2 -> {
                    thirdLayout(bean)
                }
            }
        }
    }

    /**
     * Opens the member's homepage through the bridge listener, passing the uid and two empty
     * strings. It then dismisses every added, visible DialogFragment in the activity's fragment
     * manager, this one included. If the listener is null, no homepage opens but the dialogs are
     * still dismissed.
     */
    private fun toHomepage(item: FansListBean) {
        OtherUtils.appCompatActivityValid(activity) { appCompatActivity ->
            CommonApp.iBridgeListener?.showUserHomePage(
                appCompatActivity,
                item.uid, "", ""
            )
            appCompatActivity.supportFragmentManager.fragments.forEachIndexed { index, fragment ->
                if (fragment is DialogFragment && fragment.isAdded && fragment.isVisible) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Fills podium slot one. The click listeners are set again on each call so they capture the
     * current item, and both the container and the avatar open the same homepage. The avatar is
     * cleared before the load so the old image does not show while the new one arrives.
     */
    private fun firstLayout(item: FansListBean) {
        binding.clContentFirst.visibility = View.VISIBLE
        binding.clContentFirst.onClick {
            toHomepage(item)
        }
        binding.ivAvatarFirst.onClick {
            toHomepage(item)
        }
        binding.ivAvatarFirst.setImageResource(0)
        ImageLoader.displayImage(
            this@FansMemberListDialogFragment, item.avatar, binding.ivAvatarFirst
        )
        binding.tvNicknameFirst.text = item.nickname
        binding.tvCountryFlagFirst.text = OtherUtils.getCountryFlagEmoji(item.country_number)
        if (item.vip_level > 0) {
            binding.ivVipLevelFirst.visibility = View.VISIBLE
            val vipLevel = ImageRes.getVipLevel14DP(item.vip_level.toString())
            ImageLoader.displayAnimatedWebp(
                this@FansMemberListDialogFragment, vipLevel, binding.ivVipLevelFirst
            )
        } else {
            binding.ivVipLevelFirst.setImageResource(0)
            binding.ivVipLevelFirst.visibility = View.GONE
        }
        binding.genderAndAgeFirst.setGenderAge(
            item.gender, "${item.age}".toString(), 1
        )

        // The index is capped at the last image. For example, with 50 images and user_level 70 the
        // index is 49, so high levels all show the top image.
        val imageWealthRes = ImageRes.imageWealthRes
        binding.ivWealthLevelFirst.setImageResource(
            imageWealthRes[min(
                item.user_level, imageWealthRes.size - 1
            )]
        )

        binding.tvFansGroupNameFirst.visibility = View.VISIBLE
        binding.tvFansGroupNameFirst.setBackgroundResource(ImageRes.getFransGroupLevel(item.club_level))
        binding.tvFansGroupNameFirst.text = clubName

        binding.tvIntimacyFirst.typeface = FontsUtil.dDINExpBold
        binding.tvIntimacyFirst.text = OtherUtils.format3Num(item.exp)
    }

    /**
     * Same steps as firstLayout, applied to the second podium slot's views.
     */
    private fun secondLayout(item: FansListBean) {
        binding.clContentSecond.visibility = View.VISIBLE
        binding.clContentSecond.onClick {
            toHomepage(item)
        }
        binding.ivAvatarSecond.onClick {
            toHomepage(item)
        }
        binding.ivAvatarSecond.setImageResource(0)
        ImageLoader.displayImage(
            this@FansMemberListDialogFragment, item.avatar, binding.ivAvatarSecond
        )
        binding.tvNicknameSecond.text = item.nickname
        binding.tvCountryFlagSecond.text = OtherUtils.getCountryFlagEmoji(item.country_number)
        if (item.vip_level > 0) {
            binding.ivVipLevelSecond.visibility = View.VISIBLE
            val vipLevel = ImageRes.getVipLevel14DP(item.vip_level.toString())
            ImageLoader.displayAnimatedWebp(
                this@FansMemberListDialogFragment, vipLevel, binding.ivVipLevelSecond
            )
        } else {
            binding.ivVipLevelSecond.setImageResource(0)
            binding.ivVipLevelSecond.visibility = View.GONE
        }
        binding.genderAndAgeSecond.setGenderAge(
            item.gender, "${item.age}".toString(), 1
        )

        val imageWealthRes = ImageRes.imageWealthRes
        binding.ivWealthLevelSecond.setImageResource(
            imageWealthRes[min(
                item.user_level, imageWealthRes.size - 1
            )]
        )

        binding.tvFansGroupNameSecond.visibility = View.VISIBLE
        binding.tvFansGroupNameSecond.setBackgroundResource(ImageRes.getFransGroupLevel(item.club_level))
        binding.tvFansGroupNameSecond.text = clubName

        binding.tvIntimacySecond.typeface = FontsUtil.dDINExpBold
        binding.tvIntimacySecond.text = OtherUtils.format3Num(item.exp)
    }

    /**
     * Same steps as firstLayout, applied to the third podium slot's views.
     */
    private fun thirdLayout(item: FansListBean) {
        binding.clContentThird.visibility = View.VISIBLE
        binding.clContentThird.onClick {
            toHomepage(item)
        }
        binding.ivAvatarThird.onClick {
            toHomepage(item)
        }
        binding.ivAvatarThird.setImageResource(0)
        ImageLoader.displayImage(
            this@FansMemberListDialogFragment, item.avatar, binding.ivAvatarThird
        )
        binding.tvNicknameThird.text = item.nickname
        binding.tvCountryFlagThird.text = OtherUtils.getCountryFlagEmoji(item.country_number)
        if (item.vip_level > 0) {
            binding.ivVipLevelThird.visibility = View.VISIBLE
            val vipLevel = ImageRes.getVipLevel14DP(item.vip_level.toString())
            ImageLoader.displayAnimatedWebp(
                this@FansMemberListDialogFragment, vipLevel, binding.ivVipLevelThird
            )
        } else {
            binding.ivVipLevelThird.setImageResource(0)
            binding.ivVipLevelThird.visibility = View.GONE
        }
        binding.genderAndAgeThird.setGenderAge(
            item.gender, "${item.age}".toString(), 1
        )

        val imageWealthRes = ImageRes.imageWealthRes
        binding.ivWealthLevelThird.setImageResource(
            imageWealthRes[min(
                item.user_level, imageWealthRes.size - 1
            )]
        )

        binding.tvFansGroupNameThird.visibility = View.VISIBLE
        binding.tvFansGroupNameThird.setBackgroundResource(ImageRes.getFransGroupLevel(item.club_level))
        binding.tvFansGroupNameThird.text = clubName

        binding.tvIntimacyThird.typeface = FontsUtil.dDINExpBold
        binding.tvIntimacyThird.text = OtherUtils.format3Num(item.exp)
    }

    /**
     * A fixed 546dp height converted to pixels. The width covers the full screen and the gravity
     * anchors the sheet to the bottom.
     */
    override fun setDialogHeight(): Int {
        return ScreenUtil.dp2px(546)
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun setTheme(): Int {
        return StyleIds.CommonBottomDialogStyle
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Returns true for the base class's touch-outside setting, alongside the back button that
     * dismisses the dialog in initView.
     */
    override fun touchOutCancel(): Boolean {
        return true
    }

}
