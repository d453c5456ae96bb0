package app.avatar.state

/**
 * What a chat room shows full screen: the character's Live2D model in its standard (SCG) or
 * event (ECG) form, or its illustration (app.chat3.CharacterDisplayModeContinuation picks one).
 */
enum class FullScreenType {
    /** The character's standard Live2D model. */
    LIVE_2D_SCG,

    /** The character's event Live2D model. */
    LIVE_2D_ECG,

    /** The character's illustration. */
    ILLUSTRATION,
}
