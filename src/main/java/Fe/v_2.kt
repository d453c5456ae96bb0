package Fe

/** Kotlin's EmptyList under its short name: a is the empty list. */
object v_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
