package app.navigation

/**
 * The result a screen hands back when none of its specific results applies.
 */
data object DefaultNavResult
