/*
 * Describes a permission dialog's texts as a parcelable type so it can travel as an intent extra.
 * The one variant here is a notification settings prompt with no title, and it loads its texts
 * through TranslateResource when the object is first initialized.
 */
package com.belviria.common.utils

import android.os.Parcel
import android.os.Parcelable

sealed class PermissionsDialogType(
    val showTitle: Boolean = true,
    val title: String,
    val content: String,
    val positiveText: String,
    val negativeText: String
) : Parcelable {

    object SettingsPermissionsDialogBean : PermissionsDialogType(
        showTitle = false,
        title = "",
        content = TranslateResource.getStringResources("setting_permission_notification"),
        positiveText = TranslateResource.getStringResources("setting_to_set"),
        negativeText = TranslateResource.getStringResources("cancel")
    ) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only a marker int. The texts are not parcelled because createFromParcel returns
         * the existing singleton, which already holds them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SettingsPermissionsDialogBean> = object :
            Parcelable.Creator<SettingsPermissionsDialogBean> {
            override fun createFromParcel(source: Parcel): SettingsPermissionsDialogBean {
                source.readInt()
                return SettingsPermissionsDialogBean
            }

            override fun newArray(size: Int): Array<SettingsPermissionsDialogBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
