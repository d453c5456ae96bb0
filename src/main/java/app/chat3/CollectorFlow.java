/*
 * Adapts a SharedFlow into a ChatRoomFlow. Each collect call wraps the downstream in a new
 * MappingCollector, using selector 24 for kind 0 and 25 for any other kind.
 */
package app.chat3;

import app.chat.flow.MappingCollector;
import app.flow2.ChatFlowCollector;
import app.flow2.ChatRoomFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * 收集器 Flow
 * <p>
 * 以 MappingCollector 包装下游后收集源 Flow
 */
public final class CollectorFlow implements ChatRoomFlow {

    public final int kind;
    public final kotlinx.coroutines.flow.SharedFlow source;

    public CollectorFlow(kotlinx.coroutines.flow.SharedFlow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(ChatFlowCollector downstream, Continuation completion) {
        Object result;
        switch (kind) {
            case 0: {
                MappingCollector c1 = new MappingCollector(downstream, 24);
                result = source.collect(c1, completion);
                // The suspended marker passes through unchanged. Any other result, whatever the
                // source returned, is reported as Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            // Every nonzero kind, including negative ones, selects 25.
            default: {
                MappingCollector c2 = new MappingCollector(downstream, 25);
                result = source.collect(c2, completion);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
