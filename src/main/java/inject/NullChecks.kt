package inject

/** Checks of the objects the component hands out. */
object NullChecks {

    /** Fails when a module gave null for an object that may not be null. */
    @JvmStatic
    fun <T> requireNonNull(value: T?): T {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return value
    }
}
