/*
 * Holds an action with its title, color and params; Gson handles params through
 * RawStringJsonAdapter instead of its default string handling.
 */
package com.mivotec.im.ui.chat.viewholder

import com.belviria.common.json.RawStringJsonAdapter
import com.google.gson.annotations.JsonAdapter

class Custom(
    var action: String? =null,
    var title:String?=null,
    var color:String?=null,
    @JsonAdapter(RawStringJsonAdapter::class)
    var params:String?=null
)
