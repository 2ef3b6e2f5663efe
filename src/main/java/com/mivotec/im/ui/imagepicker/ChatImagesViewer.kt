/*
 * Shows a chat image full screen. It first zooms the tapped image out from its thumbnail into a
 * single view, then swaps to a pager filled with picture filenames taken from the conversation's
 * history. show() stores the conversation and the anchor message ids, seeds the pager with the
 * tapped URL and starts two history fetches, one on behindMsgId and one on messageId, each keeping
 * only picture messages. The enter animation waits for layout and for the image to load. Closing
 * reverses the zoom only while the tapped image is on screen; otherwise it reports closure
 * straight through onCloseResult.
 */
package com.mivotec.im.ui.imagepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.mivotec.im.databinding.ViewerChatImagesBinding
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.provider.convert.UIMessageFactory
import com.mivotec.im.vo.DataType
import com.belviria.common.utils.ImageLoader
import com.draggable.library.core.DraggableParamsInfo
import com.draggable.library.core.DraggableZoomCore
import com.draggable.library.extension.chatimages.PhotosViewImageAdapter
import io.rong.imlib.model.Conversation

class ChatImagesViewer(context: Context):FrameLayout(context) {
    private val binding = ViewerChatImagesBinding.inflate(LayoutInflater.from(context),this)
    private val imageUrlList:ArrayList<String> = arrayListOf()
    private var userId = ""
    /**
     * Cursor for getHistory. After each non-empty batch it becomes the sdk_msg_id of the first
     * converted message.
     */
    private var messageId = 0
    /**
     * Cursor for getChatFontHistory. It is set to -1 once a batch converts to an empty list.
     */
    private var behindMsgId = 0
    private var isGroup = false
    private var adapter: PhotosViewImageAdapter? = null

    init{
        // Fades the background in over 200 ms as soon as the view is created.
        binding.backGround.animate().alphaBy(0F).alpha(1F).setDuration(200).start()
        initViewPager2()
    }

    private fun getFrontMsg(){
        val type = if(isGroup){
            Conversation.ConversationType.GROUP
        }else{
            Conversation.ConversationType.PRIVATE
        }

        // Loops through getChatFontHistory. After each non-empty batch the cursor moves to the
        // first converted message, the batch is reversed, its picture filenames are added, and the
        // call repeats. The loop stops when a batch converts to empty or the new cursor is -1. A
        // null result ends it without touching the cursor.
        IMHelper.getChatFontHistory(type,userId,behindMsgId){ b ->
            if(b!= null){
                val msgs = UIMessageFactory.convert(b)
                if(msgs.isNotEmpty()){
                    behindMsgId = msgs[0].sdk_msg_id
                    val list = arrayListOf<String>()
                    msgs.reverse()
                    msgs.forEachIndexed { index, uIMessage ->
                        if(uIMessage.data_type == DataType.PICTURE.value){
                            uIMessage.messageData?.data?.filename?.let { list.add(it) }
                        }
                    }
                    adapter?.addData(list,false)
                    if(behindMsgId != -1){
                        getFrontMsg()
                    }
                }else{
                    behindMsgId = -1
                }
            }
        }
    }
    /**
     * Stays true until the first getMsg response arrives, so selecting page 0 before then does not
     * start a second getHistory.
     */
    private var isFirst = true
    private fun getMsg(){
        val type = if(isGroup){
            Conversation.ConversationType.GROUP
        }else{
            Conversation.ConversationType.PRIVATE
        }

        IMHelper.getHistory(type,userId,messageId){
            isFirst = false
            if(it!= null){
                val msgs = UIMessageFactory.convert(it)
                if(msgs.isNotEmpty()){
                    messageId = msgs[0].sdk_msg_id
                    val list = arrayListOf<String>()
                    msgs.forEachIndexed { index, uIMessage ->
                        if(uIMessage.data_type == DataType.PICTURE.value){
                            uIMessage.messageData?.data?.filename?.let { list.add(it) }
                        }
                    }
                    // A batch with messages but no pictures goes straight to the next page with
                    // the advanced cursor, so three text-only batches mean three more calls before
                    // anything is added. A null or empty result ends the chain.
                    if(list.isNotEmpty()){
                        adapter?.addData(list,true)
                    }else{
                        getMsg()
                    }
                }
            }
        }
    }



