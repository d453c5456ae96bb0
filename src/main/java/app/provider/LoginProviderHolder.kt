package app.provider

import app.event2.LoginProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the login provider chosen last, for as long as the process lives; null before any choice.
 */
object LoginProviderHolder {
    private val current = MutableStateFlow<LoginProvider?>(null)

    /** The provider chosen last. */
    val provider: StateFlow<LoginProvider?> = current.asStateFlow()

    fun update(provider: LoginProvider) {
        current.value = provider
    }
}
