package inject

/** Checks of the objects that the view model providers take from the component. */
object ProvisionChecks {

    /** Fails when a provided object is null. */
    @JvmStatic
    fun <T> checkProvided(value: T?): T = NullChecks.requireNonNull(value)
}
