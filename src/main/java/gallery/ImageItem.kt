package gallery

/** One image of the image viewer's pager: the address [url] that it loads. */
data class ImageItem(val url: String)
