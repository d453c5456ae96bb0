/*
 * A view event that carries the URL string of a clicked image.
 */
package useraction

data class ImageClick(val imageUrl: String) : ViewEvent()
