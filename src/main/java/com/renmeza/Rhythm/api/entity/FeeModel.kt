/*
 * Response whose data holds a jia_arr string list, a single jia string and text.
 */
package com.renmeza.Rhythm.api.entity

import com.model.BaseResponseMode

data class FeeModel(
    val data: Data
) : BaseResponseMode() {

    data class Data(
        val jia_arr: List<String>,

        val jia: String,

        val text: String
    )
}
