package app.download

/**
 * Sent by [ResumableDownload] when the download failed after its retries, or the zip could not be
 * unpacked.
 */
data class DownloadFailure(
    val exception: Exception,
    val url: String,
    val localPath: String,
)
