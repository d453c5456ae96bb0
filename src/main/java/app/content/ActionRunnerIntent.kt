package app.content

import app.container.StateSink
import kotlin.coroutines.Continuation

/**
 * The intent that app.episode3.EpisodeClickAction submits on a saved post's click: the post
 * [itemId]'s selection is toggled ([runAction]). The continuation handed in is not used (its
 * caller passes null).
 */
class ActionRunner(
    private val itemId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (StateSink) -> Unit {
    override suspend fun invoke(sink: StateSink) = sink.runAction(itemId)
}
