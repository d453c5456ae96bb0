/*
 * Coroutine body that, when run, starts a ChatPropertiesLoader as a separate coroutine in the view
 * model's scope and then finishes immediately. invoke builds a fresh instance through create and
 * runs it synchronously, returning Unit. The scope argument it receives is only cast and is not
 * used for the launch.
 */
package app.chat3;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

/**
 * ViewModel 协程作用域启动器
 * 在 ViewModel 作用域中启动 ChatPropertiesLoader
 */
public final class ViewModelScopeLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public ViewModelScopeLauncher(ChatRoomViewModel viewModel, Continuation $completion_) {
        super(2, $completion_);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object async, Continuation completion) {

        return new ViewModelScopeLauncher(viewModel, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ViewModelScopeLauncher chatRoomViewModel = (ViewModelScopeLauncher) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        chatRoomViewModel.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        ChatRoomViewModel chatRoomViewModel = this.viewModel;
        chatRoomViewModel.getClass();
        // The launch uses an empty extra context and the default start, so the loader is scheduled
        // at once in viewModelScope. It is cancelled when that scope is cleared, independent of
        // the caller's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(chatRoomViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChatPropertiesLoader(chatRoomViewModel, null));
        return Unit.INSTANCE;
    }

    public final ChatRoomViewModel viewModel;
}
