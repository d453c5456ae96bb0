/*
 * Runs a suspend block with a ContextReader built from each ContainerContext passed to invoke.
 */
package app.settings.flow

import app.container.ContainerContext
import app.container.ContextReader

class CollectLambda(private val flow: suspend (ContextReader) -> Unit) {
    suspend operator fun invoke(value: ContainerContext) {
        flow(ContextReader(value))
    }
}
