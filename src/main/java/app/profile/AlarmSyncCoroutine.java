/*
 * Coroutine body that copies the alarm preference into the state flow returned by the view model's
 * getErrorFlow. It reads the AlarmPreference through getChannelHolder; when its cache holds data
 * the flow gets the AlarmData from getAlarm, otherwise null. invoke builds a fresh instance with
 * create and runs invokeSuspend once with Unit, so each call reads the preference again.
 */
package app.profile;

import com.prinovio.loki.feature.core.preference.AlarmData;
import com.prinovio.loki.feature.core.preference.AlarmPreference;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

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
		AlarmSyncCoroutine coroutine = (AlarmSyncCoroutine) create((CoroutineScope) p0, (Continuation) p1);

		Unit unit = Unit.INSTANCE;

		coroutine.invokeSuspend(unit);

		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

		// Rethrows if a failed result was passed in, before any state is touched.
		ResultKt.throwOnFailure(obj);

		HomeViewModel basePreference = this.viewModel;
		AlarmPreference alarmPreference = (AlarmPreference) basePreference.getChannelHolder().getAlarmPreference();

		// returns true if the alarm preference cache is empty.
		if (!alarmPreference.isAlarmCacheEmpty()) {
			AlarmData data = ((AlarmPreference) basePreference.getChannelHolder().getAlarmPreference()).getAlarm();
			MutableStateFlow stateFlow = basePreference.getErrorFlow();

			Object value;
			Object expected;

			// Retries compareAndSet until no other writer changed the value between the read and
			// the write, so this update is not lost to a concurrent one.
			do {
				expected = value = stateFlow.getValue();
			} while (!stateFlow.compareAndSet(expected, data));

		} else {

			MutableStateFlow stateFlow = basePreference.getErrorFlow();

			Object value;
			Object expected;

			// Same retry loop, here clearing the flow to null.
			do {
				expected = value = stateFlow.getValue();
			} while (!stateFlow.compareAndSet(expected, null));
		}

		return Unit.INSTANCE;
	}
}
