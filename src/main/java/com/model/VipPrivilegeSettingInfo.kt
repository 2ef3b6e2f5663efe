/*
 * Holds a list of privilege settings, each with a setting_key, a title and description, an int
 * switch value and a vip_level.
 */
package com.model

data class VipPrivilegeSettingInfo(var list: List<VipPrivilegeSettingItem>){
    data class VipPrivilegeSettingItem(var desc: String,
                                       var setting_key: String,
                                       var `switch`: Int,
                                       var title: String,
                                       var vip_level: Int
    )
}
