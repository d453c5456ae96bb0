package app.event

/**
 * Input state of the profile id field when no check gave a known result.
 */
data object IdValidationUnknown : Marker
