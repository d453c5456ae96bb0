package app.ui.navigation

/**
 * A navigation request from a screen: open a scheme or play a TTS product.
 */
sealed interface NavigationEvent
