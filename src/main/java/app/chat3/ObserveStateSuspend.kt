/*
 * Collects the source's event stream through an EpisodeChatCollector wrapped in a
 * MappingCollector.
 */
package app.chat3

import app.chat.flow.MappingCollector

private suspend fun ChatRoomViewModel.observeEpisodeState() {
    dependencies.source.eventStream()
        .collect(MappingCollector(EpisodeChatCollector(this), 3))
}
