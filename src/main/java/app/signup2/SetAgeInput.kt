package app.signup2

import app.signup.action.AgeInput
import com.prinovio.loki.domain.policy.model.Enums

/** The age step's pick of [age] (AgeInput), under the name that DeferredAction kind 1 hands to the sign-up. */
fun SetAge(age: Enums.Ages): AgeInput = AgeInput(age)
