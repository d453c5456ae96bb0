package app.profile;

import com.prinovio.loki.feature.core.preference.AlarmData;
import com.prinovio.loki.feature.core.preference.AlarmPreference;

import Ee.Unit;

import Ie.Continuation;

import Je.CoroutineSingletons;

import Ke.SuspendLambda;

import Re.Function2;

import ff.CoroutineScope;

import app.flow2.J0_2;

import app.ui.gacha.a_2;

/**
 * Copies the stored alarm into errorFlow, or clears errorFlow to null when there is none.
 */
public final class AlarmSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final HomeViewModel viewModel;

	public AlarmSyncCoroutine(HomeViewModel homeViewModel, Continuation continuation) {
		super(2, continuation);
		this.viewModel = homeViewModel;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		AlarmSyncCoroutine coroutine = new AlarmSyncCoroutine(this.viewModel, continuation);
		return coroutine;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		// The result of invokeSuspend is dropped and Unit is always returned.
		AlarmSyncCoroutine coroutine = (AlarmSyncCoroutine) create((CoroutineScope) p0, (Continuation) p1);

		Unit unit = Unit.INSTANCE;

		coroutine.invokeSuspend(unit);

		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

		a_2.N(obj);

		HomeViewModel basePreference = this.viewModel;
		AlarmPreference alarmPreference = (AlarmPreference) basePreference.channelHolder.preference;

		// returns true if the alarm preference cache is empty.
		if (!alarmPreference.isAlarmCacheEmpty()) {
			AlarmData data = ((AlarmPreference) basePreference.channelHolder.preference).getAlarm();
			J0_2 stateFlow = basePreference.errorFlow;

			Object value;
			Object expected;

			// Retries until j accepts the value just read; the value read is not otherwise used.
			do {
				expected = value = stateFlow.getValue();
			} while (!stateFlow.j(expected, data));

		} else {

			J0_2 stateFlow = basePreference.errorFlow;

			Object value;
			Object expected;

			// Same retry, but the flow is set to null when no alarm is stored.
			do {
				expected = value = stateFlow.getValue();
			} while (!stateFlow.j(expected, null));
		}

		return Unit.INSTANCE;
	}
}
