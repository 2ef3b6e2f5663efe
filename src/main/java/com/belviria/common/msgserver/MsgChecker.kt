package com.belviria.common.msgserver

import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.model.ReceiveData
import kotlin.random.Random

/**
 * 消息的显示规则：no_show / no_show_and 命中时不显示，only_show / only_show_or 没命中时不显示。
 * 规则可以按用户语言、国家、当前房间的语言和国家、概率、直播/财富等级限定
 */
object MsgChecker {

    /**
     * 当前用户是否应该收到(显示)这条消息
     */
    fun isValidMsg(msg: ReceiveData?): Boolean {
        if (msg == null) return false
        msg.noShow?.let { if (matchesAll(it)) return false }
        val noShowAnd = msg.noShowAnd
        if (noShowAnd.isNotEmpty() && noShowAnd.all { matchesAll(it) }) return false
        msg.only_show?.let { if (!matchesAll(it)) return false }
        msg.onlyShowOr?.let { if (!matchesAny(it)) return false }
        return true
    }

    private fun conditions(rule: ReceiveData.ShowRule): List<Boolean> {
        val preferenceManager = PreferenceManager.getInstance()
        val room = CommonApp.liveBridge?.roomInfo
        val conditions = ArrayList<Boolean>()
        rule.lang?.let { conditions.add(it.contains(preferenceManager.appLanguage)) }
        rule.country?.let { conditions.add(it.contains(preferenceManager.curCountryShortCode)) }
        rule.room_lang?.let { conditions.add(room?.lang?.let { lang -> it.contains(lang) } ?: false) }
        rule.room_country?.let { conditions.add(room?.country?.let { country -> it.contains(country) } ?: false) }
        rule.p?.toFloatOrNull()?.let { conditions.add(Random.nextFloat() < it) }
        rule.level?.let { level ->
            level.live_level?.let {
                conditions.add(preferenceManager.userLiveLevel in it.min..it.max)
            }
            level.wealth_level?.let {
                conditions.add(preferenceManager.userWealthLevel in it.min..it.max)
            }
        }
        return conditions
    }

    /**
     * 规则里写了的条件全部满足(没写任何条件的规则算满足)
     */
    private fun matchesAll(rule: ReceiveData.ShowRule): Boolean = conditions(rule).all { it }

    /**
     * 规则里写了的条件满足任意一个(没写任何条件的规则算满足)
     */
    private fun matchesAny(rule: ReceiveData.ShowRule): Boolean {
        val conditions = conditions(rule)
        return conditions.isEmpty() || conditions.any { it }
    }
}
