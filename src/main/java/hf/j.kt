package hf

/** kotlinx.coroutines' FlowCollector under its short name (named without a type argument). */
typealias j = kotlinx.coroutines.flow.FlowCollector<Any?>
