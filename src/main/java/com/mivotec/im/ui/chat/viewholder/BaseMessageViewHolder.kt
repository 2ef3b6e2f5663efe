/*
 * Renders the parts of a chat message row that every message type shares: the timestamp, the left
 * and right avatars with their frames, the VIP badges, the nickname tag rows, the pay amount, and
 * the sending or failed indicators. It also wires up resend, avatar click and long-press handling.
 * onBind stores the message, list, avatar, position and VIP fallbacks in fields and resets the
 * recycled views. setLeft and setRight then read those fields, so onBind must run before them. For
 * partial refreshes, onBindPayloads updates only the fields, and setLeftPayloads or
 * setRightPayloads redraw the avatar area from them.
 */
package com.mivotec.im.ui.chat.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.open.config.IMConfigCenter
import com.mivotec.im.ui.chat.ChatActivity
import com.mivotec.im.ui.group.GroupChatActivity
import com.mivotec.im.util.TimeUtil
import com.mivotec.im.vo.ChatInfo
import com.mivotec.im.vo.DataType
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.belviria.common.utils.image.ImageSize
import com.belviria.common.utils.resToDrawable
import com.belviria.common.utils.spannable.ColorSpan
import com.belviria.common.utils.spannable.addImage
import com.belviria.common.utils.spannable.addText
import com.belviria.common.utils.spannable.addTextImage
import com.belviria.common.utils.toIntFix
import com.model.ChatMsgUserTag
import com.model.MessageState
import com.model.MsgData
import com.model.ReceiveData
import com.model.UIMessage
import kotlin.properties.Delegates
import org.json.JSONArray
import org.json.JSONObject

/**
 * The long-press callback is optional and receives the pressed view, the bound message and the
 * bound position. When it is null, long presses are still consumed but do nothing.
 */
