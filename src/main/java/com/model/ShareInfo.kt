/*
 * Serializable description of shared content whose string fields all default to empty, plus a
 * free-form extra payload. Values are collected through the nested Builder, whose setters each
 * store one value and return the same builder so calls chain. build() then copies every stored
 * value into a new ShareInfo.
 */
package com.model

import java.io.Serializable

class ShareInfo : Serializable {
    var imageId: String = ""//分享图片
    var action: String = ""
    var shareUrl: String = "" //分享的URL
    var shareImgUrl: String = "" //分享的图片
    var from: String = ""
    var icon : String = ""
    var shareIntro: String = ""
    /**
     * Defaults to the object itself, so a directly constructed instance refers to itself until
     * extra is reassigned.
     */
    var extra: Any? = this

    class Builder {
        private var imageId: String = ""
        private var action: String = ""
        private var shareUrl: String = ""
        private var shareImgUrl: String = ""
        private var from: String = ""
        private var icon : String = ""
        private var shareIntro: String = ""
        /**
         * Unlike ShareInfo's own default, this starts as null, so a built instance carries null
         * extra unless extra() was called.
         */
        private var extra: Any? = null

        fun imageId(imageId: String): Builder {
            this.imageId = imageId
            return this
        }

        fun action(action: String): Builder {
            this.action = action
            return this
        }

        fun shareUrl(shareUrl: String): Builder {
            this.shareUrl = shareUrl
            return this
        }

        /**
         * Null is turned into an empty string so the non-null field never holds null.
         */
        fun shareImgUrl(shareImgUrl: String?): Builder {
            if (shareImgUrl==null){
                this.shareImgUrl = ""
            }else{
                this.shareImgUrl = shareImgUrl
            }
            return this
        }

        fun from(from: String): Builder {
            this.from = from
            return this
        }

        fun icon(icon: String): Builder {
            this.icon = icon
            return this
        }

        fun shareIntro(shareIntro: String): Builder {
            this.shareIntro = shareIntro
            return this
        }

        /**
         * Serializing the built ShareInfo succeeds only if this value is null or serializable.
         */
        fun extra(extra: Any?): Builder {
            this.extra = extra
            return this
        }

        /**
         * Each call makes a fresh instance, so one builder can produce several independent
         * objects.
         */
        fun build(): ShareInfo {
            val shareInfo: ShareInfo = ShareInfo()
            shareInfo.imageId = imageId
            shareInfo.action = action
            shareInfo.shareUrl = shareUrl
            shareInfo.shareImgUrl = shareImgUrl
            shareInfo.from = from
            shareInfo.icon = icon
            shareInfo.shareIntro = shareIntro
            shareInfo.extra = extra
            return shareInfo
        }
    }
}
