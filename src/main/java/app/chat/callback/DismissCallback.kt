package app.chat.callback

/** A tap on the Live2D model, whatever it hands on, runs [dismiss]; [kind] names the stage that makes it. */
class DismissCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val dismiss: () -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = dismiss()
}
