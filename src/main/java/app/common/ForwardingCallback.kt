package app.common

/**
 * Hands the value it is called with on to [target]; [kind] tells the call sites apart (8: the
 * gacha draw screen's refresh switch, app.gacha.home.MisaTraContent).
 */
class ForwardingCallback(private val kind: Int, private val target: (Any?) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = target(value)
}
