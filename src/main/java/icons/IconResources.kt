package icons

/** Memoized values: [memoize] builds the value on first use only (Kotlin's synchronized lazy). */
object IconResources {

    @JvmStatic
    fun <T> memoize(initializer: () -> T): Lazy<T> = lazy(initializer)
}
