package app.state2

import app.events.Action

/** The reward of a rewarded video was earned. */
data object SuccessEvent : Action

/** A rewarded video could not be shown. */
data object FailureEvent : Action
