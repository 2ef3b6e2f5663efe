/*
 * Mutable tab model whose isSelected is toggled by LivingTypeAdapter taps.
 */
package com.mivotec.chat.refactor.module.live.adapter

data class LivingTypeBean(var name:String?=null, var id: Int, var isSelected:Boolean=false)
