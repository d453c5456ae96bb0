package app.membership2

import app.events.ActionState

/**
 * The membership screen's action state while a purchase update of [viewModel]'s billing is being
 * taken in (collectUserFlow sets it on each update).
 */
class ResultObserver(val viewModel: MembershipViewModel) : ActionState

/** Sets [state] as the screen's action state, as [MembershipViewModel.setLoading] sets the plain one. */
internal fun MembershipViewModel.setLoading(state: ActionState) = setState(state)
