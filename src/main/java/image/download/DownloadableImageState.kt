/*
 * Image state identified only by its URL, with equality, hash and text form all derived from
 * imageUrl, just as the data class would generate them.
 */
package image.download

data class DownloadableImageState(
    val imageUrl: String
) {
    override fun toString(): String {
        return "DownloadableImageState(imageUrl=$imageUrl)"
    }

    override fun hashCode(): Int {
        return imageUrl.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is DownloadableImageState) return false
        if(imageUrl != other.imageUrl) return false

        return true
    }
}
