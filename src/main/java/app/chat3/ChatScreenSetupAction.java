/*
 * Coroutine body that subscribes the view model to SubscriptionStatus.observable and registers
 * that subscription in the view model's disposables2. invoke creates a fresh instance and runs it
 * synchronously, always returning Unit. The scope argument is only cast and is not otherwise used.
 */
package app.chat3;

import adapters.CallbackAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import io.reactivex.rxjava3.core.Observable;
import status.SubscriptionStatus;
import subscribers.ConsumerObserver;

/**
 * 聊天屏幕设置动作
 * 初始化聊天相关的订阅关系
 */
public final class ChatScreenSetupAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public ChatScreenSetupAction(ChatRoomViewModel viewModel, Continuation create) {
        super(2, create);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation ie) {
        return new ChatScreenSetupAction(viewModel, ie);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChatScreenSetupAction action = (ChatScreenSetupAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChatRoomViewModel chatRoomViewModel = this.viewModel;

        // 获取 CompositeDisposable
        CompositeDisposable compositeDisposable = chatRoomViewModel.disposables2;

        // 订阅 SubscriptionStatus.observable
        Observable subscriptionStatus = SubscriptionStatus.observable;
        // The adapter is built with the view model and selector 7. The ConsumerObserver wrapped
        // around it is what receives the observable's events.
        CallbackAdapter callbackAdapter = new CallbackAdapter(viewModel, 7);
        // getClass acts only as a null check on the static observable, throwing before subscribe
        // if it is null.
        subscriptionStatus.getClass();
        ConsumerObserver consumer = new ConsumerObserver(callbackAdapter);

        subscriptionStatus.subscribe(consumer);

        // Adding the observer to disposables2 ties its lifetime to that container, so disposing
        // the container ends this subscription.
        compositeDisposable.add(consumer);

        return Unit.INSTANCE;
    }

    public final ChatRoomViewModel viewModel;
}
