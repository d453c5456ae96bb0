package app.event

import app.view.ViewEvent

/**
 * Posted by the profile editor when the server saved the edited profile, so the screen can close.
 */
data object ProfileSaveSuccess : ViewEvent
