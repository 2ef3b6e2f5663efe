/*
 * Models the splash resource loading state: not loaded, loading, loaded with its SplashResBean, or
 * failed with an optional error.
 */
package com.renmeza.Rhythm.ui.start

import com.model.SplashResBean

sealed class ResourceStatus {
    object NotLoaded : ResourceStatus()

    object Loading : ResourceStatus()

    data class Loaded(
        val splashResBean: SplashResBean
    ) : ResourceStatus()

    data class Failed(val error: Throwable?) : ResourceStatus()
}
