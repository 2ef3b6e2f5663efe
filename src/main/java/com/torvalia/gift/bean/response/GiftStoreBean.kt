/*
 * Describes one gift entry that Gson fills from JSON, with defaults for any missing key. It can
 * show a chosen evolution in place of its own fields. It is written to and read from an Android
 * Parcel by hand, field by field. writeToParcel and Creator.createFromParcel must keep the same
 * field order. evolveSelect is not written, so a rebuilt bean starts again at index 0.
 */
package com.torvalia.gift.bean.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftStoreBean(
    val id: String = "",
    val name: String = "",
    val filename: String = "",
    val price: String = "",
    val combo: Int = 0,
    val exp: Int = 0,
    val paint: Int = 0,
    val intro: String = "",
    @SerializedName("tips_img") val tipsImg: String = "",
    @SerializedName("tips_action") val tipsAction: String = "",
    @SerializedName("gift_tag") val giftTag: List<String> = emptyList(),
    @SerializedName("send_number") val sendNumber: List<String> = emptyList(),
    var evolutions: List<EvolveBean>? = null,
    @SerializedName("hall_gift") var hallGift: HallGiftBean? = null,
    @SerializedName("lucky_box_entry") val luckyBoxEntry: Int = 0,
    val action: String? = null,
    @SerializedName("special_action") val specialAction: String? = null,
    @SerializedName("is_batch_send") val isBatchSend: Int = 0,
    @SerializedName("aggregate_id") val aggregateId: Int = 0,
    @SerializedName("aggregate_display") val aggregateDisplay: Int = 0,
    @SerializedName("first_aggregate_item") val firstAggregate: Int = 0
): Parcelable {

    /**
     * Index into evolutions read by the show getters below; with two evolutions and evolveSelect =
     * 2, getOrNull returns null and each getter falls back to the gift's own field.
     */
    var evolveSelect = 0

    // 优先取当前选中的进化形态，不存在时回退到礼物本身的字段
    val showIcon: String
        get() = evolutions?.getOrNull(evolveSelect)?.icon ?: filename

    val showId: String
        get() = evolutions?.getOrNull(evolveSelect)?.id ?: id

    val showName: String
        get() = evolutions?.getOrNull(evolveSelect)?.name ?: name

    val showPrice: String
        get() = evolutions?.getOrNull(evolveSelect)?.price ?: price


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            writeString(filename)
            writeString(price)
            writeInt(combo)
            writeInt(exp)
            writeInt(paint)
            writeString(intro)
            writeString(tipsImg)
            writeString(tipsAction)
            writeStringList(giftTag)
            writeStringList(sendNumber)
            // A nullable list is written as a 1/0 presence flag, then its size, then each element;
            // the reader at the Creator expects exactly this layout.
            evolutions?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { evolve -> evolve.writeToParcel(this, flags) }
            } ?: writeInt(0)
            // Same presence flag as evolutions but with no size, since only one object follows.
            hallGift?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeInt(luckyBoxEntry)
            writeString(action)
            writeString(specialAction)
            writeInt(isBatchSend)
            writeInt(aggregateId)
            writeInt(aggregateDisplay)
            writeInt(firstAggregate)
        }
    }

    class Creator : Parcelable.Creator<GiftStoreBean> {
        override fun createFromParcel(parcel: Parcel): GiftStoreBean = parcel.run {
            // Values are read positionally into constructor parameters, so their order must match
            // writeToParcel; the string reads are forced non-null with !!.
            GiftStoreBean(
                readString()!!, readString()!!, readString()!!, readString()!!, readInt(), readInt(), readInt(),
                readString()!!, readString()!!, readString()!!, createStringArrayList()!!, createStringArrayList()!!,
                if (readInt() != 0) {
                    val size = readInt()
                    // Capacity comes from the size written after the presence flag.
                    ArrayList<EvolveBean>(size).apply {
                        for (index in 0 until size) {
                            add(EvolveBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                if (readInt() != 0) {
                    HallGiftBean.CREATOR.createFromParcel(parcel)
                } else null, readInt(), readString(), readString(), readInt(), readInt(), readInt(), readInt()
            )
        }

        override fun newArray(size: Int): Array<GiftStoreBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftStoreBean> = Creator()
    }

}
