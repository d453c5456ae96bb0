package id

/**
 * One step of the sign-up invitation sequence.
 */
interface InvitationStep
