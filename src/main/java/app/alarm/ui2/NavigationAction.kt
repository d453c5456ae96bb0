/*
 * Launches OnPrevTask with callback on scope when kind is 0, and OnNextTask for any other kind.
 */
package app.alarm.ui2

import ff.F_2
import jf.e_2
import Re.c_2

class NavigationAction(
	val scope: e_2,
	val callback: c_2,
	val kind: Int,
) : () -> Unit {
	override fun invoke() {
		when (kind) {
			0 -> F_2.B(scope, null, null, OnPrevTask(callback, null), 3)
			else -> F_2.B(scope, null, null, OnNextTask(callback, null), 3)
		}
	}
}
