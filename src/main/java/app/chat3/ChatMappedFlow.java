/*
 * Adapts a ChatRoomFlow by placing one collector between the source and the downstream, so each
 * value the source emits passes through that wrapper first. The wrapper is rebuilt on every
 * collect call, so separate collections never share wrapper state. The return value follows the
 * suspend convention: the suspended marker passes through, and anything else becomes Unit.
 */
package app.chat3;

import app.chat.flow.MappingCollector;
import app.flow2.ChatFlowCollector;
import app.flow2.ChatRoomFlow;
import kotlin.Unit;
import app.chat.flow.SwitchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * 按 kind 包装下游收集器的聊天 Flow
 * <p>
 * 类型：
 * - kind=0: 以 MappingCollector(23) 包装下游
 * - kind=1: 以 MappingCollector(27) 包装下游
 * - 其他: 以 SwitchingCollector(19) 包装下游
 */
public final class ChatMappedFlow implements ChatRoomFlow {

    public final int kind;
    public final ChatRoomFlow source;

    public ChatMappedFlow(ChatRoomFlow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(ChatFlowCollector downstream, Continuation completion) {
        Object result;
        switch (kind) {
            case 0: {
                MappingCollector c1 = new MappingCollector(downstream, 23);
                result = source.collect(c1, completion);
                // Replacing any completed result with Unit means callers never see the source's
                // own return value.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 1: {
                MappingCollector c2 = new MappingCollector(downstream, 27);
                result = source.collect(c2, completion);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            // Any kind other than 0 or 1, including negative values, falls here.
            default: {
                SwitchingCollector c3 = new SwitchingCollector(downstream, 19);
                result = source.collect(c3, completion);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
