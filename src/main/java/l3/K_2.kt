package l3

/** navigation-compose's NavHostController under its short name. */
typealias K_2 = androidx.navigation.NavHostController
