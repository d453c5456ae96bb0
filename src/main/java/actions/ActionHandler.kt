package actions

/** A screen's action callback ([navigation2.ActionHandler]), by the name that the profile image's restart lambda casts to. */
typealias ActionHandler = navigation2.ActionHandler
