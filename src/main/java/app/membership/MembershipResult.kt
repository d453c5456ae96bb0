package app.membership

/** What a screen that offers the membership hands to its graph (app.character.ui2.NavResultHandler's kind 1). */
sealed interface MembershipResult

/** Close the screen. */
data object MembershipBack : MembershipResult

/** Open the membership. */
data object MembershipOpen : MembershipResult
