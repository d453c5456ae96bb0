/*
 * Dialog event; RenderEffect shows a null title as an empty string.
 */
package app.alert

data class ShowAlert(val title: String?, val message: String) : ErrorEvent
