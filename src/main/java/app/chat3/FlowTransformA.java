/*
 * Adapts a MutableStateFlow into a ChatRoomFlow whose collect wraps the downstream collector in a
 * collector type picked by id, then collects the state flow into that wrapper. The wrapper sees
 * each upstream value and decides what reaches the downstream collector. Each instance fixes its
 * id at construction, so one upstream can back several differently transformed flows.
 */
package app.chat3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.chat.flow.MappingCollector;
import app.flow2.ChatFlowCollector;
import app.flow2.ChatRoomFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.common.SwitchingCollector;

public final class FlowTransformA implements ChatRoomFlow {
    public final int id;
    public final MutableStateFlow upstream;

    public FlowTransformA(MutableStateFlow upstream, int id) {
        this.id = id;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(ChatFlowCollector chatFlowCollector, Continuation continuation) {
        Object object;
        // ids 0 to 2 wrap in MappingCollector with codes 17, 18 and 28; ids 3 to 7 wrap in
        // SwitchingCollector with codes 4, 5, 6, 7 and 10; any other id, negative ones included,
        // falls to the default. For example, id 7 builds SwitchingCollector(collector, 10).
        switch (this.id) {
            case 0:
                MappingCollector MappingCollector = new MappingCollector(chatFlowCollector, 17);
                upstream.collect(MappingCollector, continuation);
                // Collecting a StateFlow never completes normally, so this reports suspension
                // instead of forwarding the return value of collect; an exception thrown by
                // collect still propagates.
                object = CoroutineSingletons.COROUTINE_SUSPENDED;
                return object;
            case 1:
                MappingCollector MappingCollector2 = new MappingCollector(chatFlowCollector, 18);
                upstream.collect(MappingCollector2, continuation);
                object = CoroutineSingletons.COROUTINE_SUSPENDED;
                return object;
            case 2:
                MappingCollector MappingCollector3 = new MappingCollector(chatFlowCollector, 28);
                upstream.collect(MappingCollector3, continuation);
                object = CoroutineSingletons.COROUTINE_SUSPENDED;
                return object;
            case 3:
                SwitchingCollector SwitchingCollector = new SwitchingCollector(chatFlowCollector, 4);
                upstream.collect(SwitchingCollector, continuation);
                object = CoroutineSingletons.COROUTINE_SUSPENDED;
                return object;
            case 4:
                SwitchingCollector SwitchingCollector2 = new SwitchingCollector(chatFlowCollector, 5);
                upstream.collect(SwitchingCollector2, continuation);
                object = CoroutineSingletons.COROUTINE_SUSPENDED;
                return object;
            case 5:
                SwitchingCollector SwitchingCollector3 = new SwitchingCollector(chatFlowCollector, 6);
                upstream.collect(SwitchingCollector3, continuation);
                object = CoroutineSingletons.COROUTINE_SUSPENDED;
                return object;
            case 6:
                SwitchingCollector SwitchingCollector4 = new SwitchingCollector(chatFlowCollector, 7);
                upstream.collect(SwitchingCollector4, continuation);
                object = CoroutineSingletons.COROUTINE_SUSPENDED;
                return object;
            case 7:
                SwitchingCollector SwitchingCollector5 = new SwitchingCollector(chatFlowCollector, 10);
                upstream.collect(SwitchingCollector5, continuation);
                object = CoroutineSingletons.COROUTINE_SUSPENDED;
                return object;
            // The default catches ids 8 and above, and any negative id, giving code 14.
            default:
                SwitchingCollector SwitchingCollector6 = new SwitchingCollector(chatFlowCollector, 14);
                upstream.collect(SwitchingCollector6, continuation);
                object = CoroutineSingletons.COROUTINE_SUSPENDED;
                return object;
        }
    }
}
