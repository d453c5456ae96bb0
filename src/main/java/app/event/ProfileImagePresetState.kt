/*
 * Pairs a preset profile image's id with its thumbnail URL.
 */
package app.event

data class ProfileImagePresetState(
    val id: String,
    val thumbnailUrl: String,
)
