/*
 * Event whose message RenderEffect shows as a toast before dismissing.
 */
package app.alert

data class ShowToast(val message: String) : ErrorEvent
