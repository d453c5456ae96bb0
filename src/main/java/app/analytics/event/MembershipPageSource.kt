package app.analytics.event

/** Where the membership page was opened from, by the name the settings' result handler uses. */
typealias MembershipPageSource = MembershipSource
