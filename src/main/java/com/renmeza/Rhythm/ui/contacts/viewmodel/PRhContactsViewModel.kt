/*
 * Holds the contacts screen state. Three paged loaders (fav, fans and mutual follow) fetch user
 * info through UserApiProvider, parse the JSON string and publish Loading, Success, Empty or Error
 * into one StateFlow per list. Each successful load also stores the server count in
 * currentAllCount and republishes it through contactsUiState, the one flow that carries count
 * updates. Follow and unfollow requests finish in provider callbacks, which emit one-shot events
 * on contactsUserEventsFlow; unfollow also decrements the matching count. Decrements start from
 * the stored counts, which begin at zero, so initContactsCount should run before minsCount or an
 * unfollow.
 */
package com.renmeza.Rhythm.ui.contacts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belviria.common.net.Apis
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.JSONUtil
import com.model.UserInfo
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsAllCountVO
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsEnum
import com.renmeza.Rhythm.ui.contacts.model.PRhFansModel
import com.renmeza.Rhythm.ui.contacts.model.PRhFavModel
import com.renmeza.Rhythm.ui.contacts.model.PRhFriendModel
import com.renmeza.Rhythm.ui.contacts.model.PRhNullListException
import com.renmeza.Rhythm.ui.contacts.uistate.PRhContactsUiState
import com.renmeza.Rhythm.ui.contacts.uistate.PRhContactsUserEvent
import com.renmeza.Rhythm.ui.contacts.uistate.PRhFansUiState
import com.renmeza.Rhythm.ui.contacts.uistate.PRhFavUiState
import com.renmeza.Rhythm.ui.contacts.uistate.PRhFriendUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PRhContactsViewModel : ViewModel() {
    /**
     * Created on first access, so no provider exists until a list load or unfollowUser runs.
     */
    val apiProvider by lazy {
        UserApiProvider(null)
    }
    /**
     * Used only by followUser.
     */
    val messageApiProvider by lazy {
        MessageApiProvider(null)
    }
    /**
     * Running totals for the four categories. Each update replaces the whole value through copy,
     * changing one field and keeping the others.
     */
    private var currentAllCount = PRhContactsAllCountVO(0, 0, 0, 0)
    private val _contactsUiState = MutableStateFlow<PRhContactsUiState>(PRhContactsUiState.Idle)
    val contactsUiState: StateFlow<PRhContactsUiState> = _contactsUiState.asStateFlow()
    /**
     * These three list states are internal rather than private, so other code in the module can
     * write them directly; the visitor states below stay private.
     */
    internal val _mutualFriendUiState = MutableStateFlow<PRhFriendUiState>(PRhFriendUiState.Initial)
    val mutualFriendUiState: StateFlow<PRhFriendUiState> = _mutualFriendUiState.asStateFlow()
    internal val _favUiState = MutableStateFlow<PRhFavUiState>(PRhFavUiState.Initial)
    val favUiState: StateFlow<PRhFavUiState> = _favUiState.asStateFlow()
    internal val _fansUiState = MutableStateFlow<PRhFansUiState>(PRhFansUiState.Initial)
    val fansUiState: StateFlow<PRhFansUiState> = _fansUiState.asStateFlow()
    private val _visitorISeenUiState = MutableStateFlow<PRhFansUiState>(PRhFansUiState.Initial)
    val visitorISeenUiState: StateFlow<PRhFansUiState> = _visitorISeenUiState.asStateFlow()
    private val _iSeenVisitorUiState = MutableStateFlow<PRhFansUiState>(PRhFansUiState.Initial)
    val iSeenVisitorUiState: StateFlow<PRhFansUiState> = _iSeenVisitorUiState.asStateFlow()
    /**
     * Has no replay and no buffer. emit suspends until the current collectors take the event, and
     * an event sent while nothing collects is dropped. The UI must therefore already be collecting
     * when follow or unfollow callbacks fire.
     */
    private val _contactsUserEventsChannel = MutableSharedFlow<PRhContactsUserEvent>()
    val contactsUserEventsFlow: SharedFlow<PRhContactsUserEvent> = _contactsUserEventsChannel.asSharedFlow()
    /**
     * Loads one page of favourites and sends the page number as a string. Only page 1 shows
     * Loading, so later pages arrive without a loading state in between.
     */
    fun getFavList(page: Int) {
        viewModelScope.launch {
            try {
                if (page == 1) {
                    _favUiState.value = PRhFavUiState.Loading
                }
                val parmas =
                    mapOf(
                        "infos" to Apis.getApiUserInfo("fav_count", "fav_list"),
                        "page" to page.toString()
                    )
                // Any failure here, including the String cast or JSON parsing, goes to the catch
                // below, which sets the Error state.
                val get = apiProvider.getUserInfoByInfos(parmas)
                val favModel =
                    JSONUtil.fromJSON<PRhFavModel>(get as String, PRhFavModel::class.java)
                // The count comes from the response, not from summing pages, so every page resets
                // the fav total to the server's value.
                if (favModel.list != null) {
                    updateFavCount(favModel.count.toInt())
                    val uistate = PRhFavUiState.Success(favModel.list)
                    _favUiState.value = uistate
                } else {
                    _favUiState.value = PRhFavUiState.Error(PRhNullListException)
                }
                // This check runs after the else branch, so on page 1 a null list ends as Empty
                // rather than Error. On page 2 or later it stays Error(PRhNullListException).
                if (page == 1 && favModel.list == null) {
                    _favUiState.value =
                        PRhFavUiState.Empty
                }
            } catch (e: Exception) {
                _favUiState.value = PRhFavUiState.Error(e)
            }
        }
    }

    /**
     * Follows the same steps as getFavList with the follow_count and follow_list keys, and feeds
     * fansUiState and the fans count.
     */
    fun getFansList(page: Int) {
        viewModelScope.launch {
            try {
                if (page == 1) {
                    _fansUiState.value = PRhFansUiState.Loading
                }
                val parmas =
                    mapOf(
                        "infos" to Apis.getApiUserInfo(
                            "follow_count",
                            "follow_list"
                        ),
                        "page" to page.toString()
                    )
                val get = apiProvider.getUserInfoByInfos(parmas)
                val followModel =
                    JSONUtil.fromJSON<PRhFansModel>(get as String, PRhFansModel::class.java)
                if (followModel.list != null) {
                    updateFansCount(followModel.count.toInt())
                    val uistate = PRhFansUiState.Success(followModel.list)
                    _fansUiState.value = uistate
                } else {
                    _fansUiState.value = PRhFansUiState.Error(PRhNullListException)
                }
                if (page == 1 && followModel.list == null) {
                    _fansUiState.value =
                        PRhFansUiState.Empty
                }
            } catch (e: Exception) {
                _fansUiState.value = PRhFansUiState.Error(e)
            }
        }

    }

    /**
     * Follows the same pattern for mutual follows. A null list on page 1 yields Empty, and on a
     * later page it yields Error.
     */
    fun getMutualFollowList(page: Int) {
        viewModelScope.launch {
            try {
                if (page == 1) {
                    _mutualFriendUiState.value = PRhFriendUiState.Loading
                }
                val parmas =
                    mapOf(
                        "infos" to Apis.getApiUserInfo(
                            "mutual_follow_count",
                            "mutual_follow_list"
                        ),
                        "page" to page.toString()
                    )
                val get = apiProvider.getUserInfoByInfos(parmas)
                val friendModel =
                    JSONUtil.fromJSON<PRhFriendModel>(get as String, PRhFriendModel::class.java)
                if (friendModel.list != null) {
                    updateMutualFollowCount(friendModel.count.toInt())
                    val uistate = PRhFriendUiState.Success(friendModel.list)
                    _mutualFriendUiState.value = uistate
                } else {
                    _mutualFriendUiState.value = PRhFriendUiState.Error(PRhNullListException)
                }
                if (page == 1 && friendModel.list == null) {
                    _mutualFriendUiState.value =
                        PRhFriendUiState.Empty
                }
            } catch (e: Exception) {
                _mutualFriendUiState.value =
                    PRhFriendUiState.Error(e)
            }

        }

    }

    fun getVisitorISeenList(page: Int) {

    }

    fun getVisitorSeenMeList(page: Int) {

    }

    /**
     * Seeds all four totals without publishing anything to contactsUiState. Later decrements
     * subtract from these values.
     */
    fun initContactsCount(
        mutualCount: Int,
        favCount: Int,
        fanscount: Int,
        visitorCount: Int
    ) {
        currentAllCount = currentAllCount.copy(
            mutualCount = mutualCount,
            favCount = favCount,
            fansCount = fanscount,
            visitorCount = visitorCount
        )
    }

    /**
     * Decrements one category and publishes it. For example, favCount 3 becomes 2, and
     * UpdateFavCount(2) is emitted.
     */
    fun minsCount(contactsEnum: PRhContactsEnum) {
        when (contactsEnum) {
            PRhContactsEnum.MutualFollow -> updateMutualFollowCount(currentAllCount.mutualCount - 1)
            PRhContactsEnum.Fav -> updateFavCount(currentAllCount.favCount - 1)
            PRhContactsEnum.Fans -> updateFansCount(currentAllCount.fansCount - 1)
            PRhContactsEnum.Visitor -> updateVisitorCount(currentAllCount.visitorCount - 1)
        }
    }

    //从哪删除
    fun unFollowUser(from: PRhContactsEnum, userId: Int) {
        val parmas = mutableMapOf("fuid" to userId.toString())
        // Only MutualFollow and Fav origins remove an item. Fans and Visitor origins still send
        // the request but change nothing locally, and nothing local happens before the success
        // callback.
        apiProvider.favDelete(parmas, { s ->
            when (from) {
                PRhContactsEnum.MutualFollow -> {
                    removeItem(PRhContactsEnum.MutualFollow, userId)
                }

                PRhContactsEnum.Fav -> {
                    removeItem(PRhContactsEnum.Fav, userId)
                }

                else -> {}
            }
        })
    }

    //点击follow
    fun followUser(from: PRhContactsEnum, user: UserInfo) {
        // The failure callback is empty, so a failed addFav leaves the UI unchanged.
        val parmas = mapOf(Pair("fuid", user.uid.toString()))
        messageApiProvider.addFav(parmas, { s ->
            updateItem(from, user)
        }, {})
    }

    /**
     * Emits the removal event first and then decrements the count, both in one coroutine. Because
     * emit suspends until the collectors receive the event, the count update waits until the list
     * has the event.
     */
    private fun removeItem(
        contactsEnum: PRhContactsEnum,
        userId: Int
    ) {
        viewModelScope.launch {
            _contactsUserEventsChannel.emit(
                PRhContactsUserEvent.UnFollowContactsUser(contactsEnum, userId)
            )
            when (contactsEnum) {
                PRhContactsEnum.MutualFollow -> updateMutualFollowCount(currentAllCount.mutualCount - 1)
                PRhContactsEnum.Fav -> updateFavCount(currentAllCount.favCount - 1)
                else -> {}
            }
        }
    }

    /**
     * Only emits a follow event. Unlike removeItem, it changes no count.
     */
    private fun updateItem(
        contactsEnum: PRhContactsEnum,
        user: UserInfo
    ) {
        viewModelScope.launch {
            _contactsUserEventsChannel.emit(
                PRhContactsUserEvent.FollowContactsUser(contactsEnum, user)
            )


        }
    }

    /**
     * Each update method writes the new value into currentAllCount and then pushes the matching
     * count state, so the stored total and the last published count agree.
     */
    internal fun updateFansCount(count: Int) {
        currentAllCount = currentAllCount.copy(
            fansCount = count
        )
        _contactsUiState.value = PRhContactsUiState.UpdateFansCount(count)
    }

    internal fun updateFavCount(count: Int) {
        currentAllCount = currentAllCount.copy(
            favCount = count
        )
        _contactsUiState.value = PRhContactsUiState.UpdateFavCount(count)
    }

    internal fun updateMutualFollowCount(count: Int) {
        currentAllCount = currentAllCount.copy(
            mutualCount = count
        )
        _contactsUiState.value = PRhContactsUiState.UpdateMutualCount(count)
    }

    private fun updateVisitorCount(count: Int) {
        currentAllCount = currentAllCount.copy(
            visitorCount = count
        )
        _contactsUiState.value = PRhContactsUiState.UpdateVisitorCount(count)
    }
}
