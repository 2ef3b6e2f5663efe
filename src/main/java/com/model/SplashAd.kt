/*
 * Mutable holder for one splash ad; time defaults to the string "0".
 */
package com.model

class SplashAd {
    var image: String? = null
    var is_show: String? = null
    var title: String? = null
    var url: String? = null
    var time: String = "0"
}
