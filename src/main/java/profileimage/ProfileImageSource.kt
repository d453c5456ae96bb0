package profileimage

/**
 * Where a sign-up profile image comes from.
 */
enum class ProfileImageSource {
    /** One of the preset images that the server offers. */
    PRESET,
}
