package app.episode3

import com.prinovio.loki.domain.contents.model.Episode
import kotlin.reflect.KProperty1

/** Property reference to the episode's id. */
internal object EpisodeIdReference {
    /**
     * The value type is nullable, and covariance lets a non-null id property fit it too.
     */
    val ID: KProperty1<Episode, String?> =
        Episode::id
}
