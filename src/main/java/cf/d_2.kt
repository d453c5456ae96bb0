package cf

/** kotlinx.collections.immutable's PersistentList under its short name (named without a type argument). */
typealias d_2 = kotlinx.collections.immutable.PersistentList<Any?>
