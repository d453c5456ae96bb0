package app.validation

/** Where the check of a typed nickname stands; the name the sign-up's panels use for [app.event.NicknameValidationResult]. */
typealias NicknameValidateResult = app.event.NicknameValidationResult
