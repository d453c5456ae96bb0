/*
 * Wraps the source in an ActionDispatcher with 20, turns that into a flow through U.d_2.b0, and
 * passes the flow to hf.w0_2.j along with a CombinedFlowStep that holds all four constructor
 * values.
 */
package app.loader

import app.callbacks.ActionDispatcher

internal class CombinedFlowCollector(
    private val source: R.N1,
    private val firstTransform: U.Z_2<*>,
    private val secondTransform: U.Z_2<*>,
    private val dispatcher: jf.e_2,
) {
    suspend fun run() {
        val flow = U.d_2.b0(ActionDispatcher(source, 20))
        hf.w0_2.j(flow, CombinedFlowStep(source, firstTransform, secondTransform, dispatcher))
    }
}
