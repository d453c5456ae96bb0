package app.profile

/**
 * A screen that the my-profile home asks its host to open.
 */
interface ProfileNavTarget
