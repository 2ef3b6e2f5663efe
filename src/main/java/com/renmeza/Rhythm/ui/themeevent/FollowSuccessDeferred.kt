/*
 * Decides whether a follow counts as done. With syncFollow set, it awaits addFavSuspend for the
 * user id; otherwise it returns true at once.
 */
package com.renmeza.Rhythm.ui.themeevent

internal class FollowSuccessDeferred(
    private val syncFollow: Boolean,
    private val model: ThemeEventViewModel,
    private val followUserId: Int
) {
    suspend operator fun invoke(): Boolean {
        return if (syncFollow) {
            model.addFavSuspend(followUserId)
        } else {
            true
        }
    }


}
