package Je

/** kotlin.coroutines.intrinsics' CoroutineSingletons under its short name: the marker that a suspending call suspended. */
object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
