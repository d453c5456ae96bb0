/*
 * Coroutine body that copies a character's battery value into the batteryState flow held by the
 * view model's persona helper. invoke builds a fresh instance through create and runs
 * invokeSuspend synchronously, always returning Unit. A null character leaves that state
 * unchanged.
 */
package app.chat3;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.Unit;
import com.prinovio.loki.domain.contents.model.Character;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * 电池更新续体
 */
public final class BatteryUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object character;

    public BatteryUpdateContinuation(ChatRoomViewModel viewModel, Continuation $completion_) {
        super(2, $completion_);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {

        BatteryUpdateContinuation data = new BatteryUpdateContinuation(viewModel, completion);
        // Keeps the first argument untyped. It is cast to Character only when invokeSuspend reads
        // it.
        data.character = object;
        return data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BatteryUpdateContinuation chatRoomViewModel = (BatteryUpdateContinuation) create((Character) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        chatRoomViewModel.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        Character character = (Character) this.character;
        // A null character skips the update entirely, so batteryState keeps its previous value.
        if (character != null) {
            ChatRoomViewModel chatRoomViewModel = this.viewModel;
            chatRoomViewModel.getClass();
            int battery = character.getBattery();
            // Retries compareAndSet until it succeeds, so a concurrent writer between getValue and
            // the swap only causes another pass. The result is always battery regardless of the
            // prior value, e.g. 40 replaces 75.
            while (true) {
                MutableStateFlow mutableStateFlow = chatRoomViewModel.personaHelper.batteryState;
                Object curObj = mutableStateFlow.getValue();
                int curBattery = ((Number) curObj).intValue();
                if (mutableStateFlow.compareAndSet(curObj, battery)) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public final ChatRoomViewModel viewModel;
}
