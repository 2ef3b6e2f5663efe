/*
 * Nests Photo and Video settings; Photo's coin is non-null, Video's nullable.
 */
package com.model

data class DynamicPrivateConfig(
    var photo: Photo?,
    var video: Video?
) {
    data class Photo(
        var coin: Int
    )

    data class Video(
        var coin: Int?
    )
}
