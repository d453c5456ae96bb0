package app.home

/*
 * The character tab's state (package state) by the names that the compiled state readers give it.
 */

/** The character tab's state. */
typealias HomeState = state.HomeState

/** The tab's chat rooms: none yet, or the rooms. */
typealias ParticipantsState = state.ParticipantList

/** No chat room is known. */
typealias NoParticipants = state.NoParticipants

/** The chat rooms in list order. */
typealias Participants = state.Participants
