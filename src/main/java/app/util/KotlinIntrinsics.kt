package app.util

import kotlin.jvm.internal.Intrinsics

/** Kotlin's kotlin.jvm.internal.Intrinsics under the short names that InternalHelpers calls. */
object KotlinIntrinsics {
    /** checkNotNullParameter: throws when [value], the parameter [name], is null. */
    @JvmStatic
    fun f(value: Any?, name: String) {
        Intrinsics.checkNotNullParameter(value, name)
    }
}
