/*
 * Profile image selection for a preset, holding its id and image URL.
 */
package app.signup2

import profileimage.ProfileImageSource

data class PresetSelected(
        val selectedProfileId: String,
        val profileImageUrl: String,
) : ProfileImageSelection {
    /**
     * Always PRESET for this type.
     */
    val selectedProfileImageSource: ProfileImageSource = ProfileImageSource.PRESET
}
