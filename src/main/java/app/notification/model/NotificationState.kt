/*
 * Holds one notification's display texts, scheme, optional thumbnail URL and read flag.
 */
package app.notification.model

data class NotificationState(
    val id: String,
    val title: String,
    val contents: String,
    val scheme: String,
    val thumbnailUrl: String?,
    val read: Boolean
)
