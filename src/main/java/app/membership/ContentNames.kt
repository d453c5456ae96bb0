package app.membership

/**
 * The name the membership screens give to the screen's [Content].
 */
typealias MembershipContentState = Content
