/*
 * Awaits voteJobSuspend for the video id and returns its success flag.
 */
package com.renmeza.Rhythm.ui.themeevent

internal class VoteSuccessDeferred(private val model: ThemeEventViewModel, private val videoId: Int) {

    suspend operator fun invoke(): Boolean {
        return model.voteJobSuspend(videoId)
    }

}
