/*
 * Exposes live-room PK actions, both single and multi-room, as flows made by passing an apiService
 * call to flowRequest. Many methods then map the flow so that a NetworkResult.SuccessResult yields
 * its data and any other result yields an empty list or an empty string. Callers of those methods
 * collect a plain value and never see the failure itself. The other methods return the flowRequest
 * result unchanged. Several room actions share changeMultiPkStatus and differ only in the
 * action_type and extra keys in the map. The class holds no state; the PK time is read from
 * PreferenceManager whenever setPkTime or startPk is called.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.mivotec.chat.livewidget.model.PkType
import com.belviria.CommonApp
import com.belviria.common.base.BaseViewModel
import com.belviria.common.data.PreferenceManager
import com.torvalia.gift.network.NetworkResult
import com.tellevio.flowRequest
import com.model.MultiPkMvpBean
import com.model.RawMultiPkMvpBean
import com.model.transToBean
import kotlinx.coroutines.flow.map

class MultiPkViewModel: BaseViewModel() {

    fun liveMultiPkStat() = flowRequest(apiService.liveMultiPkStat())

    /**
     * A null tag falls back to 1, so getMultiPkUser(null) and getMultiPkUser(1) send the same
     * body.
     */
    fun getMultiPkUser(tag: Int?) = flowRequest(
        apiService.multiPkUserList(
            mapOf(
                "tag" to (tag ?: 1)
            )
        )
    ).map {
        if (it is NetworkResult.SuccessResult) {
            it.data
        } else {
            // A failed request gives the same empty list as a successful request that returns no
            // users.
            emptyList()
        }
    }

    fun multiPkApply(uid: String) = flowRequest(
        apiService.multiPkApply(
            mapOf(
                "to_uid" to uid
            )
        )
    )

    /**
     * Uses the same endpoint and body as invite, but unwraps the result to its data, or to "" on
     * failure.
     */
    fun apply(uid: String, tag: String, pkTime: String) = flowRequest(
        apiService.multiPkInvite(
            mapOf("to_uid" to uid, "source_type" to tag, "pk_time" to pkTime)
        )
    ).map {
        if (it is NetworkResult.SuccessResult) {
            it.data
        } else {
            ""
        }
    }

    /**
     * Accepting sends type "1" and rejecting sends "2".
     */
    fun applyAction(uid: String, pkRoomId: String, accept: Boolean) = flowRequest(
        apiService.multiPkApplyAction(
            mapOf("apply_uid" to uid, "type" to (if (accept) "1" else "2"), "pk_room_id" to pkRoomId)
        )
    ).map {
        if (it is NetworkResult.SuccessResult) {
            it.data
        } else {
            ""
        }
    }

    fun applyList() = flowRequest(
        apiService.getMultiPkApplyList()
    ).map {
        if (it is NetworkResult.SuccessResult) {
            it.data
        } else {
            emptyList()
        }
    }

    fun getMultiPkContribution(pkId: String, team: String, color: Int) = flowRequest(
        apiService.getMultiPkContributionList(pkId, team)
    ).map { result ->
        if (result is NetworkResult.SuccessResult) {
            // Flattens each team entry into its own row followed by its rank rows. For example,
            // entry A with no ranks and entry B with ranks r1 and r2 give [A, placeholder, B, r1,
            // r2], which is five rows.
            val list = mutableListOf<MultiPkMvpBean>()
            result.data.forEach {
                list.addAll(
                    if (it.rank.isEmpty()) {
                        // A team with no ranked users gets a placeholder row from EmptyRank, so
                        // its own row is never last with nothing below it.
                        listOf(it.transToBean(), RawMultiPkMvpBean.EmptyRank().transToBean())
                    } else {
                        // Each rank row is built with the caller's color and the team entry's uid
                        // as a string.
                        listOf(it.transToBean()) + it.rank.map { info ->
                            info.transToBean(color, it.uid.toString())
                        }
                    }
                )
            }
            list
        } else emptyList()
    }

    /**
     * The team number is sent as its decimal string.
     */
    fun changeTeam(multiRoomId: String, type: Int) = flowRequest(
        apiService.changeMultiPkStatus(
            mapOf(
                "action_type" to "changeTeam", "pk_room_id" to multiRoomId, "team" to type.toString()
            )
        )
    ).map {
        if (it is NetworkResult.SuccessResult) {
            it.data
        } else {
            ""
        }
    }
    /**
     * The pk_time value is not a parameter; it comes from the saved multiPKTime in preferences at
     * call time.
     */
    fun setPkTime(multiRoomId: String) = flowRequest(
        apiService.changeMultiPkStatus(
            mapOf(
                "action_type" to "setPkTime", "pk_room_id" to multiRoomId, "pk_time" to
                        PreferenceManager.getInstance().multiPKTime.toString()
            )
        )
    ).map {
        if (it is NetworkResult.SuccessResult) {
            it.data
        } else {
            ""
        }
    }

    /**
     * The roomId argument is sent under the key target_uid.
     */
    fun setVoiceRoom(multiRoomId: String, roomId: String, voiceState: Int) =
        flowRequest(
            apiService.changeMultiPkStatus(
                mapOf(
                    "action_type" to "setVoice",
                    "pk_room_id" to multiRoomId,
                    "target_uid" to roomId,
                    "voice" to voiceState.toString()
                )
            )
        ).map {
            if (it is NetworkResult.SuccessResult) {
                it.data
            } else {
                ""
            }
        }

    fun startPk(multiRoomId: String) = flowRequest(
        apiService.changeMultiPkStatus(
            mapOf(
                "action_type" to "start", "pk_room_id" to multiRoomId, "pk_time" to
                        PreferenceManager.getInstance().multiPKTime.toString()
            )
        )
    ).map {
        if (it is NetworkResult.SuccessResult) {
            it.data
        } else {
            ""
        }
    }

    fun quitRoom(multiRoomId: String) = flowRequest(
        apiService.changeMultiPkStatus(
            mapOf(
                "action_type" to "quitRoom", "pk_room_id" to multiRoomId
            )
        )
    ).map {
        if (it is NetworkResult.SuccessResult) {
            it.data
        } else {
            ""
        }
    }

    /**
     * -1 is the default and means no tag.
     */
    fun pkUserList(tag: Int = -1) = flowRequest(
        apiService.pkUserList(
            mutableMapOf<String, Int>().apply {
                // With the default, the body is an empty map; pkUserList(3) sends {"tag": 3}.
                if (tag != -1) put("tag", tag)
            }
        )
    ).map {
        if (it is NetworkResult.SuccessResult) {
            it.data
        } else {
            emptyList()
        }
    }

    fun pkBaseConfig() = flowRequest(
        apiService.pkBaseConfig()
    )

    fun livePkApply(pkType: PkType, uid: String, gender: Int = 0, area: Int = 0) = flowRequest(
        apiService.livePkApply(
            mutableMapOf<String, String>().apply {
                // Each PK type adds different keys to the body; any type not listed sends an empty
                // map.
                when (pkType) {
                    PkType.STATUS_RANDOM_MATCHING -> {
                        // The safe call makes a null configProvider compare as not equal to
                        // "mimi", so gender and area are still sent in that case.
                        if (CommonApp.configProvider?.cName != "mimi") {
                            put("gender", gender.toString())
                            put("area", area.toString())
                        }
                    }
                    PkType.STATUS_ADVANCED_MATCHING -> {
                        put("king", "1")
                    }
                    PkType.STATUS_SKILL_MATCHING -> {
                        put("pool", "skill")
                    }
                    PkType.STATUS_HISTORY_MATCHING,
                    PkType.STATUS_FRIEND_MATCHING -> {
                        put("uid", uid)
                    }
                    else -> {

                    }
                }
            }
        )
    )

    fun livePkCancel() = flowRequest(apiService.livePkCancel())

    /**
     * Paging numbers are sent as strings, together with the origin value.
     */
    fun livePkHistory(origin: String, pageSize: Int, page: Int) = flowRequest(
        apiService.livePkHistory(
            mapOf(
                "pageSize" to pageSize.toString(),
                "page" to page.toString(),
                "origin" to origin
            )
        )
    )

    //获取玩法规则
    fun livePkRule() = flowRequest(
        apiService.livePkRule()
    ).map {
        if (it is NetworkResult.SuccessResult) {
            it.data
        } else {
            ""
        }
    }

    fun livePkPickReward() = flowRequest(apiService.livePkPickReward())

    /**
     * Returns the raw result flow, unlike apply, which calls the same endpoint.
     */
    fun invite(uid: String, tag: String, pkTime: String) = flowRequest(
        apiService.multiPkInvite(
            mapOf("to_uid" to uid, "source_type" to tag, "pk_time" to pkTime)
        )
    )

    fun inviteList() = flowRequest(apiService.getMultiPkInviteList()).map {
        if (it is NetworkResult.SuccessResult) {
            it.data
        } else {
            emptyList()
        }
    }

    /**
     * The parameter order (uid, accept, pkRoomId) differs from applyAction, and the uid goes under
     * inviter_uid.
     */
    fun inviteAction(uid: String, accept: Boolean, pkRoomId: String) = flowRequest(
        apiService.multiPkInviteAction(
            mapOf("inviter_uid" to uid, "type" to (if (accept) "1" else "2"), "pk_room_id" to pkRoomId)
        )
    )

    fun liveMultiPkHistory(pageSize: Int, page: Int) = flowRequest(
        apiService.liveMultiPkHistory(
            mapOf(
                "pageSize" to pageSize.toString(),
                "page" to page.toString()
            )
        )
    )

    /**
     * The position is the only key in the body.
     */
    fun getIndexDatingBanner(position: String) = flowRequest(
        apiService.getIndexDatingBanner(
            mutableMapOf<String, String>().apply {
                put("position", position)
            }
        )
    )
}
