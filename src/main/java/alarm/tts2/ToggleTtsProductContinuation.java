/*
 * Coroutine body that toggles one TtsProduct in the view model's selected-products flow. An absent
 * product is added. A present product is removed only while more than one entry remains. The
 * update retries until compareAndSet stores it. Afterwards the new list size is compared against
 * the size of the list in owner.stateFlow's source, the optional callback may run, and the
 * selection is saved to the TTS preference.
 */
package alarm.tts2;

import com.prinovio.loki.domain.contents.model.TtsProduct;

import kotlin.Unit;

import collections.ListUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.List;

public final class ToggleTtsProductContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onChanged;
    public final AlarmTtsViewModel owner;
    public final TtsProduct product;

    public ToggleTtsProductContinuation(AlarmTtsViewModel alarmTtsViewModel, TtsProduct ttsProduct, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.owner = alarmTtsViewModel;
        this.product = ttsProduct;
        this.onChanged = function0;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ToggleTtsProductContinuation(this.owner, this.product, this.onChanged, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ToggleTtsProductContinuation continuation = (ToggleTtsProductContinuation) this.create(((CoroutineScope)object), ((Continuation)object2));
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        AlarmTtsViewModel owner = this.owner;
        // Read once, before the toggle, from a different flow than the one being updated.
        int size = ((List)((MutableStateFlow)owner.stateFlow.source).getValue()).size();
        MutableStateFlow productsState;
        Object current;
        List list;
        // retry the toggle until it is stored without a concurrent change
        do {
            productsState = owner.ttsProductsState;
            current = productsState.getValue();
            list = (List)current;
            TtsProduct product = this.product;
            if(!list.contains(product)) {
                list = ListUtils.plus((Collection)list, product);
            }
            else if(list.size() > 1) {
                // The size check keeps at least one product selected. A one-entry list that holds
                // the product is left as is, and the same list is stored back.
                list = ListUtils.minus((Iterable)list, product);
            }
        } while(!productsState.compareAndSet(current, list));

        // For example, if the source list holds 3 items and the toggle leaves 3 selected,
        // onChanged runs. Any other count does not call it, and a null callback is ignored.
        if(list.size() == size) {
            Function0 onChanged = this.onChanged;
            if(onChanged != null) {
                onChanged.invoke();
            }
        }

        // Saves the flow's value as read now, which may already include later updates.
        List value = (List)productsState.getValue();
        owner.getTtsPreference().saveSelectedTts(value);
        return Unit.INSTANCE;
    }
}
