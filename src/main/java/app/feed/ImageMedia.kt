/*
 * Image media item holding its URL, an optional thumbnail URL and a ratio.
 */
package app.feed

data class Image(
    val imageUrl: String,
    val thumbnailUrl: String?,
    val ratio: Float
) : MediaItem
