package cf

/** kotlinx.collections.immutable's ImmutableList under its short name (named without a type argument). */
typealias b_2 = kotlinx.collections.immutable.ImmutableList<Any?>
