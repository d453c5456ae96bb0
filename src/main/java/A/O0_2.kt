package A

import java.util.WeakHashMap

/** The window insets' holders by view, under the short name that the decompiled code reads. */
object O0_2 {
    /** Nothing fills it: the app's insets come from WindowInsetsHolder.current. */
    @JvmField
    val v: WeakHashMap<Any, Any> = WeakHashMap()
}
