/*
 * Writes the electric count from each ChatEvent.ElectricChanged into the view model's countState
 * flow, then returns Unit without suspending.
 */
package app.chat.flow;

import kotlin.Unit;

import com.prinovio.loki.domain.chat.model.ChatEvent;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ElectricChangedEmitter implements FlowCollector {
    public final ElectricViewModel viewModel;

    public ElectricChangedEmitter(ElectricViewModel electricViewModel) {
        this.viewModel = electricViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Any event other than ChatEvent.ElectricChanged fails here with ClassCastException.
        int i = ((ChatEvent.ElectricChanged) obj).electric;
        MutableStateFlow mutableStateFlow = this.viewModel.countState;
        // Retry until the count is replaced atomically with the new value.
        while (true) {
            Object value = mutableStateFlow.getValue();
            ((Number) value).intValue();
            // compareAndSet compares by equals, so it fails only when another writer changed the
            // value after getValue. A new count equal to the old one still succeeds, and StateFlow
            // gives collectors no fresh emission for it.
            if (mutableStateFlow.compareAndSet(value, Integer.valueOf(i))) {
                return Unit.INSTANCE;
            }
        }
    }
}
