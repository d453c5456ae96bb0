package app.main

/** Registers a push token for the main view model: the server learns where to send pushes. */
class RegisterPushTokenCoroutine(
    private val viewModel: MainViewModel,
    private val token: String,
) {
    suspend fun run() {
        viewModel.registerPushToken(token)
    }
}
