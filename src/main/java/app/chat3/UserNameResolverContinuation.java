/*
 * Coroutine body that pairs a user id with the user's name taken from a ServiceResult. invoke
 * builds a new instance with the same variant, stores the id and result, and runs invokeSuspend at
 * once, so the PairResult comes back directly. Variant 0 and every other variant run the same
 * steps.
 */
package app.chat3;

import kotlin.ResultKt;
import base.PairResult;
import kotlin.Unit;
import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.core.ServiceResultKt;
import com.prinovio.loki.domain.user.model.User;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * 用户名称解析续体
 */
public final class UserNameResolverContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public String id;
    public ServiceResult result;
    public final int variant;

    public UserNameResolverContinuation(int arity, int variant, Continuation $completion_) {
        super(arity, $completion_);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object id, Object result, Object data) {
        UserNameResolverContinuation continuation;
        switch (variant) {
            case 0:
                // The new instance copies this variant, so invokeSuspend takes the matching
                // branch.
                continuation = new UserNameResolverContinuation(3, 0, (Continuation) data);
                continuation.id = (String) id;
                continuation.result = (ServiceResult) result;
                return continuation.invokeSuspend(Unit.INSTANCE);
            default:
                continuation = new UserNameResolverContinuation(3, 1, (Continuation) data);
                continuation.id = (String) id;
                continuation.result = (ServiceResult) result;
                return continuation.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended;
        String id;
        User data;
        String name;
        switch (variant) {
            case 0:
                coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                id = this.id;
                // When getDataOrNull returns null, or the user's name is null, the name stays
                // empty. For example, null data for id u1 gives a PairResult of u1 and an empty
                // string.
                data = (User) ServiceResultKt.getDataOrNull(this.result);
                name = "";
                if (data != null) {
                    name = data.getName();
                    if (name == null) {
                        name = "";
                    }
                }
                return new PairResult(id, name);
            default:
                // Any variant other than 0 takes this branch and builds the same pair from the
                // same fields.
                coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                id = this.id;
                data = (User) ServiceResultKt.getDataOrNull(this.result);
                name = "";
                if (data != null) {
                    name = data.getName();
                    if (name == null) {
                        name = "";
                    }
                }
                return new PairResult(id, name);
        }
    }
}
