/*
 * Feeds each user event to ScenarioModeCollector until the flow completes.
 */
package app.chat3

internal suspend fun ChatRoomViewModel.observeChatRoom() =
    userEventsFlow.collect(
        ScenarioModeCollector(this)
    )
