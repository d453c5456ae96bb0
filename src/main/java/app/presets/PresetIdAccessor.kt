package app.presets

import app.event.ProfileImagePresetState

/**
 * The lazy-list key of a profile image preset: its id.
 */
object PresetIdAccessor : (Any?) -> Any? {
    override fun invoke(preset: Any?): Any? = (preset as ProfileImagePresetState).id
}
