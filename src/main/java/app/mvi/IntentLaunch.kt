package app.mvi

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax

/**
 * Runs [block] as an intent of this host's orbit container and returns its Job; with
 * [registerIdling] the intent counts as busy for UI tests while it runs.
 */
fun <S : Any, SE : Any> ContainerHost<S, SE>.launchIntent(
    registerIdling: Boolean,
    block: suspend (Syntax<S, SE>) -> Unit,
): Job = intent(registerIdling) { block(this) }
