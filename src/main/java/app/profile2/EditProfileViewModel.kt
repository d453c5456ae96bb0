package app.profile2

/** The profile edit view model under the name that its loaders use. */
internal typealias EditProfileViewModel = ProfileEditViewModel
