/*
 * A response type that adds a LocationCode payload to BaseResponseMode.
 */
package com.model

data class LocationCodeData(
    val data: LocationCode
):BaseResponseMode()
