/*
 * Drives the account-switcher list, which has two row kinds chosen by each model's itemType: 0
 * binds an account row and 1 binds the create-account row. Each provider's convert binds the
 * optional click callbacks and the row's content. It then either animates between normal and edit
 * layout, when isAnimationNeeded is set, or jumps straight to the end state. In edit mode the
 * account rows fade in their delete view and shift their content, and the create row slides down
 * and fades out. When a callback is null, this code binds no click handler for it.
 */
package com.renmeza.Rhythm.ui.setting.multiaccount

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout

import com.belviria.common.utils.displayWithContext
import com.belviria.common.utils.getDp
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renmeza.Rhythm.R
import com.renmeza.im.base.extension.clickEvent

class AccountSwitcherListAdapter(
    private val onSwitchAccountClick: ((MultiAccountModel) -> Unit)?,
    private val onDeleteAccountClick: ((MultiAccountModel) -> Unit)?,
    private val onCreateAccountClick: (() -> Unit)?
) : BaseProviderMultiAdapter<MultiAccountModel>() {

    /**
     * Providers are matched to rows by itemViewType, so the 0 and 1 declared below must agree with
     * the itemType values the models carry.
     */
    init {
        addItemProvider(AccountContentItemProvider(onSwitchAccountClick, onDeleteAccountClick))
        addItemProvider(CreateAccountItemProvider(onCreateAccountClick))
    }

    /**
     * The row kind comes straight from the model; an itemType other than 0 or 1 has no provider
     * registered here.
     */
    override fun getItemType(
        data: List<MultiAccountModel>,
        position: Int
    ): Int =
        data[position].itemType

    class AccountContentItemProvider(
        private val onSwitchAccountClick: ((MultiAccountModel) -> Unit)?,
        private val onDeleteAccountClick: ((MultiAccountModel) -> Unit)?
    ) : BaseItemProvider<MultiAccountModel>() {

        override val itemViewType: Int = 0
        override val layoutId: Int = R.layout.item_account_switcher_content

        /**
         * The same 300 ms applies to both directions of the edit-mode transition.
         */
        private val animationDuration = 300L

        override fun convert(helper: BaseViewHolder, item: MultiAccountModel) {
            val root = helper.getView<ConstraintLayout>(R.id.b5j)
            val ivAvatar = helper.getView<ImageFilterView>(R.id.adt)
            val ifvSwitch = helper.getView<ImageFilterView>(R.id.abu)
            val tvAccountNickname = helper.getView<TextView>(R.id.bws)
            val tvAccountUserId = helper.getView<TextView>(R.id.c2o)
            val ivSwitchAccount = helper.getView<ImageView>(R.id.ajs)

            root.setBackgroundResource(R.drawable.selector_multi_account_item)
            // The selected background from the selector shows only outside edit mode, so entering
            // edit mode clears the highlight even for the current account.
            root.isSelected = item.isEditable.not() && item.isSelected

            onSwitchAccountClick?.let { onSwitchAccountClick ->
                root.clickEvent {
                    // The empty if-branch makes taps on the row do nothing while editing; outside
                    // edit mode they switch to this account.
                    if (item.isEditable) else onSwitchAccountClick.invoke(item)
                }
            }

            //加载头像
            ifvSwitch.displayWithContext(item.avatar)
            // 设置用户信息
            tvAccountNickname.text = item.name
            // For example, userId 1024 is shown as "ID:1024".
            tvAccountUserId.text = "ID:${item.userId}"
            ivSwitchAccount.visibility = if (item.isEditable.not() && item.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // 动画处理
            val targetSwitchVisibleView = if (item.isSelected) {
                ivSwitchAccount
            } else {
                null
            }
            // Without the flag, rebinding a recycled row applies the end state at once instead of
            // replaying the transition.
            if (item.isAnimationNeeded) {
                // 执行动画
                animateViews(
                    isEditable = item.isEditable,
                    ivDeleteIcon = ivAvatar,
                    ivAvatar = ifvSwitch,
                    tvNickname = tvAccountNickname,
                    tvUserId = tvAccountUserId,
                    ivSwitchAccount = targetSwitchVisibleView
                )
            } else {
                // 直接设置最终状态
                setFinalState(
                    isEditable = item.isEditable,
                    ivDeleteIcon = ivAvatar,
                    ivAvatar = ifvSwitch,
                    tvNickname = tvAccountNickname,
                    tvUserId = tvAccountUserId,
                    ivSwitchAccount = targetSwitchVisibleView
                )
            }

            // The view bound as ivAvatar acts as the delete control; it is the one faded and moved
            // as ivDeleteIcon, and its taps only count in edit mode.
            onDeleteAccountClick?.let { onDeleteAccountClick ->
                ivAvatar.clickEvent {
                    if (item.isEditable) {
                        onDeleteAccountClick.invoke(item)
                    }
                }
            }
        }

        /**
         * Each animator runs from the opposite state to the target state, so it assumes the views
         * start where the previous mode left them.
         */
        private fun animateViews(
            isEditable: Boolean,
            ivDeleteIcon: View,
            ivAvatar: View,
            tvNickname: View,
            tvUserId: View,
            ivSwitchAccount: View?
        ) {

            // 计算动画参数
            val deleteIconWidth = ivDeleteIcon.width.toFloat()
            val initialTranslation = 0f
            // This uses the delete view's laid-out width, which is 0 before the first layout pass.
            // For example, a 48 px wide view moves the content from -12dp to 48 px when entering
            // edit mode.
            val endTranslation = deleteIconWidth
            // The content rests 12dp to the left outside edit mode, which is -24 px at density 2.
            val reverseEndTranslation = getDp(12).toFloat().unaryMinus()

            // 创建AnimatorSet
            val animatorSet = AnimatorSet()

            // 动画所有视图，包括删除图标
            val allViewsAnimators = listOf(ivAvatar, tvNickname, tvUserId).map { view ->
                ObjectAnimator.ofFloat(
                    view,
                    "translationX",
                    if (isEditable) reverseEndTranslation else endTranslation, // 使用编辑状态时的位置
                    if (isEditable) endTranslation else reverseEndTranslation  // 如果不编辑，恢复到原始位置
                )
            } + ObjectAnimator.ofFloat(
                ivDeleteIcon,
                "alpha",
                if (isEditable) 0f else 1f,
                if (isEditable) 1f else 0f
            ) + ObjectAnimator.ofFloat(
                ivDeleteIcon,
                "translationX",
                *if (isEditable) floatArrayOf(endTranslation) else floatArrayOf(endTranslation, initialTranslation)
            ) + ObjectAnimator.ofFloat(
                ivSwitchAccount,
                "alpha",
                if (isEditable) 1f else 0f,
                if (isEditable) 0f else 1f
            )

            // Avatar, texts, delete view and indicator all move in parallel under one duration and
            // interpolator.
            animatorSet.playTogether(allViewsAnimators)

            // 设置动画持续时间和插值器
            animatorSet.duration = animationDuration
            animatorSet.interpolator = AccelerateDecelerateInterpolator()

            // 添加监听器来处理动画结束后的最终状态设置
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // INVISIBLE rather than GONE keeps the delete view's space in the layout, so
                    // the content offsets stay valid.
                    ivDeleteIcon.visibility = if (isEditable) View.VISIBLE else View.INVISIBLE
                    ivSwitchAccount?.visibility = if (isEditable) View.GONE else View.VISIBLE
                }

                // Both views must be visible while they run, or the fade-in would not be seen.
                override fun onAnimationStart(animation: Animator) {
                    ivDeleteIcon.visibility = View.VISIBLE
                    ivSwitchAccount?.visibility = View.VISIBLE
                }
            })

            // 启动动画
            animatorSet.start()
        }

        /**
         * These are the same end values the animation reaches, so a rebind without animation
         * matches a finished transition. Here the edit offset is a fixed 18dp rather than the
         * delete view's width.
         */
        private fun setFinalState(
            isEditable: Boolean,
            ivDeleteIcon: View,
            ivAvatar: View,
            tvNickname: View,
            tvUserId: View,
            ivSwitchAccount: View?
        ) {
            val endTranslation = getDp(18).toFloat()
            // At density 2 the content sits at 36 px in edit mode and at -24 px otherwise.
            val translationX = if (isEditable) endTranslation else getDp(12).toFloat().unaryMinus()
            val alpha = if (isEditable) 1f else 0f
            ivDeleteIcon.alpha = alpha
            // Outside edit mode the delete view returns to its untranslated position and is also
            // transparent and INVISIBLE.
            ivDeleteIcon.translationX = if (isEditable) endTranslation else 0f
            ivDeleteIcon.visibility = if (isEditable) View.VISIBLE else View.INVISIBLE
            ivSwitchAccount?.alpha = if (isEditable) 0f else 1f
            ivSwitchAccount?.visibility = if (isEditable) View.GONE else View.VISIBLE

            // 也需要更新其他视图的位置
            listOf(ivAvatar, tvNickname, tvUserId).forEach { view ->
                view.translationX = translationX
            }
        }
    }

    class CreateAccountItemProvider(
        private val onCreateAccountClick: (() -> Unit)?
    ) : BaseItemProvider<MultiAccountModel>() {

        /**
         * Matches itemType 1; this row has no per-account data and only reacts to the edit flag.
         */
        override val itemViewType: Int = 1
        override val layoutId: Int = R.layout.item_account_switcher_create

        override fun convert(helper: BaseViewHolder, item: MultiAccountModel) {
            val root = helper.getView<ConstraintLayout>(R.id.b5j)
            onCreateAccountClick?.let { onCreateAccountClick ->
                root.clickEvent {
                    onCreateAccountClick.invoke()
                }
            }
            val ifvCreateIcon = helper.getView<ImageFilterView>(R.id.abu)
            ifvCreateIcon.setAltImageResource(R.drawable.icon_add_new_account)
            val tvAddAccount = helper.getView<TextView>(R.id.bs8)
            // The label is looked up by key at bind time, not from Android string resources.
            tvAddAccount.text = TranslateResource.getStringResources("account_add_register")

            if (item.isAnimationNeeded) {
                // 执行淡入淡出动画
                animateViews(helper.itemView, item.isEditable)
            } else {
                // 直接设置最终状态
                setFinalState(item.isEditable, helper.itemView)
            }
        }

        private fun animateViews(rootView: View, isEditable: Boolean) {
            // 创建 AnimatorSet 以便同时执行多个动画
            val animatorSet = AnimatorSet()

            // 定义动画的动画值
            val animators = if (isEditable) {
                // Entering edit mode pushes the row 50 px down while fading it out; leaving edit
                // mode plays the reverse.
                listOf(
                    ObjectAnimator.ofFloat(rootView, "translationY", 0f, 50f), // 向下移动
                    ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f)         // 淡出
                )
            } else {
                listOf(
                    ObjectAnimator.ofFloat(rootView, "translationY", 50f, 0f), // 向上移动到原始位置
                    ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f)         // 淡入
                )
            }

            // 将动画添加到 AnimatorSet
            animatorSet.playTogether(animators)

            // 设置动画的持续时间和插值器
            animatorSet.duration = 300
            animatorSet.interpolator = AccelerateDecelerateInterpolator()

            // 添加监听器来处理动画结束后的最终状态设置
            animatorSet.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // INVISIBLE keeps the row's slot in the list, so the list height does not jump
                    // when editing starts.
                    rootView.visibility = if (isEditable) View.INVISIBLE else View.VISIBLE
                }

                override fun onAnimationStart(animation: android.animation.Animator) {
                    rootView.visibility =
                        View.VISIBLE // 确保视图在动画开始时显示
                }
            })

            // 启动动画
            animatorSet.start()
        }

        /**
         * These values mirror the animation's end values so that a non-animated bind looks the
         * same as a finished animation.
         */
        private fun setFinalState(
            editable: Boolean,
            rootView: View
        ) {
            rootView.visibility = if (editable) View.INVISIBLE else View.VISIBLE
            rootView.alpha = if (editable) 0f else 1f
            rootView.translationY = if (editable) 50f else 0f
        }
    }
}