open class BaseMessageViewHolder(
    val parent: ViewGroup,
    val binding: MessageItemBinding,
    val messageLongClickCallBack: ((view: View, message: UIMessage,position:Int) -> Unit)? = null
) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * This is lateinit, so reading it before the first onBind throws
     * UninitializedPropertyAccessException. The same applies to message, avatar and both VIP level
     * fields.
     */
    lateinit var messageList: List<UIMessage>
    /**
     * Both onBind and onBindPayloads replace this. The click and long-press lambdas read this
     * field when they fire, so they always act on the most recently bound message, not the one
     * present when the listener was created.
     */
    lateinit var message: UIMessage
    /**
     * This avatar is used only for the incoming side in one-to-one chats. Group rows load
     * message.avatar instead, and the own side loads Login.avatar.
     */
    lateinit var avatar: String
    /**
     * Delegates.notNull throws IllegalStateException if this is read before onBind sets it.
     * onBindPayloads does not update it, so after a payload refresh the long-press callback still
     * reports the position from the last full bind.
     */
    var positionValue: Int by Delegates.notNull()
    /**
     * These are fallback VIP levels, used only when the message data carries no level for that
     * side. An empty string or "0" hides the badge.
     */
    lateinit var leftVipLevel: String
    lateinit var rightVipLevel: String
    var isGroupMessage = false

    /**
     * These lists are kept across binds and cleared at the start of each nickname build. Without
     * the clear, the tags of a recycled row would pile up.
     */
    private val userTagListLeft: MutableList<ChatMsgUserTag> = mutableListOf()
    private val userTagListRight: MutableList<ChatMsgUserTag> = mutableListOf()

    /**
     * While this is true, long presses are swallowed without calling messageLongClickCallBack.
     */
    var isPlayVoice: Boolean = false
    /**
     * When this is non-null, initAvatarState hides tvStatus on the incoming side.
     */
    var chatInfo:ChatInfo? = null

    /**
     * This is recomputed on every read from the current screen width. For example, a 1080 px wide
     * screen gives (1080 × 0.515625).toInt() = 556, and imageMinEdge gives (1080 × 0.2375).toInt()
     * = 256. Both are open, so subclasses can override the bounds.
     */
    open val imageMaxEdge: Int
        get() = (ScreenUtil.getScreenWidth() * 0.515625).toInt()

    open val imageMinEdge: Int
        get() = (ScreenUtil.getScreenWidth() * 0.2375).toInt()

    /**
     * This resets and fills only the shared parts of the row. Showing the incoming or outgoing
     * side is left to setLeft or setRight, which depend on the fields set here.
     */
    open fun onBind(
        messageList: MutableList<UIMessage>,
        uiMessage: UIMessage,
        position: Int,
        avatar: String,
        leftVipLevel: String = "0",
        rightVipLevel: String = "0",
        isGroupMessage: Boolean
    ) {
        this.messageList = messageList
        this.message = uiMessage
        this.avatar = avatar
        this.positionValue = position
        this.leftVipLevel = leftVipLevel
        this.rightVipLevel = rightVipLevel
        this.isGroupMessage = isGroupMessage
        // Holders are recycled. Clearing the containers removes content views added for a previous
        // message, and the right side stays hidden until setRight shows it.
        binding.systemMessage.setVisibility(View.GONE)
        binding.customLayout.removeAllViews()
        binding.leftMessage.removeAllViews()
        binding.rightMessage.removeAllViews()
        binding.rightMessage.setVisibility(View.GONE)
        // The loading animations are attached on every bind, but whether they are visible is
        // decided later by showStatus.
        ImageLoader.displayAnimatedWebp(parent.context,DrawableIds.webp_loading_round,binding.sending)
        ImageLoader.displayAnimatedWebp(parent.context,DrawableIds.webp_loading_round,binding.ivTranslating)
        binding.timestamp.text = TimeUtil.getChatTimeStrMill(message.created_at_ms)
        // The first row and END_LIVE rows always show their time. Any other row shows it only when
        // more than 180000 ms have passed since the previous message. For example, 1,000,000 then
        // 1,180,000 gives a difference of 180000, which is not greater, so the time is hidden. At
        // 1,180,001 it is shown.
        if (position != 0 && message.data_type != DataType.END_LIVE.value) {
            // This reads the neighbour from the list passed in, so position must be the message's
            // index in that list.
            val subValue = message.created_at_ms - messageList[position - 1].created_at_ms
            binding.timestamp.visibility =
                if (subValue > 3 * 60 * 1000) View.VISIBLE else View.GONE
        } else {
            binding.timestamp.visibility = View.VISIBLE
        }
        // The resend is routed by the activity type of the view's context. In any other context, a
        // tap on the error icon does nothing.
        binding.sendError.onClick(1000L) {
            when (val context = binding.sendError.context) {
                is ChatActivity -> context.repeatMessage(message)
                is GroupChatActivity -> context.repeatMessage(message)
            }
        }
        // The left avatar gets both a click and a long-press listener. The right avatar only gets
        // a click listener.
        binding.leftAvatar.setOnClickListener { onBindLeftAvatarClick(isGroupMessage, it) }
        setMessageOnLongClickListener(binding.leftAvatar)

        binding.rightAvatar.setOnClickListener { onBindRightAvatarClick(isGroupMessage, it) }
        // The bubble backgrounds are reapplied on each bind, so a configured bubble from the UI
        // provider replaces whatever the recycled view had before.
        setLeftMessageBackground()
        setRightMessageBackground()
    }
    /**
     * This always returns true, so the long press is consumed even while voice playback suppresses
     * the callback, and no ordinary click follows it.
     */
    fun setMessageOnLongClickListener(view: View) {
        view.setOnLongClickListener{
            if(!isPlayVoice){
                messageLongClickCallBack?.invoke(it, message, positionValue)
            }
            true
        }
    }

    /**
     * This shows the incoming side. The translate area is made visible only here. Group rows take
     * the avatar and nickname from the message and build group tags. Private rows use the holder's
     * avatar and honor tags, then update pay status and the frame and VIP visibility.
     */
    open fun setLeft() {
        binding.leftAvatar.visibility = View.VISIBLE
        binding.leftMessage.visibility = View.VISIBLE
        binding.flTranslate.setVisibility(View.VISIBLE)
        setMessageOnLongClickListener(binding.leftMessage)
        // This only loads the frame. In private chats, setLeftAvatarShow then decides which frame
        // view is visible.
        OtherUtils.loadAvatarFrame(message.avatarFrame,binding.ivLeftAvatarFrame,binding.pvLeftAvatarFrame)
        if (isGroupMessage) {
            // The avatar is requested at 168 × 168 for both the group and private paths.
            ImageLoader.displayImage(
                binding.leftAvatar.context,
                message.avatar,
                binding.leftAvatar,
                168.toInt(),
                168.toInt()
            )
            setGroupMessageUserTagList(binding.tvNicknameLeft, message.nickname, userTagListLeft)
        } else {
            ImageLoader.displayImage(
                binding.leftAvatar.context,
                avatar,
                binding.leftAvatar,
                168.toInt(),
                168.toInt()
            )
            setUserTagList(binding.tvNicknameLeft, userTagListLeft)
            leftPayStatus()
            setLeftAvatarShow()
        }
    }

    /**
     * This is a partial refresh that reloads only the avatar, plus frame and VIP visibility in
     * private chats. Tags, listeners and pay status are kept from the last full bind.
     */
    open fun setLeftPayloads() {
        if(isGroupMessage){
            ImageLoader.displayImage(
                binding.leftAvatar.context,
                message.avatar,
                binding.leftAvatar,
                168.toInt(),
                168.toInt()
            )
        }else {
            ImageLoader.displayImage(
                binding.leftAvatar.context,
                avatar,
                binding.leftAvatar,
                168.toInt(),
                168.toInt()
            )
            setLeftAvatarShow()
        }
    }

    /**
     * This shows the outgoing side from the logged-in profile and hides the translate area. In
     * group chats, the sender record inside the message is mutated in place.
     */
    open fun setRight() {
        OtherUtils.loadAvatarFrame(Login.avatar_frame,binding.ivRightAvatarFrame,binding.pvRightAvatarFrame)
        ImageLoader.displayImage(
            binding.rightAvatar.context,
            Login.avatar,
            binding.rightAvatar,
            168.toInt(),
            168.toInt()
        )
        binding.rightAvatar.visibility = View.VISIBLE
        binding.rightMessage.visibility = View.VISIBLE
        binding.flTranslate.setVisibility(View.GONE)
        setMessageOnLongClickListener(binding.rightMessage)
        if(!isGroupMessage) {
            setUserTagList(binding.tvNicknameRight, userTagListRight)
            rightPayStatus()
            setRightAvatarShow()
        }else{
            setGroupMessageUserTagList(binding.tvNicknameRight, Login.nickname, userTagListRight)
            // Missing admin and game flags on the sender are filled from the group activity's
            // groupInfoBean. Only null fields are filled, so flags the message already carries are
            // kept. The nickname row above is built before this fill, so the filled flags affect
            // only later binds of the same message object.
            message.messageData?.let { old ->
                if (binding.getRoot().getContext() is GroupChatActivity){
                    val groupInfoBean = (binding.getRoot().getContext() as GroupChatActivity).groupInfoBean
                    groupInfoBean?.let{
                        if(old.from?.is_admin == null)old.from?.is_admin = groupInfoBean.is_admin
                        if(old.from?.game_max_fruit == null)old.from?.game_max_fruit = groupInfoBean.gameMaxFruit
                        if(old.from?.game_max_fastthree == null)old.from?.game_max_fastthree = groupInfoBean.gameMaxFastthree
                        if(old.from?.game_max_goldenflower == null)old.from?.game_max_goldenflower = groupInfoBean.gameMaxGoldenFlower
                        if(old.from?.game_max_slotgame == null)old.from?.game_max_slotgame = groupInfoBean.gameMaxSlotGame

                    }
                }
            }
        }
        // The send state indicators are shown only for the outgoing side.
        showStatus()
    }
    /**
     * This reruns only the frame and VIP visibility logic for the own avatar.
     */
    open fun setRightPayloads() {
        setRightAvatarShow()
    }

    /**
     * SENDING shows the spinner, NORMAL shows neither indicator, and FAILURE shows the tappable
     * error icon. Any other state leaves both views as the previous bind set them.
     */
    private fun showStatus() {
        when (message.state) {
            MessageState.SENDING -> {
                binding.sendError.visibility = View.GONE
                binding.sending.visibility = View.VISIBLE
            }

            MessageState.NORMAL -> {
                binding.sendError.visibility = View.GONE
                binding.sending.visibility = View.GONE
            }

            MessageState.FAILURE -> {
                binding.sendError.visibility = View.VISIBLE
                binding.sending.visibility = View.GONE
            }

            else -> {
            }
        }
    }

    /**
     * Both views are hidden first, so gifts, unsent messages and zero amounts end with nothing
     * shown. The money check runs before the coins check. If both are non-zero per toIntFix, the
     * coins overwrite the text and icon: money "5" and coins "10" shows "10" with the coin icon.
     * Money gets a "+" prefix and coins do not.
     */
    @SuppressLint("SetTextI18n")
    protected fun rightPayStatus() {
        binding.rightPayIcon.visibility = View.GONE
        binding.rightPayStatus.visibility = View.GONE
        if (message.data_type == DataType.GIFT.value) {
            return
        }
        if(message.state == MessageState.NORMAL){
            // The text colour comes from the configured theme colour of the UI provider.
            binding.rightPayStatus.setTextColor(ContextCompat.getColor(binding.root.context,IMConfigCenter.uIProvider.themeColor()))
            message.messageData?.let {
                val coin = it.extraModel?.coinModel
                if (coin != null) {
                    if(coin.from.money != null){
                        if(coin.from.money?.toIntFix() !=0){
                            binding.rightPayStatus.visibility = View.VISIBLE
                            binding.rightPayStatus.text = "+"+coin.from.money
                            binding.rightPayStatus.setCompoundDrawablesWithIntrinsicBounds(
                                DrawableIds.icon_integral_small.resToDrawable(), null, null, null
                            )
                        }
                    }
                    if(coin.from.coins != null){
                        if(coin.from.coins?.toIntFix() !=0){
                            binding.rightPayStatus.visibility = View.VISIBLE
                            binding.rightPayStatus.text = coin.from.coins
                            binding.rightPayStatus.setCompoundDrawablesWithIntrinsicBounds(
                                DrawableIds.icon_coin.resToDrawable(), null, null, null
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * The UI provider returns a drawable resource id. Only a positive id counts as configured, and
     * 0 or a negative value falls back to the built-in bubble. setRightMessageBackground follows
     * the same rule.
     */
    fun setLeftMessageBackground() {
        val leftBubblesBackground = IMConfigCenter.uIProvider.chatLeftBubbleBubblesBackground()
        if (leftBubblesBackground > 0) {
            binding.leftMessage.setBackgroundResource(leftBubblesBackground)
        } else {
            binding.leftMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_other)
        }
    }

    fun setRightMessageBackground() {
        val myBubblesBackground = IMConfigCenter.uIProvider.chatRightBubbleBubblesBackground()
        if (myBubblesBackground > 0) {
            binding.rightMessage.setBackgroundResource(myBubblesBackground)
        } else {
            binding.rightMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_my)
        }
    }



    /**
     * An empty level or "0" hides the badge. Any other string is passed to
     * ImageRes.getVipLevel14DP to choose the animated badge.
     */
    private fun showLeftVipIcon(vipLevel: String) {
        if (vipLevel.isEmpty() || vipLevel == "0") {
            binding.leftVipLevel.visibility = View.GONE
        } else {
            binding.leftVipLevel.visibility = View.VISIBLE
            ImageLoader.displayAnimatedWebp(
                binding.leftVipLevel.context,
                ImageRes.getVipLevel14DP(vipLevel),
                binding.leftVipLevel
            )
        }
    }

    private fun showRightVipIcon(vipLevel: String) {
        if (vipLevel.isEmpty() || vipLevel == "0") {
            binding.rightVipLevel.visibility = View.GONE
        } else {
            binding.rightVipLevel.visibility = View.VISIBLE
            ImageLoader.displayAnimatedWebp(
                binding.rightVipLevel.context,
                ImageRes.getVipLevel14DP(vipLevel),
                binding.rightVipLevel
            )
        }
    }

    /**
     * This hides the left pay icon.
     */
    fun leftPayStatus() {
        binding.leftPayIcon.visibility = View.GONE
        if (message.data_type == DataType.GIFT.value) {
            return
        }
        message.messageData?.let { }
    }

    /**
     * This only updates fields. It does not touch any view, positionValue, messageList or
     * isGroupMessage. setLeftPayloads and setRightPayloads read these fields, so this must run
     * before them.
     */
    open fun onBindPayloads(
        message: UIMessage,
        avatar: String,
        leftVipLevel: String = "0",
        rightVipLevel: String = "0"
    ) {
        this.message = message
        this.avatar = avatar
        this.leftVipLevel = leftVipLevel
        this.rightVipLevel = rightVipLevel
    }

    /**
     * This returns the to part of the coin log, or null when data is null.
     */
    fun getCoinLog(data: MsgData.CoinLog?, key: String): MsgData.CoinLog.CoinTo? {
        return data?.to
    }

    /**
     * The width is fixed at 120 dp, and the height follows the original aspect ratio. For example,
     * 800 × 600 gives zoom 0.75; at 3× density, dp2px(120) = 360, so the height becomes 270. If
     * width is null, the params are left untouched. If height is null, it counts as 0 and the
     * height becomes 0.
     */
    fun setImageViewSize(data: ReceiveData.Data, layoutParams: FrameLayout.LayoutParams) {

        if (data.width != null) {
            val imageSize = ImageSize(data.width?.toInt() ?: 0, data.height?.toInt() ?: 0)
            var zoom = 1.0f * imageSize.height / imageSize.width
            Log.d("图片大小", "原始宽度 ${data.width}原始高度 ${data.height}")
            Log.d("图片大小", "zoom $zoom")

            layoutParams.width = ScreenUtil.dp2px(120)
            layoutParams.height = (ScreenUtil.dp2px(120) * zoom).toInt()
            Log.d("图片大小", "最终宽度 ${layoutParams.width}最终高度 ${layoutParams.height}")
        }
    }

    /**
     * The input must be a JSON array, and only its first element is read, cast to JSONObject. An
     * empty string, an empty array, a parse error or a failed cast all return null.
     */
    fun getCustom(jsonString: String): Custom? {
        if (jsonString.isEmpty()) {
            return null
        }
        try {
            val jsonArray = JSONArray(jsonString)
            if (jsonArray.length() > 0) {
                val jsonObject = jsonArray.get(0) as JSONObject
                return JSONUtil.fromJSON(jsonObject, Custom::class.java)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * This is true only when the top-level object has is_accost and optString gives "1". optString
     * turns a numeric 1 into "1", so the number and the string both match. An empty string or
     * invalid JSON returns false.
     */
    fun isAccost(jsonString: String): Boolean {
        if (jsonString.isEmpty()) {
            return false
        }
        try {
            val jsonObject = JSONObject(jsonString)
            return if (jsonObject.has("is_accost") && jsonObject.optString("is_accost") == "1") {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }



    /**
     * 弹窗
     */
    private fun showUserCard(uid: String) {
        // The card opens only inside GroupChatActivity, with the club group id from the message's
        // to data. A non-null result from the card is inserted as a mention via setAtText.
        if (binding.getRoot().getContext() != null && binding.getRoot().getContext() is GroupChatActivity) {
            var activity = binding.getRoot().getContext() as AppCompatActivity
            CommonApp.liveBridge?.showUserCard(activity, uid, message.messageData?.to?.club_group_id) {
                if(it != null) {
                    (activity as? GroupChatActivity)?.setAtText(uid, it)
                }
            }
        }

    }

    /**
     * The message must also have data whose sender is not flagged is_op "1". In group chats this
     * opens the user card. In private chats, ChatActivity handles the click itself, and
     * GroupChatActivity opens the sender's home page.
     */
    private fun onBindLeftAvatarClick(isGroupMessage: Boolean, view: View) {
        /** uid 不大于 1000 时不响应 **/
        if (message.uid != null && message.uid.isNotEmpty() && message.uid.toInt() > 1000) {
            /** 官方账号不响应 **/
            if (message.messageData != null && message.messageData?.from?.is_op != "1") {
                if (isGroupMessage) {
                    showUserCard(message.uid)
                } else {
                    when (val context = binding.leftAvatar.context) {
                        is ChatActivity -> context.avatarClick()
                        is GroupChatActivity -> CommonApp.iBridgeListener?.showUserHomePage(
                            context, message.uid, "", ""
                        )
                    }
                }
            }

        }
    }

    /**
     * This checks the logged-in uid instead of the message uid. In group chats it opens the user
     * card for the logged-in uid. In private chats it opens a home page for message.uid, and only
     * when the context is a ChatActivity.
     */
    private fun onBindRightAvatarClick(isGroupMessage: Boolean, view: View) {
        /** uid 不大于 1000 时不响应 **/
        if (Login.uid != null && Login.uid.isNotEmpty() && Login.uid.toInt() > 1000) {
            if (isGroupMessage) {
                showUserCard(Login.uid)
            } else {
                (binding.rightAvatar.context as? ChatActivity)?.let { activity ->
                    CommonApp.iBridgeListener?.showUserHomePage(
                        activity, message.uid, "", ""
                    )
                }
            }
        }

    }


    /**
     * showAvatar has three states. If it is false, the avatar, status and badge become INVISIBLE
     * so the row keeps their layout space. If it is true, they are shown. If it is null, the
     * avatar stays INVISIBLE and only the first frame block applies. For the frame, a non-empty
     * image_pag selects the pag view, an image alone selects the image view, and neither hides
     * both.
     */
    fun setLeftAvatarShow() {
        binding.leftAvatar.visibility = View.INVISIBLE
        if(message.avatarFrame != null){
            if(!message.avatarFrame?.image.isNullOrEmpty() || !message.avatarFrame?.image_pag.isNullOrEmpty()){
                if(!message.avatarFrame?.image_pag.isNullOrEmpty()){
                    binding.ivLeftAvatarFrame.visibility = View.GONE
                    binding.pvLeftAvatarFrame.visibility = View.INVISIBLE
                }else{
                    binding.ivLeftAvatarFrame.visibility = View.INVISIBLE
                    binding.pvLeftAvatarFrame.visibility = View.GONE
                }
            }else{
                binding.ivLeftAvatarFrame.visibility = View.GONE
                binding.pvLeftAvatarFrame.visibility = View.GONE
            }
        }else{
            binding.ivLeftAvatarFrame.visibility = View.GONE
            binding.pvLeftAvatarFrame.visibility = View.GONE
        }
        if (message.showAvatar == false) {
            binding.leftAvatar.visibility = View.INVISIBLE
            binding.tvStatus.visibility = View.INVISIBLE
            binding.leftVipLevel.visibility = View.INVISIBLE
            if(message.avatarFrame != null){
                if(!message.avatarFrame?.image.isNullOrEmpty() || !message.avatarFrame?.image_pag.isNullOrEmpty()){
                    if(!message.avatarFrame?.image_pag.isNullOrEmpty()){
                        binding.ivLeftAvatarFrame.visibility = View.GONE
                        binding.pvLeftAvatarFrame.visibility = View.INVISIBLE
                    }else{
                        binding.ivLeftAvatarFrame.visibility = View.INVISIBLE
                        binding.pvLeftAvatarFrame.visibility = View.GONE
                    }
                }else{
                    binding.ivLeftAvatarFrame.visibility = View.GONE
                    binding.pvLeftAvatarFrame.visibility = View.GONE
                }
            }else{
                binding.ivLeftAvatarFrame.visibility = View.GONE
                binding.pvLeftAvatarFrame.visibility = View.GONE
            }

        }else if (message.showAvatar == true){
            binding.leftAvatar.visibility = View.VISIBLE
            if(message.avatarFrame != null){
                if(!message.avatarFrame?.image.isNullOrEmpty() || !message.avatarFrame?.image_pag.isNullOrEmpty()){
                    if(!message.avatarFrame?.image_pag.isNullOrEmpty()){
                        binding.ivLeftAvatarFrame.visibility = View.GONE
                        binding.pvLeftAvatarFrame.visibility = View.VISIBLE
                    }else{
                        binding.ivLeftAvatarFrame.visibility = View.VISIBLE
                        binding.pvLeftAvatarFrame.visibility = View.GONE
                    }
                }else{
                    binding.ivLeftAvatarFrame.visibility = View.GONE
                    binding.pvLeftAvatarFrame.visibility = View.GONE
                }
            }else{
                binding.ivLeftAvatarFrame.visibility = View.GONE
                binding.pvLeftAvatarFrame.visibility = View.GONE
            }
            // If the sender is not the logged-in user, the sender's level is used. Otherwise, if
            // the recipient is not the logged-in user, the recipient's level is used. When no
            // level is found, leftVipLevel is the fallback.
            var vipLevel = ""
            if (Login.uid != message.messageData?.from?.uid) {
                vipLevel = message.messageData?.from?.vip_data?.level ?:""
            } else if (Login.uid != message.messageData?.to?.uid) {
                vipLevel = message.messageData?.to?.vip_data?.level ?:""
            }
            if (vipLevel.isEmpty()) {
                showLeftVipIcon(leftVipLevel)
            } else {
                showLeftVipIcon(vipLevel)
            }
            initAvatarState()
        }
    }

    /**
     * If chatInfo is null, tvStatus keeps whatever visibility it already had.
     */
    private fun initAvatarState() {
        if (chatInfo != null) {
            binding.tvStatus.visibility = View.GONE
        }

    }

    /**
     * Each flag shows its icon only when it equals "1", and the game icons also stay hidden when
     * getUidValue() is "5". The owner badge wins over the level: club_is_owner "1" with level 3
     * still shows the host badge. A level of 0 or below hides the text.
     */
    private fun setGroupLevel(
        level: Int,
        name: String,
        textView: TextView,
        ivAdmin: ImageView,
        ivGameFruit: ImageView,
        ivGameNumber: ImageView,
        ivGoldenFlower: ImageView,
        ivGameSlot: ImageView
    ) {
        ivAdmin.visibility = if (message.messageData?.from?.is_admin == "1") View.VISIBLE else View.GONE
        ivGameNumber.visibility =
            if (message.messageData?.from?.game_max_fastthree == "1" && message.messageData?.from?.getUidValue() != "5") View.VISIBLE else View.GONE
        ivGameFruit.visibility =
            if (message.messageData?.from?.game_max_fruit == "1" && message.messageData?.from?.getUidValue() != "5") View.VISIBLE else View.GONE
        ivGoldenFlower.visibility =
            if (message.messageData?.from?.game_max_goldenflower == "1" && message.messageData?.from?.getUidValue() != "5") View.VISIBLE else View.GONE
        ivGameSlot.visibility =
            if (message.messageData?.from?.game_max_slotgame == "1" && message.messageData?.from?.getUidValue() != "5") View.VISIBLE else View.GONE
        if (message.messageData?.from?.club_is_owner == "1") {
            textView.visibility = View.VISIBLE
            textView.setBackgroundResource(DrawableIds.bg_live_anchor)
            textView.text = TranslateResource.getStringResources("host")
            textView.setPadding(4.dp, 2.dp, 4.dp, 2.dp)
        } else if (level > 0) {
            textView.visibility = View.VISIBLE
            textView.setBackgroundResource(ImageRes.getFransGroupLevel(level))
            textView.text = name
        } else {
            textView.visibility = View.GONE
        }
    }


    // 设置群聊昵称标签显示
    private fun setGroupMessageUserTagList(
        textView2: TextView,
        nickname: String,
        userTagList: MutableList<ChatMsgUserTag>
    ) {
        // The nickname is cut to 20 via showSubstring. Official senders get only the official
        // badge. Everyone else gets the admin tag first, then their honor tags, then either the
        // host badge or, for a positive club level, the club name on its level background.
        userTagList.clear()
        // LinkMovementMethod makes the clickable tag spans respond to taps. The transparent
        // highlight stops the pressed span from being tinted.
        textView2.movementMethod = LinkMovementMethod.getInstance()
        textView2.highlightColor = Color.TRANSPARENT
        val ssb = SpannableStringBuilder()
        ssb.addText(OtherUtils.showSubstring(nickname, 20))
        if (message.messageData?.from?.is_op == "1") {
            ssb.addTextImage(
                TranslateResource.getStringResources("official"),
                DrawableIds.bg_official,
                ScreenUtil.dp2px(14), ScreenUtil.dp2px(4),
                arrayOf(AbsoluteSizeSpan(8, true), ColorSpan("#ffffff"))
            )
        } else {
            if (message.messageData?.from?.is_admin == "1") {
                userTagList.add(ChatMsgUserTag("admin", 0, 0, 0, "", DrawableIds.ic_group_admin, ""))
            }
            message.messageData?.from?.apply {
                honor_tags?.apply {
                    userTagList.addAll(this)
                }
            }
            userTagList.forEach {
                // A non-empty img URL is used as the image source; otherwise the resource id res
                // is used. The tag size is a third of the stored size in dp, so a width of 60
                // becomes dp2px(20).
                var res: Any? = it.img
                if (it.img.isEmpty()) {
                    res = it.res
                }
                ssb.addImage(
                    textView2, res ?: "", ScreenUtil
                        .dp2px(it.width / 3),
                    ScreenUtil
                        .dp2px(it.height / 3), ScreenUtil.dp2px(2)
                ) {
                    OtherUtils.chatMsgUserTagOnClick(textView2.context, it)
                }
            }
            if (message.messageData?.from?.club_is_owner == "1") {
                ssb.addTextImage(
                    TranslateResource.getStringResources("host"),
                    DrawableIds.bg_live_anchor,
                    ScreenUtil.dp2px(14), ScreenUtil.dp2px(4),
                    arrayOf(AbsoluteSizeSpan(8, true), ColorSpan("#ffffff"))
                )
            } else {
                message.messageData?.let { messageData ->
                    val level = messageData.from?.club_level
                    // Only a club level that toIntFix turns into a positive number adds the club
                    // badge.
                    if (level != null && level.toIntFix() > 0) {
                        val name = message.messageData?.from?.club_name ?: ""
                        var numberLevel = 0
                        message.messageData?.from?.club_level?.let {
                            numberLevel = it.toIntFix()
                        }
                        val res = ImageRes.getFransGroupLevel(numberLevel)
                        ssb.addTextImage(
                            name, res, -1, ScreenUtil.dp2px(2),
                            arrayOf(AbsoluteSizeSpan(8, true), ColorSpan("#ffffff"))
                        )
                    }
                }

            }
        }

        // SpannedString stores an immutable copy of the builder's text and spans.
        textView2.setText(SpannedString(ssb))
    }

    // 设置昵称标签显示
    private fun setUserTagList(textView2: TextView, userTagList: MutableList<ChatMsgUserTag>) {
        // Private rows show only honor tags, and the view is hidden when there are none. Each
        // rebuild starts from a cleared list.
        userTagList.clear()
        textView2.movementMethod = LinkMovementMethod.getInstance()
        textView2.highlightColor = Color.TRANSPARENT
        val ssb = SpannableStringBuilder()

        message.messageData?.from?.apply {
            honor_tags?.apply {
                userTagList.addAll(this)
            }
        }
        if (userTagList.isEmpty()) {
            textView2.visibility = View.GONE
        } else {
            textView2.visibility = View.VISIBLE
        }
        userTagList.forEach {
            var res: Any? = it.img
            if (it.img.isEmpty()) {
                res = it.res
            }
            ssb.addImage(
                textView2, res ?: "", ScreenUtil
                    .dp2px(it.width / 3),
                ScreenUtil
                    .dp2px(it.height / 3), ScreenUtil.dp2px(2)
            ) {
                OtherUtils.chatMsgUserTagOnClick(textView2.context, it)
            }
        }

        textView2.setText(SpannedString(ssb))
    }

    /**
     * This mirrors setLeftAvatarShow, but uses the logged-in user's frame and leaves tvStatus
     * untouched. The same three states of showAvatar apply.
     */
    fun setRightAvatarShow() {
        binding.rightAvatar.visibility = View.INVISIBLE
        if(Login.avatar_frame != null){
            if(!Login.avatar_frame?.image.isNullOrEmpty() || !Login.avatar_frame?.image_pag.isNullOrEmpty()){
                if(!Login.avatar_frame?.image_pag.isNullOrEmpty()){
                    binding.ivRightAvatarFrame.visibility = View.GONE
                    binding.pvRightAvatarFrame.visibility = View.INVISIBLE
                }else{
                    binding.ivRightAvatarFrame.visibility = View.INVISIBLE
                    binding.pvRightAvatarFrame.visibility = View.GONE
                }
            }else{
                binding.ivRightAvatarFrame.visibility = View.GONE
                binding.pvRightAvatarFrame.visibility = View.GONE
            }
        }else{
            binding.ivRightAvatarFrame.visibility = View.GONE
            binding.pvRightAvatarFrame.visibility = View.GONE
        }
        if (message.showAvatar == false) {
            binding.rightAvatar.visibility = View.INVISIBLE
            binding.rightVipLevel.visibility = View.INVISIBLE
            if(Login.avatar_frame != null){
                if(!Login.avatar_frame?.image.isNullOrEmpty() || !Login.avatar_frame?.image_pag.isNullOrEmpty()){
                    if(!Login.avatar_frame?.image_pag.isNullOrEmpty()){
                        binding.ivRightAvatarFrame.visibility = View.GONE
                        binding.pvRightAvatarFrame.visibility = View.INVISIBLE
                    }else{
                        binding.ivRightAvatarFrame.visibility = View.INVISIBLE
                        binding.pvRightAvatarFrame.visibility = View.GONE
                    }
                }else{
                    binding.ivRightAvatarFrame.visibility = View.GONE
                    binding.pvRightAvatarFrame.visibility = View.GONE
                }
            }else{
                binding.ivRightAvatarFrame.visibility = View.GONE
                binding.pvRightAvatarFrame.visibility = View.GONE
            }
        }else if (message.showAvatar == true){
            binding.rightAvatar.visibility = View.VISIBLE
            if(Login.avatar_frame != null){
                if(!Login.avatar_frame?.image.isNullOrEmpty() || !Login.avatar_frame?.image_pag.isNullOrEmpty()){
                    if(!Login.avatar_frame?.image_pag.isNullOrEmpty()){
                        binding.ivRightAvatarFrame.visibility = View.GONE
                        binding.pvRightAvatarFrame.visibility = View.VISIBLE
                    }else{
                        binding.ivRightAvatarFrame.visibility = View.VISIBLE
                        binding.pvRightAvatarFrame.visibility = View.GONE
                    }
                }else{
                    binding.ivRightAvatarFrame.visibility = View.GONE
                    binding.pvRightAvatarFrame.visibility = View.GONE
                }
            }else{
                binding.ivRightAvatarFrame.visibility = View.GONE
                binding.pvRightAvatarFrame.visibility = View.GONE
            }

            // Whichever party of the message has the logged-in uid supplies the level, checking
            // the sender first. When no level is found, rightVipLevel is the fallback.
            var vipLevel = ""
            if (Login.uid == message.messageData?.from?.uid) {
                vipLevel = message.messageData?.from?.vip_data?.level ?:""
            } else if (Login.uid == message.messageData?.to?.uid) {
                vipLevel = message.messageData?.to?.vip_data?.level ?:""
            }
            if (vipLevel.isEmpty()) {
                showRightVipIcon(rightVipLevel)
            } else {
                showRightVipIcon(vipLevel)
            }
        }

    }


}
