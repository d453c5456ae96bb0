package app.events

data class DefaultState(
        val fetchState: FetchState,
        val actionState: ActionState
) {
    /**
     * The no-argument state starts with fetching at FetchIdle and the action at LikeEvent.Idle.
     */
    constructor() : this(FetchIdle, LikeEvent.Idle)
}
