/*
 * Maps the nullable file_path and file_zip JSON keys to two strings.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class H5StaticFileArray(
        @SerializedName("file_path") val filePath: String?,
        @SerializedName("file_zip") val fileZip: String?
)
