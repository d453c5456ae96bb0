/*
 * A no-argument callback whose mode picks the behaviour and the types that its two untyped fields
 * are cast to. Mode 0 launches a coroutine in the given scope to scroll the pager. Mode 1 logs the
 * picked sign-up age and then sends SetAge. Any other mode builds one object descriptor per
 * element name. Callers must pair each mode with matching field types, or the casts throw
 * ClassCastException.
 */
package app.product.ui

import app.analytics.event.SignUpAgeEvent
import app.analytics2.TrackingManager
import app.loader.SignUpLambda
import app.pager.PagerController
import app.signup.SignUpState
import app.signup2.SetAge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class DeferredAction(
    val roamingStatus: Any?,
    val index: Int,
    val mode: Int,
    val roaming: Any?
) : () -> Any {

    /**
     * This form fixes mode 0, storing the scope in roamingStatus and the pager in roaming.
     */
    constructor(scope: CoroutineScope, pager: PagerController, index: Int) : this(scope, index, 0, pager)

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val scope = roamingStatus as CoroutineScope
                val pager = roaming as PagerController
                scope.launch {
                    // The scroll target is the page that pageOf computes for index, not the raw
                    // index, with a zero offset.
                    pager.scroller.scrollTo(true, pager.pageOf(index), 0)
                }
                return Unit
            }
            1 -> {
                val state = roamingStatus as SignUpState
                val onAction = roaming as SignUpLambda
                // -1 means no age has been picked
                if (index != -1) {
                    // getOrNull yields null for a null ages list or an index outside it, so
                    // nothing is logged or dispatched then.
                    val ages = state.ages?.getOrNull(index)
                    if (ages != null) {
                        TrackingManager.logEvent(SignUpAgeEvent(ages.value), null)
                        onAction.invoke(SetAge(ages))
                    }
                }
                return Unit
            }
            else -> {
                // One object descriptor per enum entry, named "<serialName>.<entryName>"
                val serialName = roamingStatus as String
                val descriptor = roaming as SerialDescriptor
                // Here index is the element count, so an index of 3 builds descriptors for
                // elements 0, 1 and 2.
                return Array(index) { i ->
                    buildSerialDescriptor(serialName + "." + descriptor.getElementName(i), StructureKind.OBJECT)
                }
            }
        }
    }
}
