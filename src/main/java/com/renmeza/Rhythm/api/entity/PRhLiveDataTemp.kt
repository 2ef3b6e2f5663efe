/*
 * Pairs a mutable Int position with a data value of any type.
 */
package com.renmeza.Rhythm.api.entity

data class PRhLiveDataTemp(var position: Int, var data: Any){

}
