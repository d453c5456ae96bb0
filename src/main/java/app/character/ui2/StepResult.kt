package app.character.ui2

/** What a settings step hands to [NavResultHandler] (its kind 0). */
sealed interface StepResult

/** Back from the step (the voice auto-play screen's back). */
data object PasswordStep : StepResult

/** The fingerprint step: the identity is to be verified. */
data object FingerprintStep : StepResult

/** The NFC step: the identity is to be verified. */
data object NfcStep : StepResult

/** What [NavResultHandler] hands on to verify the user's identity. */
data object VerifyIdentity

/** What [NavResultHandler] hands on to open the membership. */
data object NavigateMembership
