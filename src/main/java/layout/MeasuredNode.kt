package layout

import app.input.CoroutineScopeHolder

/** A gesture's scope with the size its node was measured at: width and height packed high and low, as IntSize packs them. */
open class MeasuredNode(@JvmField var measuredSize: Long) : CoroutineScopeHolder
