package runtime

/** Compose runtime calls that decompiled restart lambdas make, under the name that they import. */
object RuntimeSupport {
    /** The changed flags that a restart lambda hands on (Compose's updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
