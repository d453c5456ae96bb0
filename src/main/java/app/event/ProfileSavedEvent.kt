package app.event

import app.events.Action

/**
 * The profile image upload of the profile editor, reported done once the server took it.
 */
data object ProfileSavedEvent : Action
