package home

/** The character tab's state under the name that the recommended list reads. */
typealias HomeState = state.HomeState
