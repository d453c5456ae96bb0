package inject

/**
 * A provider that keeps the first object its source gives and drops the source after. Unlike a
 * double-checked provider it takes no lock, so two threads may each build one the first time.
 */
class SingleCheckProvider : InstanceProvider {

    /** The kept object, or [UNSET] until the first get. */
    @Volatile
    @JvmField
    var instance: Any? = UNSET

    /** Builds the object on the first get. */
    @JvmField
    var provider: dagger.internal.Provider<*>? = null

    override fun get(): Any {
        val current = instance
        if (current !== UNSET) {
            return current!!
        }
        val source = provider ?: return instance!!
        val built = source.get()!!
        instance = built
        provider = null
        return built
    }

    companion object {
        /** Marks an object not yet built. */
        @JvmField
        val UNSET: Any = Any()
    }
}
