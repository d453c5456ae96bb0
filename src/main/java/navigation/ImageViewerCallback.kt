package navigation

/** What the image viewer (app.ui5.ImageGallery) hands back: its dismissal. */
fun interface ImageViewerCallback {
    fun onDismiss()
}
