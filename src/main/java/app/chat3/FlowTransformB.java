/*
 * Adapts a TransformFlow into a ChatRoomFlow: collect wraps the downstream collector according to
 * id and collects the upstream into that wrapper, passing suspension up and otherwise reporting
 * Unit.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.chat.flow.MappingCollector;
import app.flow2.ChatFlowCollector;
import app.flow2.ChatRoomFlow;
import app.flow2.TransformFlow;
import app.chat.flow.SwitchingCollector;

public final class FlowTransformB implements ChatRoomFlow {
    public final int id;
    public final TransformFlow upstream;

    public FlowTransformB(TransformFlow upstream, int id) {
        this.id = id;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(ChatFlowCollector chatFlowCollector, Continuation continuation) {
        Object collect;
        Unit unit = Unit.INSTANCE;
        // Only id 0 gets MappingCollector with code 6; every other id gets SwitchingCollector with
        // code 1.
        switch (this.id) {
            case 0:
                MappingCollector MappingCollector = new MappingCollector(chatFlowCollector, 6);
                collect = upstream.collect(MappingCollector, continuation);
                // A result other than the suspended marker means the upstream finished without
                // suspending, so the caller receives Unit; otherwise the marker is returned so the
                // caller suspends too.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return collect;
            default:
                SwitchingCollector SwitchingCollector = new SwitchingCollector(chatFlowCollector, 1);
                collect = upstream.collect(SwitchingCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return collect;
        }
    }
}
