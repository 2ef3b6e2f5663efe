/*
 * Moves a level's privilege data through an Android Parcel: writeToParcel writes level, num and
 * count, then the item count, then each PrivilegeInfoBean's fields inline. The Creator reads them
 * back in that same order to rebuild the list. Reads and writes must stay in the same sequence,
 * since a Parcel carries no field names.
 */
package com.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 等级权益  数据实体
 */
data class VipPrivilegeBean(val level:Int,val num:Int,val count:Int,val list:MutableList<PrivilegeInfoBean>) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(level)
        dest.writeInt(num)
        dest.writeInt(count)
        // The size prefix tells createFromParcel how many item blocks follow; with two items the
        // parcel holds four ints and then two item blocks.
        dest.writeInt(list.size)
        for (bean in list){
            // Items are written flat with no type marker, so createFromParcel reads them back by
            // calling PrivilegeInfoBean.CREATOR directly.
            bean.writeToParcel(dest,flags)
        }
    }


    class Creator : Parcelable.Creator<VipPrivilegeBean> {
        override fun createFromParcel(parcel: Parcel): VipPrivilegeBean {
            val level = parcel.readInt()
            val num = parcel.readInt()
            val count = parcel.readInt()
            val listSize = parcel.readInt()
            val list = ArrayList<PrivilegeInfoBean>(listSize)
            for (i in 0 until  listSize){
                list.add(PrivilegeInfoBean.CREATOR.createFromParcel(parcel))
            }
            return VipPrivilegeBean(level,num,count,list)
        }

        override fun newArray(size: Int): Array<VipPrivilegeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipPrivilegeBean> = Creator()
    }

    data class PrivilegeInfoBean(val is_show: Int, val icon: String, val title: String, val name_key:String,
                                 val value: String, val val_icon: String,val desc: String, val desc_icon:String,
                                 val big_img: String,val icon_off: String,val icon_on: String):Parcelable{
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // One int and then ten strings are written; createFromParcel reads them in exactly
            // this order.
            dest.writeInt(is_show)
            dest.writeString(icon)
            dest.writeString(title)
            dest.writeString(name_key)

            dest.writeString(value)
            dest.writeString(val_icon)
            dest.writeString(desc)
            dest.writeString(desc_icon)
            dest.writeString(big_img)
            dest.writeString(icon_off)
            dest.writeString(icon_on)

        }
        class Creator : Parcelable.Creator<PrivilegeInfoBean> {
            override fun createFromParcel(parcel: Parcel): PrivilegeInfoBean {
                // All ten strings come from non-null properties, so the !! fails only if the
                // parcel is out of step with writeToParcel.
                return PrivilegeInfoBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PrivilegeInfoBean?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PrivilegeInfoBean> = Creator()
        }

    }
}
