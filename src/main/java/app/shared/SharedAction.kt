package app.shared

/** A click that the sign-up's dialogs take; [kind] 18 (a dialog's dismiss request) does nothing more than close it. */
class SharedAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
