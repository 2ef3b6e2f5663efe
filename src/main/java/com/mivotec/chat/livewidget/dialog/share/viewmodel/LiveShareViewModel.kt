/*
 * Builds the data for a live-stream share dialog: a fixed list of external share platforms and an
 * in-app contact list, each published through a lazily created LiveData. getContacts first
 * publishes only the extra entry. It then gathers fan club groups (outside a room) and recent
 * contacts in viewModelScope, suspending on callback-style network requests, and publishes the
 * assembled list on the main thread. A request that reports an error adds nothing to the list.
 * share passes the chosen users and comment to the app's bridge listener.
 */
package com.mivotec.chat.livewidget.dialog.share.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.model.ChatPlatform
import com.mivotec.chat.livewidget.model.RecentContacts
import com.mivotec.chat.livewidget.net.LiveViewApiService
import com.belviria.CommonApp
import com.belviria.common.base.BaseViewModel
import com.belviria.common.constants.ShareChannel
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.FansClubGroupInfo
import com.model.FansClubGroupInfoWarp
import com.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LiveShareViewModel : BaseViewModel() {

    // Extra entry: the contact picker inside a room, the "more" entry elsewhere
    private fun buildContact(from: String): UserInfo {
        return UserInfo().apply {
            if (from == "room") {
                // The avatar here is a text naming a drawable, not an image URL, so whatever draws
                // the row has to handle both forms.
                avatar = "R.drawable.ic_live_share_friend_default_icon"
                nickname = TranslateResource.getStringResources("contact")
            } else {
                avatar = "R.drawable.icon_video_activity_share_more"
                nickname = TranslateResource.getStringResources("more")
            }
        }
    }

    /**
     * Suspends until the created-groups request reports back, then maps each group to a UserInfo
     * with uid "0", the club group id in group, and every avatar URL of the group joined by "|".
     * For example, avatars [a, b, c] become "A|B|C", where each letter is the URL that
     * ImageLoader.getOSSUrl returns.
     */
    private suspend fun getFansGroupList(): java.util.ArrayList<UserInfo> {
        val map = mutableMapOf("uid" to PreferenceManager.getInstance().userId.toString())
        return suspendCoroutine<List<FansClubGroupInfo>?> { continuation ->
            with(RetrofitManager) {
                getService(BaseApiService::class.java)?.getMyCreatedGroups(map)?.let { request ->
                    performRequest(
                        request,
                        object : NetSubscriber<BaseResponse<FansClubGroupInfoWarp>>() {
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                // Resuming with null instead of throwing lets the mapping below
                                // produce an empty list, so getContacts still goes on to the
                                // recent contacts.
                                continuation.resume(null)
                            }

                            override fun onNextEvent(t: BaseResponse<FansClubGroupInfoWarp>) {
                                if (t.data?.groups == null) {
                                    continuation.resume(null)
                                } else {
                                    continuation.resume(t.data?.groups)
                                }
                            }
                        },
                        true,
                        null,
                        Lifecycle.Event.ON_DESTROY
                    )
                }
            }
        }.let { list ->
            java.util.ArrayList<UserInfo>().apply {
                val tips = StringBuilder()
                list?.forEach { data ->
                    UserInfo().let {
                        it.uid = "0"
                        data.avatars?.forEachIndexed { index, s ->
                            tips.append(ImageLoader.getOSSUrl(s, 0, 0, ""))
                            // Adds the separator after every URL except the last, so the joined
                            // text has no trailing "|".
                            if (data.avatars == null || index != (data.avatars)!!.lastIndex) {
                                tips.append("|")
                            }
                        }
                        it.avatar = tips.toString()
                        // tips is shared across loop iterations, and clearing it keeps one group's
                        // avatars out of the next group's avatar text.
                        tips.delete(0, tips.length)
                        it.nickname = data.group_name ?: ""
                        it.group = data.club_group_id ?: ""
                        add(it)
                    }
                }
            }

        }
    }

    /**
     * Reports through the callback instead of returning, with an empty list on error or when the
     * response has no users. Numeric user ids are turned into string uids.
     */
    private fun getRecentContacts(userList: (List<UserInfo>) -> Unit) {
        with(RetrofitManager) {
            getService(LiveViewApiService::class.java)
                ?.getRecentContacts()
                ?.let { request ->
                    performRequest(
                        request,
                        object : NetSubscriber<BaseResponse<RecentContacts>>() {
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                userList(emptyList())
                            }

                            override fun onNextEvent(t: BaseResponse<RecentContacts>) {
                                userList(t.data?.users?.map { UserInfo(uid = it.id.toString(), nickname = it.nickname, avatar = it.avatar) } ?: emptyList())
                            }
                        },
                        true,
                        null,
                        Lifecycle.Event.ON_DESTROY
                    )
                }
        }
    }

    /**
     * Publishes seven platforms in a fixed display order. Only the copy-link label is translated;
     * the other names are literal.
     */
    fun getChatPlatform() {
        chatPlatformLiveData.value = arrayListOf(
            ChatPlatform(
                "Facebook",
                DrawableResources.icon_share_facebook_big,
                ShareChannel.FACEBOOK
            ),
            ChatPlatform(
                "Messenger",
                DrawableResources.icon_share_messager_big,
                ShareChannel.MESSAGER
            ),
            ChatPlatform(
                "Whatsapp",
                DrawableResources.icon_share_whatsapp_big,
                ShareChannel.WHATSAPP
            ),
            ChatPlatform("Line", DrawableResources.icon_share_link_big, ShareChannel.LINE),
            ChatPlatform(
                "Instagram",
                DrawableResources.icon_share_instagram_big,
                ShareChannel.INSTAGRAM
            ),
            ChatPlatform(
                TranslateResource.getStringResources("copy_link"),
                DrawableResources.icon_video_activity_share_copy_link,
                ShareChannel.COPY
            ),
            ChatPlatform(
                "More",
                DrawableResources.icon_video_activity_share_more,
                ShareChannel.SYSTEM
            )
        )
    }

    /**
     * Assigning value directly here and in getContacts follows LiveData's rule that setValue runs
     * on the main thread.
     */
    val chatPlatformLiveData: MutableLiveData<List<ChatPlatform>> by lazy {
        MutableLiveData()
    }

    /**
     * Final order: in a room, the contact picker entry comes first and the recent contacts follow
     * it. Elsewhere, the fan groups come first, then the recent contacts, and the "more" entry
     * comes last. The first assignment shows the single extra entry right away, while the requests
     * are still running.
     */
    fun getContacts(from: String) {
        val extraContact = buildContact(from)
        contactsLiveData.value = arrayListOf(extraContact)
        viewModelScope.launch {
            ArrayList<UserInfo>().apply {
                if (from == "room") {
                    add(extraContact)
                } else {
                    addAll(getFansGroupList())
                }
                // Turns the callback of getRecentContacts into a suspension that resumes once with
                // whichever list the callback delivers.
                addAll(suspendCoroutine<List<UserInfo>> { getRecentContacts { list -> it.resume(list) } })
                if (from != "room") {
                    add(extraContact)
                }
                // Publishes the finished list on the main thread, which replaces the placeholder
                // list holding only the extra entry.
                withContext(Dispatchers.Main) { contactsLiveData.value = this@apply }
            }
        }
    }

    // 最近联系人
    val contactsLiveData: MutableLiveData<List<UserInfo>> by lazy {
        MutableLiveData<List<UserInfo>>()
    }

    fun share(userList: List<UserInfo>, comment: String) {
        // When no bridge listener is set, the safe call makes this do nothing.
        CommonApp.iBridgeListener?.shareWatchLivingMessage(userList, comment)
    }

}
