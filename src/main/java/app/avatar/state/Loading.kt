/*
 * Avatar screen state while loading, whose emotion defaults to null.
 */
package app.avatar.state

data class Loading(
    val emotion: String? = null,
) : AvatarScreenState
