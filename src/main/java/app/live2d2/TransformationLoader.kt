package app.live2d2

import androidx.compose.runtime.MutableState
import app.character.state.CharacterDisplayMode
import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation
import com.prinovio.loki.domain.contents.model.PositionSettings
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Suspend block that resets the model loaded flag and writes the
 * Live2D transformation for the current state into the provided ref.
 *
 * @param transformationRef mutable ref that gets the computed transformation
 * @param state current character display state (or null)
 * @param settings position settings with standard Live2D position (or null)
 * @param isModelLoaded mutable state for the model loaded flag
 */
class TransformationLoader(
    private val transformationRef: Ref.ObjectRef<Live2DTransformation>,
    private val state: CharacterDisplayMode?,
    private val settings: PositionSettings?,
    private val isModelLoaded: MutableState<Boolean>
) {
    /**
     * Clears the model loaded flag and stores the result of
     * [resolveTransformation] in [transformationRef].
     */
    suspend fun invoke(scope: CoroutineScope) {
        // Cleared first so the loading overlay shows until onModelLoaded sets the flag again.
        isModelLoaded.value = false
        // Uses the state and settings captured when this loader was built, which can be older than
        // the current ones.
        transformationRef.element = resolveTransformation(state, settings)
    }
}
