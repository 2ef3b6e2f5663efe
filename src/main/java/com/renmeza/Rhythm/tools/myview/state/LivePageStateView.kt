/*
 * Shows either a loading spinner or an empty state for a live list, laid out as a vertical,
 * centered LinearLayout. loading() disables the grandparent view and adds the spinner. finished()
 * re-enables the grandparent, removes the spinner, and stays visible only when the list is empty.
 * It then fills in the hint text from a request, an image and an action button. For female users
 * the button starts a live session; for other users it asks the server for a random room and opens
 * the returned link. Each request keeps its Disposable, which is disposed when the request is
 * repeated and when the view is detached.
 */
package com.renmeza.Rhythm.tools.myview.state

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.MeFragmentDataBean
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.LayoutLivePageStateBinding
import com.renmeza.Rhythm.tools.router.PRhRouteAction
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager

import io.reactivex.rxjava3.disposables.Disposable

import org.json.JSONObject

class LivePageStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflates the layout into this view on first access; NONE lock mode relies on all access
     * happening on the UI thread.
     */
    private val binding: LayoutLivePageStateBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutLivePageStateBinding.inflate(LayoutInflater.from(context), this)
    }
    private var loadingView:ImageView?=null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * Shows a loading pop and cancels any earlier room request before starting a new one; the pop
     * is hidden on both success and error.
     */
    private fun boyRandomInRoom(){
        PopLoading.show(this@LivePageStateView)
        inRoomDisposable?.dispose()
        RetrofitManager.getService(BaseApiService::class.java)?.randomInRoom()?.let { call ->
            RetrofitManager.performRequest(
                call,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        // The response data is a JSON string; a missing redirect_link gives ""
                        // from optString, and a parse failure also gives "", so nothing is
                        // launched.
                        val data = (t as BaseResponse<*>).data as String?
                        val url = data?.let {
                            runCatching {
                                JSONObject(it).optString("redirect_link")
                            }.getOrDefault("")
                        }
                        if(!url.isNullOrEmpty()){
                            PRhRouteAction.launchUrl(context,url)
                        }
                        PopLoading.hide()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        PopLoading.hide()
                    }

                    override fun onSubscribe(d: Disposable) {
                        inRoomDisposable = d
                        super.onSubscribe(d)
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY, false)
        }
    }

    private var hintDisposable:Disposable?=null
    private var inRoomDisposable:Disposable?=null

    /**
     * Non-favourite lists get the "no_more_data" key immediately; favourite lists fetch the user's
     * fav count first and deliver the key through the callback.
     */
    private fun getEmptyHintKey(isFav: Boolean,callback:(String)->Unit){
        hintDisposable?.dispose()
        if(!isFav){
            callback("no_more_data")
            return
        }
        val json = mapOf(Pair("infos", "fav_count"), Pair("type", "fav_count"))
        RetrofitManager.getService(BaseApiService::class.java)?.getMeFragmentUserInfoData(json)?.let { call ->
            RetrofitManager.performRequest(call, object :NetSubscriber<Any>(){
                override fun onNextEvent(t: Any) {
                    t as BaseResponse<*>
                    // A failed cast or conversion gives 0, so for example favCount "3" yields
                    // "anchor_not_no" while a missing count yields "not_following_the_anchor".
                    val count = runCatching {
                        val meDataBean = t.data as? MeFragmentDataBean
                        meDataBean?.favCount?.toInt()
                    }.getOrNull()?:0
                    val key = if(count>0) "anchor_not_no" else "not_following_the_anchor"
                    callback.invoke(key)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A network error falls back to the same key as a positive count.
                    callback.invoke("anchor_not_no")
                }

                override fun onSubscribe(d: Disposable) {
                    hintDisposable = d
                    super.onSubscribe(d)
                }
            }, true, null, Lifecycle.Event.ON_DESTROY, false)
        }
    }

    fun finished(isEmpty: Boolean, isFav: Boolean, roomType: String,gameName:String?){
        (parent?.parent as? ViewGroup)?.isEnabled = true
        removeView(loadingView)
        // A non-empty list hides this view completely, and nothing below is set up.
        visibility = if(isEmpty) View.VISIBLE else View.GONE
        if(!isEmpty)return
        getEmptyHintKey(isFav){
            binding.tvMsg.text = TranslateResource.getStringResources(it)
        }
        //要显示的内容
        binding.ivEmpty.setImageResource(if(isFav) R.drawable.ic_empty_fav else  R.drawable.img_empty)
        // For example "game12" splits into ["", "12"], and index 1 is converted by toIntFix to 12;
        // a null name or one without "game" gives 0, which hides the button.
        val roomGameId = gameName?.split("game")?.getOrNull(1)?.toIntFix() ?:0
        binding.tvAction.isVisible = roomGameId>0
        if(PRhUserInfoManager.isFemale()){
            binding.tvAction.text = TranslateResource.getStringResources("go_live")
            binding.tvAction.onClick {
                LiveRoomManager.setRoomGameId(roomGameId.toString())
                // The room game id is stored before either action so the live or room flow can
                // pick it up; the safe call means nothing happens when liveBridge is null.
                CommonApp.liveBridge?.starAndCheckToLive(context, roomType) {

                }
            }
        }else{
            //男性进主持的房间,请求在主播的房间
            binding.tvAction.text = TranslateResource.getStringResources("enter_live_room")
            binding.tvAction.onClick {
                LiveRoomManager.setRoomGameId(roomGameId.toString())
                boyRandomInRoom()
            }
        }
    }

    /**
     * Disables the grandparent view until finished() re-enables it.
     */
    fun loading(){
        (parent?.parent as? ViewGroup)?.isEnabled = false

        // Reuses the spinner made by an earlier call; the animation comes from the UI provider, or
        // the default webp when no provider is set.
        val temp = loadingView?:ImageView(context).apply {
            val i = CommonApp.uiProvider?.loadingPopColoursRes ?: R.drawable.webp_loading_round
            ImageLoader.displayAnimatedWebp(this,i,this)
        }
        loadingView = temp
        // Adding only when the spinner has no parent prevents repeated loading() calls from adding
        // a view that is already attached, which would throw.
        if(temp.parent==null){
            addView(temp)
        }
    }

    override fun onDetachedFromWindow() {
        // Disposing both pending requests keeps their callbacks from touching this view after it
        // leaves the window.
        super.onDetachedFromWindow()
        hintDisposable?.dispose()
        inRoomDisposable?.dispose()
    }
}
