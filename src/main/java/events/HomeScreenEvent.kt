package events

import app.events.Action

/** Events of the home screen itself. */
sealed interface HomeScreenEvent : Action {

    /** The home data finished loading. */
    data object LoadingFinished : HomeScreenEvent
}
