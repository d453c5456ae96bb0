package app.mediapicker

/** An album of the device's media that the picker can show: its bucket id and its name. */
data class AlbumType(
    val bucketId: String,
    val name: String,
)
