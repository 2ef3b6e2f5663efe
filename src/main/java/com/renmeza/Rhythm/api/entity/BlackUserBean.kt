/*
 * Wraps a list of UserInfo entries, empty by default.
 */
package com.renmeza.Rhythm.api.entity

import com.model.UserInfo

data class BlackUserBean(val list:List<UserInfo> = emptyList())
