package inject

import dagger.internal.DoubleCheck

/** Wraps providers so that the object they build is built once and then shared. */
object CachedProviders {

    /** A provider that builds through [provider] on the first get and returns that object after. */
    @JvmStatic
    fun <T : Any> of(provider: dagger.internal.Provider<T>): InstanceProvider {
        @Suppress("UNCHECKED_CAST")
        return DoubleCheck.provider(provider) as InstanceProvider
    }
}
