package app.signup2

/** The nickname step; the name other code uses for [SetNickname]. */
typealias SetNicknameStep = SetNickname
