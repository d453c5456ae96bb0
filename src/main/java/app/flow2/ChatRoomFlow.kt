package app.flow2

/**
 * A cold stream of untyped values, as the app's flow operators chain them: each collect runs
 * the stream anew for the given collector.
 */
interface ChatRoomFlow {
    suspend fun collect(collector: ChatFlowCollector)
}
