/*
 * Plays a group gift effect over the room: each entry of a "group" array in a "group_gift" message
 * gets a count label plus gift image, which flies down to mid-screen, grows, then spins to that
 * entry's seat and fades out its image before the count label blinks in and out.
 * onAttachedToWindow subscribes to the live status observer, and that observer registers the
 * message receiver only while the status is true. Every child's animators go into one shared
 * AnimatorSet. reset() rebuilds that set before each show, onAnimationEnd clears the views, and
 * onDetachedFromWindow undoes all subscriptions.
 */
package com.norravo.common.view.gifteffect

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.belviria.CommonApp
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.model.GiftLog
import com.model.ReceiveData
import com.norravo.common.ColorRes2
import com.norravo.common.databinding.LiveLayoutRoomAllmicBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * @Description: 房间全麦礼物特效
 */
class RoomAllMicGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context,attrs,defStyleAttr ), CoroutineScope by MainScope(), Animator.AnimatorListener {

    /**
     * Handle returned by addLiveStatusObserver, kept so onDetachedFromWindow can remove exactly
     * that observer.
     */
    private var observers: Observer<Any>? = null
    private val binding: LiveLayoutRoomAllmicBinding = LiveLayoutRoomAllmicBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Single set shared by every child of one show. It is null after detach and recreated by
     * reset() or showGift().
     */
    private var set: AnimatorSet? = AnimatorSet()

    init {
        binding.giftRl.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        binding.giftRl.setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
    }

    /**
     * Clears the previous show. A new AnimatorSet is needed because play() calls accumulate;
     * reusing the old set would also replay animators aimed at views that were just removed.
     */
    private fun reset() {
        if (binding.giftRl.childCount != 0) {
            binding.giftRl.removeAllViews()
        }
        if (set != null) {
            // Cancel comes before removeAllListeners, so a running show still reaches this view's
            // onAnimationEnd, which also clears and hides.
            if (set!!.isRunning) {
                set!!.cancel()
            }
            set!!.removeAllListeners()
            set = null
            set = AnimatorSet()
        }
        // Leaves the view GONE; showGift sets it VISIBLE again right after calling reset().
        visibility = GONE
    }

    @SuppressLint("SetTextI18n")
    private fun showGift(giftModel: GiftLog?, group: JSONArray?) {
        if (giftModel == null || group == null) {
            return
        }
        val commonApp = CommonApp
        if (commonApp.liveBridge == null) {
            return
        }
        if (set == null) {
            set = AnimatorSet()
        }
        //判断房间是否在前台
        if (!commonApp.liveBridge!!.hasInLiveActivity(context)) {
            return
        }
        val statusBarHeight: Int = ScreenUtil.getStatusBarHeight()
        val width: Int = ScreenUtil.getScreenWidth()
        val heigh = ScreenUtil.getScreenHeight()
        val dp35: Int = ScreenUtil.dp2px(35)


        // Fallback 0 only affects the non-16 target formulas below, which then aim at the seat's
        // top-left corner plus half the label height.
        val giftWidth: Int = commonApp.liveBridge?.giftWidth ?: 0
        val offsetY:Int = commonApp.liveBridge?.giftHeight ?: 0

        // Must run before children are added, since it removes all children of giftRl.
        reset()
        this.visibility = VISIBLE
        val seat = ArrayList<View>()
        // Child order inside each wrapper matters: the text is index 0 and the image is index 1,
        // and the animators below address them by those indexes.
        for (i in 0 until group.length()) {
            val rl = RelativeLayout(getContext())
            val rlRl = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            )
            rlRl.addRule(CENTER_HORIZONTAL)
            rl.layoutParams = rlRl

            val giftMiddleTv = TextView(getContext())
            val tvRl = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    dp35
            )
            tvRl.addRule(CENTER_IN_PARENT)
            giftMiddleTv.layoutParams = tvRl
            giftMiddleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            giftMiddleTv.setGravity(Gravity.CENTER)
            // Same count on every wrapper; it comes from the single gift, not from the group
            // entry.
            giftMiddleTv.text = "×" + giftModel.number
            giftMiddleTv.setSingleLine()
            giftMiddleTv.setPadding(ScreenUtil.dp2px(2), 0, ScreenUtil.dp2px(2), 0)
            giftMiddleTv.getPaint().flags = Paint.FAKE_BOLD_TEXT_FLAG
            giftMiddleTv.setShadowLayer(1F, 4F, 3F, getContext().getResources().getColor(ColorRes2.pink_1));
            giftMiddleTv.setTextColor(getContext().getResources().getColor(ColorRes2.all_mic_gift_number))

            rl.addView(giftMiddleTv)

            val giftIndexImg = ImageView(getContext())
            val imgRl = LayoutParams(dp35, dp35)
            imgRl.addRule(CENTER_IN_PARENT)

