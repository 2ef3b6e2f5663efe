/*
 * Derives the publish button's state from the user's video bean and the config UI state. Any
 * config state other than Success disables the button.
 */
package com.renmeza.Rhythm.ui.themeevent

class PublishBtnStateMapper(private val viewModel: ThemeEventViewModel) {
    fun map(bean: MyThemeEventVideoBean,
            state: ThemeEventConfigUiState): PublishBtnState {
        return if (state is ThemeEventConfigUiState.Success) {

            // The first matching rule wins. A season_state other than 1 disables the button. A
            // config gender of 1 or 2 requires the same user gender. After that, a nonzero video
            // id shows the user's video, and otherwise the join option shows. Example: season 1,
            // config gender 2 and user gender 1 gives Disable.
            when {
                state.config.season_state != 1 -> PublishBtnState.Disable
                state.config.gender == 1 && bean.gender != 1 -> PublishBtnState.Disable
                state.config.gender == 2 && bean.gender != 2 -> PublishBtnState.Disable
                // The id passed on is read from the view model's current bean, not from the bean
                // parameter.
                bean.videoId != 0 -> PublishBtnState.EnableShowMyVideo(viewModel._myThemeEventVideoBean.value.videoId)
                else -> PublishBtnState.EnableShowJoinIn

            }

        } else
            PublishBtnState.Disable
    }
}
