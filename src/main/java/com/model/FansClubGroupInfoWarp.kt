/*
 * Wraps a mutable group list that starts empty rather than null.
 */
package com.model

data class FansClubGroupInfoWarp(
    var groups: MutableList<FansClubGroupInfo> = arrayListOf()
)
