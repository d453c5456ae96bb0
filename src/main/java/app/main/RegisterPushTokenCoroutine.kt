package app.main

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Registers a push token for the main view model: the server learns where to send pushes. */
class RegisterPushTokenCoroutine(
    private val viewModel: MainViewModel,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {
    /** The registration as a coroutine block of its own, as its compiled launcher builds it (the continuation is the launch's). */
    constructor(viewModel: MainViewModel, token: String, completion: Continuation<*>?) : this(viewModel, token)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.registerPushToken(token)
    }
}
