package app.avatar.state

/** The avatar's user action that returns it to idle (app/ui2/DelayedUpdateCoroutine sends it after a pause). */
data object AvatarIdle
