package Ee

/** kotlin.Unit under its short name: a is the Unit value. */
object z_2 {
    @JvmField
    val a: Unit = Unit
}
