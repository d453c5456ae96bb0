package app.event

/**
 * Input state of the profile id field while it has not been checked yet.
 */
data object IdValidationState : Marker
