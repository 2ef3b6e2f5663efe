/*
 * Mutable holder of three nullable contact strings, phone, qq and wx.
 */
package com.model

class ShowCaptcha {
    var phone: String? = null
    var qq: String? = null
    var wx: String? = null

    /**
     * A null field appears as null inside the quotes, because string concatenation turns null into
     * that text.
     */
    override fun toString(): String {
        return "ShowCaptcha{" +
                "phone='" + phone + '\'' +
                ", qq='" + qq + '\'' +
                ", wx='" + wx + '\'' +
                '}'
    }
}
