package l3

/** navigation's NavDestination under its short name. */
typealias D_2 = androidx.navigation.NavDestination
