package base

/** A screen whose content has not been fetched yet. */
data object FetchIdle
