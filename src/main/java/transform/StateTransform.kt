package transform

/** The alarm set-up sheet's reducers (reducer.StateUpdate), under the name that InitData uses. */
typealias StateTransform = reducer.StateUpdate
