/*
 * Singleton event, so RenderEffect matches it by equality, not type.
 */
package app.alert

object UnknownNetworkEffect : ErrorEvent