    fun show(userid:String, messageId:Int, url:String, isGroup:Boolean, bean: DraggableParamsInfo){
        this.singleImgUrl = url
        this.userId = userid
        this.messageId = messageId
        // Both cursors start at the tapped message, so the two fetches page away from the same
        // point.
        this.behindMsgId = messageId
        this.isGroup = isGroup
        // Starting mCurrentUrl equal to singleImgUrl means closing before any page change still
        // runs the zoom-back animation.
        mCurrentUrl = singleImgUrl
        initData()
        showEnterAnimator(bean)
    }



    private fun initData() {
        imageUrlList.addAll(listOf(singleImgUrl))
        adapter?.addData(imageUrlList,true)
        getFrontMsg()
        getMsg()
    }

    private var mCurrentUrl: String = ""
    private var singleImgUrl:String = ""

    private fun initViewPager2() {
        val adapter = PhotosViewImageAdapter(context)
        binding.mImageViewerViewPage.adapter = adapter
        adapter.setCallBack {
            closeWithAnimator()
        }
        this.adapter = adapter
        binding.mImageViewerViewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Reaching page 0 after the first response asks getMsg for another page of
                // pictures.
                mCurrentUrl = this@ChatImagesViewer.adapter?.mImageList?.get(position) ?: ""
                if(position == 0 && adapter.itemCount > 0 && !isFirst){
                    getMsg()
                }
            }
        })
    }


    private var draggableZoomCore: DraggableZoomCore? = null

    var onCloseResult:(() -> Unit)? = null

    private fun showEnterAnimator(bean: DraggableParamsInfo) {
        // post defers the work until pageView is laid out, so the width and height given to
        // DraggableZoomCore are not zero.
        binding.pageView.post {
            draggableZoomCore = DraggableZoomCore(
                    bean,
                    binding.pageView,
                    binding.pageView.width,
                    binding.pageView.height,
                    object : DraggableZoomCore.ActionListener {
                        override fun onExit() {
                            this@ChatImagesViewer.onCloseResult?.invoke()
                        }

                        override fun currentAlphaValue(percent: Int) {
                        }
                    },
                    object : DraggableZoomCore.ExitAnimatorCallback {
                        override fun onStartInitAnimatorParams() {

                        }
                    })
            draggableZoomCore?.adjustScaleViewToInitLocation()
            showImageBecomeBig()
        }
    }

    private fun showImageBecomeBig() {
        binding.progress.visibility = View.VISIBLE
        // The progress bar stays up until the image load calls back; only then does the zoom-in
        // start.
        ImageLoader.loadImageWithCache(this,singleImgUrl,0,0,"",false){
            binding.progress.visibility = View.GONE
            draggableZoomCore?.enterWithAnimator(object : DraggableZoomCore.EnterAnimatorCallback {
                override fun onEnterAnimatorStart() {

                }

                override fun onEnterAnimatorEnd() {
                    // After the zoom-in, pageView fades out and the pager takes over. Alpha is
                    // reset to 1 so closeWithAnimator can show pageView again for the exit.
                    binding.pageView.animate().alpha(0f)
                            .withEndAction {
                                binding.pageView.visibility = View.GONE
                                binding.pageView.alpha = 1f
                            }
                            .start()
                    binding.mImageViewerViewPage.visibility = View.VISIBLE
                }
            })
        }

    }

    fun closeWithAnimator() {
        // The check compares URL strings, so any page showing the same URL as the tapped one also
        // zooms back. The exit's onExit then invokes onCloseResult.
        if (singleImgUrl == mCurrentUrl) {
            binding.mImageViewerViewPage.visibility = View.INVISIBLE
            binding.pageView.visibility = View.VISIBLE
            draggableZoomCore?.exitWithAnimator(false)
        }else{
            onCloseResult?.invoke()
        }
    }

}
