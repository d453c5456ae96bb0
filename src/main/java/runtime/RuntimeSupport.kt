package runtime

/** Compose runtime calls that decompiled restart lambdas make, under the name that they import. */
object RuntimeSupport {
    /** The changed flags that a restart lambda hands on (Compose's updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Sets a property of the node being emitted (Compose's Updater.set): [setter] applied to it with [value]. */
    @JvmStatic
    internal fun <T> setNodeProperty(setter: androidx.compose.ui.node.ComposeUiNode.(T) -> Unit, composer: androidx.compose.runtime.Composer, value: T) {
        composer.apply(value, setter)
    }
}
