/*
 * Numbers values or filters numbered ones, depending on which constructor ran. Mode 0 wraps each
 * value in an IndexedValue taken from the shared counter and advances it. Mode 1 unwraps
 * IndexedValues and forwards only those whose index exceeds the last forwarded one.
 */
package app.flow2

import kotlin.jvm.internal.Ref

class IndexedCollector : ChatFlowCollector {
    val operator: Int
    val innerCollector: ChatFlowCollector
    val collector: Ref.IntRef

    constructor(innerCollector: ChatFlowCollector, collector: Ref.IntRef) {
        operator = 0
        this.innerCollector = innerCollector
        this.collector = collector
    }

    constructor(collector: Ref.IntRef, innerCollector: ChatFlowCollector) {
        operator = 1
        this.collector = collector
        this.innerCollector = innerCollector
    }

    suspend fun filterIndexed(value: IndexedValue<Any>) {
        // The check is strictly greater, so after index 3 a repeated 3 or a lower 2 is dropped and
        // 5 passes.
        if (value.index > collector.element) {
            innerCollector.emit(value.value)
            collector.element = value.index
        }
    }

    override suspend fun emit(value: Any?) {
        if(operator == 0) {
            val index = collector.element++
            if (index < 0) {
                throw ArithmeticException("Index overflow has happened")
            }
            innerCollector.emit(IndexedValue(index, value))
        }
        else {
            filterIndexed(value as IndexedValue<Any>)
        }
    }
}
