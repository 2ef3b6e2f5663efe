/*
 * Holds one video entry's user, gender and video ids as values.
 */
package com.renmeza.Rhythm.ui.themeevent

data class MyThemeEventVideoBean(val userId:Int,val gender:Int,val videoId:Int)