            val effectPic = giftModel.effectPic
            // Image source priority is effectPic (animated webp), then giftImg, then filename. If
            // all are empty, the image view stays blank but still animates.
            if (effectPic != null && effectPic.isNotEmpty()) {
                ImageLoader.displayAnimatedWebp(getContext(), giftModel.effectPic!!, giftIndexImg, false)
            } else {
                val giftImg = giftModel.giftImg
                if (giftImg != null && giftImg.isNotEmpty()) {
                    ImageLoader.displayImage(getContext(), giftModel.giftImg!!, giftIndexImg, false)
                } else {
                    val filename = giftModel.filename
                    if (filename != null && filename.isNotEmpty()) {
                        ImageLoader.displayImage(getContext(), giftModel.filename!!, giftIndexImg, false)
                    }
                }
            }

            giftIndexImg.layoutParams = imgRl
            rl.addView(giftIndexImg)

            binding.giftRl.addView(rl)

            //添加麦位view
            val uid = group.optJSONObject(i).optString("uid")

            // The same seat list is passed for every entry; child i is later paired with seat[i]
            // by index.
            commonApp.liveBridge!!.addSeatView(getContext(), seat,uid)
        }

        //开始操作动画
        val childCount = binding.giftRl.childCount
        // Children without a matching seat get no animators and stay at their layout position
        // until onAnimationEnd removes them.
        for (i in 0 until childCount) {
            if (i < seat.size) {
                val location = IntArray(2)
                seat[i].getLocationOnScreen(location)
                val x = location[0]
                // Screen y minus the status bar gives the seat's offset in this view's coordinate
                // space.
                val y = location[1] - statusBarHeight

                //开始动画
                val childAt = binding.giftRl.getChildAt(i) as RelativeLayout
                // Duration 0, so the count label is hidden instantly and only the image travels.
                val textViewRl = ObjectAnimator.ofFloat(childAt.getChildAt(0), "alpha", 1f, 0f) //礼物文字隐藏
                // Starts 200 px above the wrapper's top-centred slot. With a screen height of 2000
                // it ends 1000 px down.
                val animatorType1 = ObjectAnimator.ofFloat(binding.giftRl.getChildAt(i), "translationY", -200f, heigh / 2f)  //顶部到中间移动动画
                val animatorType2 = ObjectAnimator.ofFloat(binding.giftRl.getChildAt(i), "scaleX", 1f, 2.5f)    //放大
                val animatorType3 = ObjectAnimator.ofFloat(binding.giftRl.getChildAt(i), "scaleY", 1f, 2.5f)
                val animatorType4 = ObjectAnimator.ofFloat(binding.giftRl.getChildAt(i), "scaleX", 2.5f, 2f)     //缩小
                val animatorType5 = ObjectAnimator.ofFloat(binding.giftRl.getChildAt(i), "scaleY", 2.5f, 2f)
                animatorType1.interpolator = DecelerateInterpolator()
                animatorType2.interpolator = DecelerateInterpolator()
                animatorType3.interpolator = DecelerateInterpolator()

                val is16 = commonApp.liveBridge?.isParty16Room == true
                // The wrapper is centred horizontally, so this offset moves its centre onto the
                // seat's centre. Example: width 1080, x 200, seat width 160 gives 200 − 540 + 80 =
                // −260, putting the centre at 540 − 260 = 280 = 200 + 80.
                val finalX =
                    //礼物移动到麦位x坐标
                    if (is16) x - width / 2f + seat[i].width / 2f
                    else x - width / 2f + giftWidth / 2f

                //礼物移动到麦位底部y坐标
                val finalY =
                    if (is16) y + seat[i].width / 2f - dp35 / 2f
                    else y + offsetY / 2f - dp35 / 2f


                // Only an end value is given, so the start is read when the animator starts. That
                // is 0 for X, and heigh/2 for Y, left there by animatorType1.
                val animatorType6 = ObjectAnimator.ofFloat(binding.giftRl.getChildAt(i), "translationX", finalX)    //中间位置移动到麦位动画
                val animatorType7 = ObjectAnimator.ofFloat(binding.giftRl.getChildAt(i), "translationY", finalY)
                val animatorType8 = ObjectAnimator.ofFloat(binding.giftRl.getChildAt(i), "rotation", 0f, 720f)
                val animatorType9 = ObjectAnimator.ofFloat(binding.giftRl.getChildAt(i), "scaleX", 2f, 1.25f) //缩小
                val animatorType10 = ObjectAnimator.ofFloat(binding.giftRl.getChildAt(i), "scaleY", 2f, 1.25f)
                val childAt1 = binding.giftRl.getChildAt(i) as RelativeLayout
                val textViewAlpha1 = ObjectAnimator.ofFloat(childAt1.getChildAt(1), "alpha", 1f, 0f)                //礼物图片渐隐


                textViewRl.duration = 0
                animatorType1.duration = 700
                animatorType2.duration = 700
                animatorType3.duration = 700
                animatorType4.duration = 200
                animatorType5.duration = 200
                animatorType6.duration = 1500
                animatorType7.duration = 1500
                animatorType8.duration = 1500
                animatorType9.duration = 100
                animatorType10.duration = 100

                // Each after() links to this child's own animators, so all children run the same
                // timeline in parallel. Phases are 700 ms move+grow, 200 ms shrink, 1500 ms
                // fly+spin, 100 ms shrink, then the image fade.
                set!!.play(animatorType1).with(animatorType2).with(animatorType3).with(textViewRl)     //顶部移动到正中
                set!!.play(animatorType4).with(animatorType5).after(animatorType3)                    //中间放大到缩小
                set!!.play(animatorType6).with(animatorType7).with(animatorType8).after(animatorType4) //中间移动到指定麦位底部并旋转
                set!!.play(animatorType9).with(animatorType10).after(animatorType6)                    //缩小效果
                // No duration is set here, so Android's 300 ms default applies.
                set!!.play(textViewAlpha1).after(animatorType10)                                      //图片渐隐


                //开始操作 大 X 礼物背景的动画
                val textViewRl1 = ObjectAnimator.ofFloat((binding.giftRl.getChildAt(i) as RelativeLayout).getChildAt(0), "alpha", 0f, 1f) //大X文字显示
                // A 1→1 alpha with no visible change; it only holds the label for 600 ms between
                // fade-in and fade-out.
                val textViewAlpha2 = ObjectAnimator.ofFloat((binding.giftRl.getChildAt(i) as RelativeLayout).getChildAt(0), "alpha", 1f, 1f) //大X文字保持
                val textViewRl2 = ObjectAnimator.ofFloat((binding.giftRl.getChildAt(i) as RelativeLayout).getChildAt(0), "alpha", 1f, 0f)  //大X文字渐影

                textViewRl1.duration = 500
                textViewAlpha2.duration = 600
                textViewRl2.duration = 200

                set!!.play(textViewRl1).after(textViewAlpha1)        //文字显示
                set!!.play(textViewAlpha2).after(textViewRl1)       //文字保持
                // The full run per child is 700+200+1500+100+300+500+600+200 = 4100 ms before the
                // set ends.
                set!!.play(textViewRl2).after(textViewAlpha2)      //文字渐影
            }
        }

        set!!.start()
        // The listener is attached after start(); only onAnimationEnd does any work, so nothing is
        // missed from the start callback.
        set!!.addListener(this)
    }


    /**
     * Fires once, after the whole shared set finishes, and hides all children at once.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (binding.giftRl.childCount != 0) {
            binding.giftRl.removeAllViews()
        }
        visibility = GONE
    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * Nothing is subscribed unless the bridge exists and the context resolves to an
     * AppCompatActivity. Live status true shows the view and subscribes to "group_gift"; false
     * hides it and unsubscribes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val contextTargetActivity = OtherUtils.findContextTargetActivity(context)
        if (CommonApp.liveBridge != null) {
            if (contextTargetActivity is AppCompatActivity) {
                observers = CommonApp.liveBridge!!.addLiveStatusObserver(
                        contextTargetActivity
                ) { _, tag1 ->
                    if (tag1) {
                        visibility = VISIBLE
                        MsgCenter.registerMsgReceiver(msgReceiver, "group_gift")
                    } else {
                        visibility = GONE
                        MsgCenter.unRegisterMsgReceiver(msgReceiver)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (CommonApp.liveBridge != null && observers != null) {
            CommonApp.liveBridge!!.removerLiveStatusObserver(observers!!)
        }
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
        if (binding.giftRl.childCount != 0) {
            binding.giftRl.removeAllViews()
        }
        if (set != null) {
            // Listeners are removed before cancel, so cancelling here does not run onAnimationEnd
            // on a detached view.
            set!!.removeAllListeners()
            set!!.cancel()
            set = null
        }
        // Cancels the MainScope this view delegates CoroutineScope to; the scope cannot be reused
        // after this.
        this.cancel()
    }

    /**
     * Needs "extra" at the top level. The group comes from data.group and may stay null, in which
     * case showGift returns at once. The gift comes from extra.gift. JSON errors are printed, and
     * the receiver returns false in every case.
     */
    private val msgReceiver: (String, String, ReceiveData) -> Boolean = { _, msg, _ ->
        try {
            val jsonObject = JSONObject(msg)
            if(jsonObject.has("extra")){
                var array: JSONArray? = null
                val dat = jsonObject.optJSONObject("data")
                if (jsonObject.has("data")){
                    if (dat != null && dat.has("group")) {
                        array = dat.optJSONArray("group")
                    }
                }
                val extra = jsonObject.optJSONObject("extra")
                if(extra!= null && extra.has("gift")){
                    val giftObject = extra.optJSONObject("gift")
                    if (giftObject != null){
                        val giftModel = JSONUtil.fromJSON(giftObject, GiftLog::class.java)
                        showGift(giftModel,array)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        false
    }

}
