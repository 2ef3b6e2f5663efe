/*
 * Wraps a set of chat, group, video, gift and favourite endpoints so callers can fire each one
 * with a parameter map and two lambdas instead of building Retrofit calls themselves. Every method
 * follows the same path: it fetches a service interface from RetrofitManager, builds a call from
 * it, and hands the call to RetrofitManager.performRequest with a RequestCallback made from the
 * two lambdas. The only state the methods share is the lifecycleOwner inherited from
 * BaseApiProvider, which most of them forward to performRequest with ON_DESTROY. No method depends
 * on another's result, so they can be called in any order.
 */
package com.belviria.common.provider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.troll.api.MessageApiService
import com.model.DatingAvatarList
import com.model.EmotionList
import com.model.FanGroupLivingInfoBean
import com.model.OfficialAnnouncementDataBean
import com.model.ReceiveData
import com.model.VoteDataEntity

/**
 * The constructor argument goes straight to BaseApiProvider and is not stored here. The
 * lifecycleOwner read inside the methods is the inherited one, and it may be null because the
 * parameter type allows it.
 */
class MessageApiProvider(lifecycleOwner: LifecycleOwner?) :
    BaseApiProvider(lifecycleOwner) {

    /**
     * Sends paramMap to groupReadMsg on BaseApiService and delivers the body as a String. Both
     * callbacks default to empty lambdas, so a caller that leaves them out still issues the
     * request but discards its outcome.
     */
    fun groupReadMsg(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // getService is treated as nullable. If it yields null, call is null and the run block is
        // skipped, so neither callback is invoked and a caller waiting on one gets no signal at
        // all.
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.groupReadMsg(paramMap)

        // run makes the Call the receiver, which is why this is passed as the first argument to
        // performRequest.
        call?.run {
            // Both lambdas are wrapped in one RequestCallback. The lifecycleOwner and ON_DESTROY
            // are passed as a pair, the same pair most methods below use.
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Same flow as groupReadMsg, against groupSendUserMessage. The map is forwarded unchanged, so
     * any keys the endpoint needs must already be in it.
     */
    fun groupSendUserMessage(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.groupSendUserMessage(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Fetches the gif list through BaseApiService. The result arrives as a String, and any parsing
     * is left to the caller.
     */
    fun gifList(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.gifList(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * First of the methods that use MessageApiService instead of BaseApiService. The interface
     * only decides which getService lookup runs; the request handling that follows is identical.
     */
    fun vipServiceEvaluate(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(MessageApiService::class.java)
        val call = apiService?.vipServiceEvaluate(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }


    /**
     * Forwards paramMap to siteMsgSend on MessageApiService and passes the String result to
     * onResultCallback.
     */
    fun siteMsgSend(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(MessageApiService::class.java)
        val call = apiService?.siteMsgSend(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }


    /**
     * Calls groupNotice on MessageApiService, bound to the inherited owner like the methods above.
     */
    fun groupNotice(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(MessageApiService::class.java)
        val call = apiService?.groupNotice(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }


    /**
     * groupQuestionFinish, groupQuestionGrade and groupQuestionOpen differ only in the endpoint
     * they call. Each passes the map through untouched and reports a String.
     */
    fun groupQuestionFinish(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(MessageApiService::class.java)
        val call = apiService?.groupQuestionFinish(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }


    /**
     * Calls groupQuestionGrade on MessageApiService with the caller's map.
     */
    fun groupQuestionGrade(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(MessageApiService::class.java)
        val call = apiService?.groupQuestionGrade(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }


    /**
     * Calls groupQuestionOpen on MessageApiService with the caller's map.
     */
    fun groupQuestionOpen(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(MessageApiService::class.java)
        val call = apiService?.groupQuestionOpen(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }


    /**
     * Takes no parameter map, because groupConsult is called with no arguments. Nothing the caller
     * supplies reaches the request besides the two callbacks.
     */
    fun groupConsult(
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(MessageApiService::class.java)
        val call = apiService?.groupConsult()

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Like groupConsult, this takes no input. It calls getRecommendAnchorList on MessageApiService
     * and returns the String body.
     */
    fun getRecommendAnchorList(
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(MessageApiService::class.java)
        val call = apiService?.getRecommendAnchorList()

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * The only method that builds its own map. The id argument becomes a single-entry map, so
     * getVideoView("42") sends only "id" to "42".
     */
    fun getVideoView(
        id: String,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.getVideoView(mapOf("id" to id))

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * The result type here is VoteDataEntity rather than String. RequestCallback takes its type
     * from the onResultCallback lambda, so callers receive the typed object directly.
     */
    fun videoVoteData(
        paramMap: Map<String, String>,
        onResultCallback: (VoteDataEntity) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.videoVoteData(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * videoVote, videoHide, videoLike and videoShare each forward paramMap to the same-named
     * method on BaseApiService. Each reports a String through onResultCallback.
     */
    fun videoVote(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.videoVote(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Same flow as videoVote, against videoHide.
     */
    fun videoHide(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.videoHide(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Same flow as videoVote, against videoLike.
     */
    fun videoLike(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.videoLike(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Same flow as videoVote, against videoShare.
     */
    fun videoShare(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.videoShare(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * The public name differs from the service method, because this calls getUserInfoJson. Search
     * for that name when tracing the endpoint.
     */
    fun getUserInfo(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.getUserInfoJson(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Calls chatSendUserMessageBatch. The public name drops the chat prefix the service method
     * carries.
     */
    fun sendUserMessageBatch(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.chatSendUserMessageBatch(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Calls chatSendUserMessage, the single-message counterpart of sendUserMessageBatch, through
     * the same BaseApiService.
     */
    fun sendUserMessage(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.chatSendUserMessage(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }


    /**
     * The result is typed FanGroupLivingInfoBean, so the callback receives that object instead of
     * a raw String.
     */
    fun getFanGroupLivingInfo(
        paramMap: Map<String, String>,
        onResultCallback: (FanGroupLivingInfoBean) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.getFanGroupLivingInfo(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * The result is typed ReceiveData, taken from BaseApiService.sendGiftCreateReceiveData with
     * the caller's map.
     */
    fun sendGiftCreateReceiveData(
        paramMap: Map<String, String>,
        onResultCallback: (ReceiveData) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.sendGiftCreateReceiveData(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }


    /**
     * Uses the name damendGift on both the provider and the service, with a String result.
     */
    fun damendGift(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.damendGift(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Calls addFav on BaseApiService with the caller's map and reports a String.
     */
    fun addFav(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.addFav(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Calls getIMUse on MessageApiService. No method named getIMMaster exists on the service side,
     * and this method takes no parameter map.
     */
    fun getIMMaster(
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(MessageApiService::class.java)
        val call = apiService?.getIMUse()

        call?.run {
            // null is passed in place of the lifecycleOwner, so this request reaches
            // performRequest without an owner even when the provider has one. Only this method,
            // getOfficialAnnouncement, userFavSetting and getAnnReaded do this.
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                null, Lifecycle.Event.ON_DESTROY
            )
        }
    }


    /**
     * The callback receives the whole BaseResponse wrapping the list rather than the bare list.
     * Like getIMMaster, it passes null instead of the owner.
     */
    fun getOfficialAnnouncement(
        paramMap: Map<String, String>,
        onResultCallback: (BaseResponse<List<OfficialAnnouncementDataBean>>) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.getOfficialAnnouncement(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                null, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Calls getUserFavSetting on MessageApiService and passes the inherited lifecycleOwner, unlike
     * userFavSetting just below, which passes null.
     */
    fun getUserFavSetting(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(MessageApiService::class.java)
        val call = apiService?.getUserFavSetting(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Calls userFavSetting on MessageApiService. It hands performRequest a null owner, in contrast
     * to getUserFavSetting above.
     */
    fun userFavSetting(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(MessageApiService::class.java)
        val call = apiService?.userFavSetting(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                null, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * The public name is sendMessage but the service method is chatSend. It is bound to the
     * inherited owner like the other send methods.
     */
    fun sendMessage(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.chatSend(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Takes no input and delivers a DatingAvatarList from getDatingSlider on BaseApiService.
     */
    fun getDatingSlider(
        onResultCallback: (DatingAvatarList) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.getDatingSlider()

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }


    /**
     * Delivers a List of EmotionList.Data directly from getChatExpression, with no map sent.
     */
    fun getChatExpression(
        onResultCallback: (List<EmotionList.Data>) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.getChatExpression()

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * The callback gets the full BaseResponse of String rather than the bare string, and the owner
     * passed is null. This is the last of the four methods that do so.
     */
    fun getAnnReaded(
        paramMap: Map<String, String>,
        onResultCallback: (BaseResponse<String>) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val apiService =
            RetrofitManager.getService(BaseApiService::class.java)
        val call = apiService?.getAnnReaded(paramMap)

        call?.run {
            RetrofitManager.performRequest(
                this, RequestCallback(onResultCallback, onCallBackError),
                true,
                null, Lifecycle.Event.ON_DESTROY
            )
        }
    }


}
