package signupaction

/**
 * A yes/no answer of a sign-up step (a switch or a consent), handed to the step's dispatcher.
 */
data class BooleanAction(val value: Boolean)
