/*
 * Wraps a Function0 so that invoking it runs task once and returns Unit; both switch branches do
 * the same, whatever kind holds.
 */
package app.profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
	public final int kind;
	public final Function0 task;

	public DelegatingAction(Function0 task, int kind) {
		this.kind = kind;
		this.task = task;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {

			case 0:
				task.invoke();
				return Unit.INSTANCE;

			default:
				task.invoke();
				return Unit.INSTANCE;
		}
	}
}
