package app.notice.ui

/**
 * One update notice as the home screen's notice dialog shows it: text, button label, optional
 * link and image.
 */
data class UpdateNotice2(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val description: String,
    val button: String,
    val scheme: String?,
    val image: String,
)
