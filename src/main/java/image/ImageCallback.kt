package image

/** Told of a saved result image, by its file name (ResultSaveCoroutine's tap). */
fun interface ImageCallback {
    fun onImage(imageName: String)
}
