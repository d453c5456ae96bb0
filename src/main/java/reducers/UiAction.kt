package reducers

/** The alarm set-up sheet's reducers, under the name the flows without values use. */
typealias UiAction = reducer.StateUpdate
