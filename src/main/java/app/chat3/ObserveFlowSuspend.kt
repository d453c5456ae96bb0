/*
 * Collects the source's event stream through an EpisodeReceivedCollector wrapped in a
 * MappingCollector.
 */
package app.chat3

import app.chat.flow.MappingCollector

private suspend fun ChatRoomViewModel.observeReceiveLive2dModel() {
    dependencies.source.eventStream()
        .collect(MappingCollector(EpisodeReceivedCollector(this), 4))
}
