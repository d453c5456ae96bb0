package app.image

/** What an image that a media view loads shows. */
enum class ImageType {
    /** The still of a video, shown until the video plays. */
    VIDEO_THUMBNAIL,
}
