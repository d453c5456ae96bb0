package l3

import androidx.navigation.NavType

/** navigation's NavType under its short name, with the companion's types that the code names: n StringType, k_2 BoolType. */
object Y_2 {
    @JvmField
    val n: NavType<String?> = NavType.StringType

    @JvmField
    val k_2: NavType<Boolean> = NavType.BoolType
}
