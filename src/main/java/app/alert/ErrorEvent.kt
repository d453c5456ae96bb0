/*
 * Sealed parent of the UI error events that this package builds.
 */
package app.alert

sealed interface ErrorEvent
