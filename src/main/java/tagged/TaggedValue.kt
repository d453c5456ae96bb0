package tagged

/**
 * A value of the object graph marked with a tag: the application module (tagged with the package
 * it belongs to) and the keys that sources are paired with.
 */
class TaggedValue(@JvmField val tag: Any)
