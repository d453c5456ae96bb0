/*
 * Presents a MappedFlow as a Flow whose collect wraps the downstream collector in a
 * MappingCollector before delegating to the source. The switching field picks the variant: 0
 * passes 16 to the MappingCollector, and every other value passes 21.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.chat.flow.MappedFlow;
import app.chat.flow.MappingCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter implements Flow {
    public final MappedFlow source$internal;
    // Selects which mapping the wrapping collector applies.
    public final int switching;

    public FlowCollectorAdapter(MappedFlow mappedFlow, int i) {
        this.switching = i;
        this.source$internal = mappedFlow;
    }

    @Override
    public final Object collect(FlowCollector chatFlowCollector, Continuation continuation2) {
        switch (this.switching) {
            case 0:
                MappedFlow mappedFlow = this.source$internal;
                MappingCollector mappingCollector = new MappingCollector(chatFlowCollector, 16);
                Object objCollect = mappedFlow.collect(mappingCollector, continuation2);
                // A suspended collection passes COROUTINE_SUSPENDED back up; any other return is
                // normalized to Unit.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            // Any value other than 0, including negative values, lands here.
            default:
                MappedFlow mappedFlow2 = this.source$internal;
                MappingCollector mappingCollector2 = new MappingCollector(chatFlowCollector, 21);
                Object objCollect2 = mappedFlow2.collect(mappingCollector2, continuation2);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
        }
    }
}
