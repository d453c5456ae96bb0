package app.deeplink2

/**
 * An action that a deep link leads to.
 */
interface DeepLinkAction
