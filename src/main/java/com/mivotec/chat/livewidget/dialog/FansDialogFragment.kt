/*
 * Shows a bottom sheet with one user's fans club, loaded for the uid passed in the fragment
 * arguments. It switches between a join view for a viewer with no rank in the club and a member
 * view with level progress and tasks. onViewCreated reads the uid and calls fansClubDetail, whose
 * success callback stores the result in fansGroup and then calls joinLayout or fansLayout. Both
 * layouts fill the shared member count and avatars through numberLayout. Click handlers read
 * fansGroup when tapped and return early while it is null, so they do nothing until a load
 * succeeds. A successful join or closing the name editor reloads the data, which redraws the
 * chosen layout.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.adapter.PrerogativeAdapter
import com.mivotec.chat.livewidget.adapter.UserClubProgressListAdapter
import com.mivotec.chat.livewidget.databinding.FragemntDialogFansBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.pop.AlertDialog
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.FansGroup
import com.noober.background.drawable.DrawableCreator

class FansDialogFragment : BaseBindingDialogFragment<FragemntDialogFansBinding>() {
    private val viewModel: LiveViewViewModel by viewModels()
    /**
     * Stays empty until onViewCreated copies the "uid" argument into it, and stays empty if that
     * argument is absent. Every request and every child dialog uses this value.
     */
    private var uid = ""
    /**
     * Invoked only after a join request returns non-null data, before the reload starts.
     */
    var fansClubJoinCallback: (() -> Unit)? = null
    /**
     * Holds the result of the last successful load. It is null before the first load and is
     * replaced on each reload. A failed or null result leaves the previous value in place.
     */
    private var fansGroup: FansGroup? = null

    /**
     * Created on first access in initView and kept for the fragment's life, so later setList calls
     * reuse the same instance.
     */
    private val prerogativeAdapter: PrerogativeAdapter by lazy {
        PrerogativeAdapter()
    }

    private val userClubProgressListAdapter: UserClubProgressListAdapter by lazy {
        UserClubProgressListAdapter()
    }

    /**
     * The dialog spans the full screen width, slides in from the bottom and closes on an outside
     * touch.
     */
    override fun getAnimationStyle(): Int = StyleIds.CommonBottomDialogAnim

    override fun setDialogWidth(): Int = ScreenUtil.getScreenWidth()

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun touchOutCancel(): Boolean = true

    /**
     * Sets fixed labels, adapters and click handlers that need no fetched data. Each handler reads
     * fansGroup when it is clicked, not when it is wired, so it sees the latest loaded result.
     */
    override fun initView() {
        binding.tvPrivilege.text = TranslateResource.getStringResources("fans_club_privilege")
        binding.tvFansGroupJoin.text = TranslateResource.getStringResources("fan_group")
        binding.tvFansGroup.text = TranslateResource.getStringResources("fan_group")
        binding.tvEnhanceIntimacy.text = TranslateResource.getStringResources("fan_groups_enhance_intimacy")
        // Three columns with exactly three fixed privilege items below, so the privileges fill one
        // row.
        binding.rvPrivilege.layoutManager = GridLayoutManager(context,3)
        binding.rvPrivilege.adapter = prerogativeAdapter
        prerogativeAdapter.setList(listOf(
            FansGroup.Club.Prerogative(
                TranslateResource.getStringResources("list_priority"),
                DrawableResources.ic_ranking_priority
            ),
            FansGroup.Club.Prerogative(
                TranslateResource.getStringResources("fans_badge"),
                DrawableResources.ic_fan_badge
            ),
            FansGroup.Club.Prerogative(
                TranslateResource.getStringResources("exclusive_gift"),
                DrawableResources.ic_exclusive_gifts
            )
        ))
        binding.rvEnhanceIntimacy.layoutManager = LinearLayoutManager(context)
        binding.rvEnhanceIntimacy.adapter = userClubProgressListAdapter
        // Only taps on the tv_next child of an item whose type is "join" start the join flow. Any
        // other type or child view is ignored.
        userClubProgressListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = userClubProgressListAdapter.getItem(position)
            if (view.id == ViewIds.tv_next){
                if (item.type == "join"){
                    joinFansGroup()
                }
            }
        }
        binding.ivEditGroupName.onClick {
            val activity = activity ?: return@onClick
            val fansGroup = fansGroup ?: return@onClick
            // When is_editable is 0, an alert shows the server-supplied hint instead of opening
            // the editor.
            if (fansGroup.club.name.is_editable == 0){
                AlertDialog.Builder(activity)
                    .setTitle(TranslateResource.getStringResources("instruction"))
                    .setMessage(fansGroup.club.name.not_editable_hint)
                    .setButtonText(TranslateResource.getStringResources("ok"))
                    .build().show()
            }else{
                // The editor gets the current name and button text. Its dismiss callback reloads
                // the detail, so a renamed club shows its new name.
                EditFansDialogFragment
                    .newInstance(
                        fansGroup.club.name.value,
                        fansGroup.club.name.show_edit_button_text
                    ).withDismissCallback {
                        fansClubDetail()
                    }
                    .showContext(activity)
            }
        }
        binding.ivRule.onClick {
            val fansGroup = fansGroup ?: return@onClick
            val context = context ?: return@onClick
            // A null rule_url is passed on as an empty string rather than skipping the route call.
            CommonApp.iBridgeListener?.routeUrl(context,fansGroup.rule_url ?: "")
        }
        // This area and clFansNumberJoin open the same member list. A null club or name is sent as
        // an empty string.
        binding.clFansNumber.onClick {
            val fansGroup = fansGroup ?: return@onClick
            FansMemberListDialogFragment
                .newInstance(uid,fansGroup.club?.name?.value ?: "")
                .showContext(activity)
        }
        binding.clFansNumberJoin.onClick {
            val fansGroup = fansGroup ?: return@onClick
            FansMemberListDialogFragment
                .newInstance(uid,fansGroup.club?.name?.value ?: "")
                .showContext(activity)
        }
        // tvEnter, llFansGroup and llFansGroupJoin all open the same group list. Its
        // toGroupChatCallback also dismisses this dialog, so both close when the user moves on to
        // a group chat.
        binding.tvEnter.onClick {
            val fansGroup = fansGroup ?: return@onClick
            val fragment = FansGroupListDialogFragment.newInstance(uid,fansGroup)
            fragment.toGroupChatCallback = {
                dismiss()
            }
            fragment.showContext(activity)
        }
        binding.btnJoin.onClick {
            joinFansGroup()
        }
        binding.llFansGroup.onClick {
            val fansGroup = fansGroup ?: return@onClick
            val fragment = FansGroupListDialogFragment.newInstance(uid,fansGroup)
            fragment.toGroupChatCallback = {
                dismiss()
            }
            fragment.showContext(activity)
        }
        binding.llFansGroupJoin.onClick {
            val fansGroup = fansGroup ?: return@onClick
            val fragment = FansGroupListDialogFragment.newInstance(uid,fansGroup)
            fragment.toGroupChatCallback = {
                dismiss()
            }
            fragment.showContext(activity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The uid must be read before fansClubDetail, because the request and the owner check in
        // joinLayout both use it.
        uid = arguments?.getString("uid") ?: ""
        fansClubDetail()
    }

    /**
     * Passes a success lambda, an empty failure lambda and this fragment to the view model. A null
     * result or a failure changes nothing, so the current layout stays on screen.
     */
    private fun fansClubDetail(){
        viewModel.fansClubDetail(uid,{
            if (it != null){
                fansGroup = it
                // A rank uid that converts to 0 means the viewer is not ranked in the club. For
                // example, "0" leads to joinLayout and "123" leads to fansLayout.
                if (it.user_rank.uid.toIntFix() == 0){
                    joinLayout(it)
                }else{
                    fansLayout(it)
                }
            }
        }, {

        },this)
    }

    /**
     * Shows the renew title and content in a confirmation dialog. Only the positive button sends
     * the join request. Nothing happens before the first load or once the activity is gone.
     */
    private fun joinFansGroup(){
        val fansGroup = fansGroup ?: return
        val activity = activity ?: return
        SelectDialog.Builder(activity)
            .setTitle(fansGroup.club.renew_title)
            .setMessageGravity(Gravity.START)
            .setMessage(fansGroup.club.renew_content)
            .setListener { which, _ ->
                if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED){
                    // bindingValue is checked before each binding access because the view may be
                    // destroyed while the dialog is open or the request is pending.
                    if (bindingValue != null){
                        // Disabling the button blocks repeat requests while one is pending. Both
                        // the success and the failure callbacks turn it back on.
                        binding.btnJoin.isEnabled = false
                    }
                    viewModel.fansClubJoin(uid,{
                        if (bindingValue != null){
                            binding.btnJoin.isEnabled = true
                        }
                        // A join counts as successful only when data is non-null. The room info is
                        // then marked as joined, a toast is shown, the caller is notified and the
                        // detail is reloaded. Because the reload runs last, the view switches to
                        // the member layout once the new rank arrives.
                        if (it.data != null){
                            LiveWidgetApp.liveWidgetBridge?.roomInInfo?.apply {
                                fansClubIsJoin = 1
                            }
                            ToastUtils.showToast(TranslateResource.getStringResources("succed"))
                            fansClubJoinCallback?.invoke()
                            fansClubDetail()
                        }
                    }, {
                        if (bindingValue != null){
                            binding.btnJoin.isEnabled = true
                        }
                    },this)
                }
            }
            .build().show()
    }

    @SuppressLint("SetTextI18n")
    private fun fansLayout(fansGroup: FansGroup){
        // Returns if the view has been destroyed before the response arrives.
        bindingValue ?: return
        // The rule icon gets a 12dp top margin in the member layout and 26dp in joinLayout.
        // Existing ConstraintLayout params are edited in place.
        binding.ivRule.layoutParams = binding.ivRule.layoutParams.let {
            when(it){
                is ConstraintLayout.LayoutParams -> {
                    it.topMargin = ScreenUtil.dp2px(12)
                    it
                }
                else -> {
                    // Rebuild the params as ConstraintLayout params from the current size
                    val source = ViewGroup.LayoutParams(it?.width ?: 0, it?.height ?: 0)
                    // Looks up the ConstraintLayout.LayoutParams constructor that takes a
                    // ViewGroup.LayoutParams and builds the new params through reflection.
                    val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor(source.javaClass)
                    constructor.isAccessible = true
                    val params = constructor.newInstance(source)
                    params.topMargin = ScreenUtil.dp2px(12)
                    params
                }
            }
        }
        val club = fansGroup.club
        val userRank = fansGroup.user_rank
        // The member container replaces the join container. joinLayout does the reverse.
        binding.clJoin.visibility = View.GONE
        binding.clFans.visibility = View.VISIBLE
        binding.tvFansGroupName.text = club.name.value
        numberLayout(club)
        if (fansGroup.show_fans_group == 1){
            binding.llFansGroup.visibility = View.VISIBLE
        }else{
            binding.llFansGroup.visibility = View.GONE
        }
        ImageLoader.displayImage(this,fansGroup.avatar,binding.ivGroupLeaderAvatar)
        ImageLoader.displayImage(this,userRank.avatar,binding.ivMeAvatar)
        binding.tvMeFans.text = club.name.value
        // The badge background is chosen by the user's club level.
        binding.tvMeFans.setBackgroundResource(ImageRes.getFransGroupLevel(userRank.club_level))
        // Shows as the "valid_period" label, a colon, then end_at, all inside parentheses.
        binding.tvEndTime.text = "(${TranslateResource.getStringResources("valid_period")}:${fansGroup.club.end_at})"
        binding.tvLevelFrom.typeface = FontsUtil.dDINExpBold
        binding.tvLevelFrom.text = "${userRank.club_level}"
        // The percent string is parsed as a double and truncated, so "45.8" sets the progress to
        // 45. An empty string leaves the progress bar at its previous value.
        if (!TextUtils.isEmpty(userRank.club_level_percent)){
            binding.progressBarLevel.progress = userRank.club_level_percent.toDouble().toInt()
        }
        binding.tvXpRequires.typeface = FontsUtil.dDINExpBold
        binding.tvXpRequires.text = "${TranslateResource.getStringResources("fan_groups_experience_value")}:${userRank.club_next_need_exp}"
        binding.tvLevelTo.typeface = FontsUtil.dDINExpBold
        binding.tvLevelTo.text = "LV: ${userRank.club_next_level}"
        // Replaces the whole task list with this load's entries.
        userClubProgressListAdapter.setList(fansGroup.user_club_progress)
    }

    @SuppressLint("SetTextI18n")
    private fun joinLayout(fansGroup: FansGroup){
        // Returns if the view has been destroyed before the response arrives.
        bindingValue ?: return
        binding.ivRule.layoutParams = binding.ivRule.layoutParams.let {
            when(it){
                is ConstraintLayout.LayoutParams -> {
                    it.topMargin = ScreenUtil.dp2px(26)
                    it
                }
                else -> {
                    // Rebuild the params as ConstraintLayout params from the current size
                    val source = ViewGroup.LayoutParams(it?.width ?: 0, it?.height ?: 0)
                    val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor(source.javaClass)
                    constructor.isAccessible = true
                    val params = constructor.newInstance(source)
                    params.topMargin = ScreenUtil.dp2px(26)
                    params
                }
            }
        }
        binding.clJoin.visibility = View.VISIBLE
        binding.clFans.visibility = View.GONE
        ImageLoader.displayImage(this, fansGroup.avatar, binding.ivAvatar)
        binding.tvNickname.text = fansGroup.nickname
        val club = fansGroup.club
        binding.tvFans.text = club.name.value
        numberLayout(club)
        // The uid is compared with the signed-in user's id as strings. When they match, the viewer
        // is the club owner and sees the enter button instead of join and validity.
        if (uid == PreferenceManager.getInstance().userId.toString()){
            binding.btnJoin.visibility = View.GONE
            binding.endAt.visibility = View.GONE
            binding.tvEnter.visibility = View.VISIBLE
            // The edit icon is shown for any name status other than 1.
            binding.ivEditGroupName.visibility = if (club.name.status != 1) View.VISIBLE else View.GONE
            // A context is needed to resolve the colors. If it is null, tvEnter keeps its previous
            // text, enabled state and background.
            context?.apply {
                // With show_fans_group 1, the button is enabled with a gradient. Otherwise it
                // shows a level prompt, is disabled and has a flat 40% color.
                if (fansGroup.show_fans_group == 1){
                    binding.tvEnter.text = TranslateResource.getStringResources("my_fan_base_list")
                    binding.tvEnter.isEnabled = true
                    binding.tvEnter.background = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(24).toFloat())
                    .setGradientAngle(0)
                    .setGradientColor(
                        ContextCompat.getColor(this, ColorRes2.main_color_purple),
                        ContextCompat.getColor(this, ColorRes2.pk_button_highlight_bg_end_color))
                    .build()
                }else{
                    binding.tvEnter.text = TranslateResource.getStringResources("group_chat_level_prompt")
                    binding.tvEnter.isEnabled = false
                    binding.tvEnter.background = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(24).toFloat())
                    .setSolidColor(ContextCompat.getColor(this, ColorRes2.main_color_purple_40))
                    .build()
                }
            }
        }else{
            binding.btnJoin.visibility = View.VISIBLE
            binding.endAt.visibility = View.VISIBLE
            binding.tvEnter.visibility = View.GONE
            binding.tvNoJoinPrice.text = club.join_price
            if (fansGroup.show_fans_group == 1){
                binding.llFansGroupJoin.visibility = View.VISIBLE
            }else{
                binding.llFansGroupJoin.visibility = View.GONE
            }
            // For a viewer who has already joined, is_join is 1, so the button reads "renew" and
            // the validity line shows the end date. Otherwise both show the join prompts.
            if (club.is_join == 1){
                binding.tvJoin.text = TranslateResource.getStringResources("renew")
                binding.endAt.text = "${TranslateResource.getStringResources("valid_period")}${club.end_at}"
            }else{
                binding.tvJoin.text = TranslateResource.getStringResources("join_fans_club")
                binding.endAt.text = TranslateResource.getStringResources("join_fans_club_privilege")
            }
        }
    }

    /**
     * Fills both the join and member copies of the count and the three seats. Each seat is first
     * reset to the placeholder, so a smaller avatar list on reload leaves no stale faces. For
     * example, two avatars fill seats 1 and 2, and seat 3 keeps the placeholder.
     */
    private fun numberLayout(club: FansGroup.Club){
        bindingValue ?: return
        binding.tvNumberJoin.typeface = FontsUtil.dDINExpBold
        binding.tvNumberJoin.text = OtherUtils.format3Num(club.member_count)
        binding.tvNumber.text = OtherUtils.format3Num(club.member_count)
        binding.ivAvatarRank1Join.setImageResource(DrawableResources.ic_avatar_fans_seat)
        binding.ivAvatarRank1.setImageResource(DrawableResources.ic_avatar_fans_seat)
        binding.ivAvatarRank2Join.setImageResource(DrawableResources.ic_avatar_fans_seat)
        binding.ivAvatarRank2.setImageResource(DrawableResources.ic_avatar_fans_seat)
        binding.ivAvatarRank3Join.setImageResource(DrawableResources.ic_avatar_fans_seat)
        binding.ivAvatarRank3.setImageResource(DrawableResources.ic_avatar_fans_seat)
        // Only indexes 0 to 2 are used. Avatars beyond the third are ignored.
        club.member_avatar.forEachIndexed { index, s ->
            when(index){
                0 -> {
                    // Clears the placeholder before the image loads into the seat.
                    binding.ivAvatarRank1Join.setImageResource(0)
                    binding.ivAvatarRank1.setImageResource(0)
                    ImageLoader.displayImage(this,s,binding.ivAvatarRank1Join)
                    ImageLoader.displayImage(this,s,binding.ivAvatarRank1)
                }
                1 -> {
                    binding.ivAvatarRank2Join.setImageResource(0)
                    binding.ivAvatarRank2.setImageResource(0)
                    ImageLoader.displayImage(this,s,binding.ivAvatarRank2Join)
                    ImageLoader.displayImage(this,s,binding.ivAvatarRank2)
                }
                2 -> {
                    binding.ivAvatarRank3Join.setImageResource(0)
                    binding.ivAvatarRank3.setImageResource(0)
                    ImageLoader.displayImage(this,s,binding.ivAvatarRank3Join)
                    ImageLoader.displayImage(this,s,binding.ivAvatarRank3)
                }
            }
        }
    }

    companion object{
        @JvmStatic
        fun newInstance(uid: String): FansDialogFragment{
            val fragment = FansDialogFragment()
            val bundle = Bundle()
            bundle.putString("uid",uid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
