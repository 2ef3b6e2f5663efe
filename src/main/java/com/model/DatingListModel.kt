/*
 * Models one dating-list row: a type code, one of four constants, alongside fields for a single
 * user bean, a list of user beans and banner entries. Cloning copies the row and its nested user
 * bean, while the dating_list and bannerData lists stay shared between the original and the copy.
 */
package com.model

class DatingListModel : Cloneable {

    var data: DatingListBean? = null
    var dating_list: List<DatingListBean>? = null
    var bannerData: List<DatingListBannerBean.Data>? = null
    /**
     * Defaults to TYPE_ITEM, so a new row counts as a plain user entry until the type is set.
     */
    var type: Int = TYPE_ITEM

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_BANNER = 1
        const val TYPE_ACTIVITY = 2
        const val TYPE_INQUIRY = 3
    }

    class DatingListBean : Cloneable {

        var uid: String? = null
        var nickname: String? = null
        var gender: Int = 0
        var age: Int = 0
        var country_number: String? = null
        var avatar: String? = null
        var sign: String? = null
        var city: String? = null
        var chat_jia: String? = null
        var dating_play_url: String? = null
        var user_status: Int = 0
        var vip_data: VipData? = null

        var dating_cover: String? = null
        var is_face_auth: Int = 0
            /**
             * Only code inside the bean itself can assign this flag.
             */
            private set

        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): DatingListModel {
        val detailModel = super.clone() as DatingListModel

        // The nested bean is copied so the clone does not share it with the original
        detailModel.data = this.data?.clone() as? DatingListBean

        return detailModel
    }
}
