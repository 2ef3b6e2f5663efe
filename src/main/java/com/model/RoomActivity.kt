/*
 * Serializable room activity record: a type string plus two nullable payloads.
 */
package com.model

import java.io.Serializable

data class RoomActivity(
    val type: String = "",
    var answerActivity: AnswerActivity?,
    var pkBattleEntity: PkBattleEntity?
) : Serializable
