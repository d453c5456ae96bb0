/*
 * Coroutine body that wires two SubscriptionStatus streams into the chat room view model and keeps
 * both subscriptions in disposables2. The dispatcher stream feeds a DispatchHolder. The textEvents
 * stream feeds a ChatEventConsumer of kind 1, wrapped so that errors reach an ErrorConsumer.
 * invoke builds a fresh instance and runs it synchronously, returning Unit.
 */
package app.chat3;

import app.ui.gacha.ErrorPlugins;
import kotlin.ResultKt;
import app.web.WebErrorReporter;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import errors.ErrorConsumer;
import kotlin.jvm.functions.Function2;
import app.notification2.DispatchHolder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import observers.SafeObserver;
import app.alarm2.ComposeScreens;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import status.SubscriptionStatus;
import subscribers.ConsumerObserver;

/**
 * 聊天屏幕订阅动作
 * 在 Schedulers.main 上订阅状态流，并把订阅登记到 CompositeDisposable
 */
public final class ChatScreenSubscriptionAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public ChatScreenSubscriptionAction(ChatRoomViewModel viewModel, Continuation create) {
        super(2, create);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation ie) {
        return new ChatScreenSubscriptionAction(viewModel, ie);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChatScreenSubscriptionAction chatScreenSubscriptionAction = (ChatScreenSubscriptionAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        chatScreenSubscriptionAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChatRoomViewModel chatRoomViewModel = this.viewModel;

        // 订阅 SubscriptionStatus.dispatcher
        CompositeDisposable disposables = chatRoomViewModel.disposables2;
        ComposeScreens dispatcher = SubscriptionStatus.dispatcher;
        Scheduler main = AndroidSchedulers.mainThread();
        // The stream returned by subscribeOn replaces dispatcher, so the subscription below goes
        // through the main scheduler.
        dispatcher = dispatcher.subscribeOn(main);
        DispatchHolder dispatchHolder = new DispatchHolder(viewModel, 6);
        ConsumerObserver consumer = new ConsumerObserver(dispatchHolder);
        dispatcher.subscribe(consumer);

        disposables.add(consumer);

        // 订阅 SubscriptionStatus.textEvents
        ComposeScreens textEvents = SubscriptionStatus.textEvents.subscribeOn(main);
        ErrorConsumer errorConsumer = new ErrorConsumer(viewModel, 6);
        // Kind 1 makes each text event be cast to String and forwarded to onTextEvent.
        ChatEventConsumer consumer2 = new ChatEventConsumer(viewModel, 1);
        ConsumerObserver consumer3 = new ConsumerObserver(consumer2);
        // A NullPointerException from subscribe is rethrown untouched. Any other Throwable is
        // reported to WebErrorReporter and ErrorPlugins, then rethrown inside a
        // NullPointerException with the original as its cause, so callers see only that one
        // exception type.
        try {
            textEvents.subscribe(new SafeObserver(consumer3, errorConsumer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            WebErrorReporter.report(th);
            ErrorPlugins.reportError(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }

        // 保存订阅
        chatRoomViewModel.disposables2.add(consumer3);
        return Unit.INSTANCE;
    }

    public final ChatRoomViewModel viewModel;
}
