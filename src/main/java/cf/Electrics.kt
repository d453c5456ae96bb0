package cf

import app.event.ProfileImagePresetState

/** The preset profile images that the profile image step offers, as the step's route reads them. */
typealias Electrics = List<ProfileImagePresetState>
