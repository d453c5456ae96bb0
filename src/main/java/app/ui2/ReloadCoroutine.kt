@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the sheet operation on [navigator] completes.
 */
class ReloadCoroutine(
    private val navigator: androidx.compose.material3.SheetState,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused. ActionLambda attaches the dismiss callback to this job's completion.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.hide()
    }
}
