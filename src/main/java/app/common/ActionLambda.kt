package app.common

/** A tap that runs [action] (a function of no arguments); [kind] names the screen that makes it. */
class ActionLambda(private val action: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (action as () -> Any?).invoke()
    }
}
