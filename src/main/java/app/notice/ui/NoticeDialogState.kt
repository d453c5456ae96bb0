/*
 * Data for a notice dialog; scheme is its only nullable field.
 */
package app.notice.ui

data class NoticeDialogState(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val description: String,
    val button: String,
    val scheme: String?,
    val image: String
)
