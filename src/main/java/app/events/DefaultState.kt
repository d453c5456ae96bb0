package app.events

data class DefaultState(
        val fetchState: FetchState,
        val actionState: ActionState
) : EventState {
    /**
     * The no-argument state starts with fetching at FetchIdle and the action at LikeEvent.Idle.
     */
    constructor() : this(FetchIdle, LikeEvent.Idle)

    /** The fetch state, by the name the feed screen gives it. */
    val status: FetchState get() = fetchState

    /** The fetch state, by the name that DelegateReset gives it. */
    val loadState: FetchState get() = fetchState

    /** The action state (a message to show), by the name the feed screen gives it. */
    val message: ActionState get() = actionState

    /** The action state, by the name the gacha collection gives it. */
    val feedState: ActionState get() = actionState

    /** The action state, by the name the mileage exchange gives it. */
    override val event: ActionState get() = actionState

    /** A failed action's error, by the name the chat list gives it; null otherwise. */
    val error: app.alert.ErrorEvent? get() = (actionState as? ServerErrorAction)?.errorState
}
