package l3

/** navigation's NavGraphBuilder under its short name. */
typealias I_2 = androidx.navigation.NavGraphBuilder
