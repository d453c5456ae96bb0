package signupaction

/** A step of the sign-up invitation sequence; [id.RunMotion] plays a character's motion. */
typealias MotionAction = id.InvitationStep
