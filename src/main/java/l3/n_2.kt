package l3

/** navigation's NavBackStackEntry under its short name. */
typealias n_2 = androidx.navigation.NavBackStackEntry
