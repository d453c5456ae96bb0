/*
 * Coroutine body that turns the view model's pending destination name into a Destination, sends it
 * as a ShowDestination event, and then clears the name. The names character, feed, chat and
 * profile map to the matching Destination, and campaign maps to GACHA. Any other non-null name
 * throws, and a null name does nothing.
 */
package app.home3;

import navigation2.Destination;
import app.event3.ShowDestination;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/// 특정 화면으로 이동 이벤트 전송 작업
public final class DestinationNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    /// 홈 화면 뷰모델
    public final HomeViewModel viewModel;

    public DestinationNavigator(HomeViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation) new DestinationNavigator(viewModel, completion);
    }

    @Override
    public final Object invoke(final Object value, final Object param2) {
        DestinationNavigator navigator;
        navigator = (DestinationNavigator) (Continuation) create(((CoroutineScope)value), ((Continuation)param2));
        navigator.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Destination destination;
        ResultKt.throwOnFailure(result);
        HomeViewModel viewModel = this.viewModel;
        String destinationName = viewModel.getDestinationArg();

        // A null name means no navigation is pending, so the method returns Unit without sending
        // anything.
        if(destinationName != null) {
            if(destinationName.equals("character")) {
                destination = Destination.CHARACTER;
            }
            else if(destinationName.equals("feed")) {
                destination = Destination.FEED;
            }
            else if(destinationName.equals("chat")) {
                destination = Destination.CHAT;
            }
            else if(destinationName.equals("campaign")) {
                destination = Destination.GACHA;
            }
            else {
                // An unknown name, for example "settings", throws an Exception with the message
                // "invalid destination" before any event is sent, so the name stays set.
                if(!destinationName.equals("profile")) {
                    throw sneakyThrow(new Exception("invalid destination"));
                }

                destination = Destination.PROFILE;
            }

            viewModel.sendEvent(new ShowDestination(destination));
            // The name is cleared only after the event is sent, so a rerun does not navigate
            // again.
            viewModel.setDestinationArg(null);
        }


        return Unit.INSTANCE;
    }

    /// 검사 예외를 선언 없이 그대로 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Exception escape without a throws clause. The
        // declared RuntimeException is never returned; it only lets callers write throw in front
        // of the call.
        throw (T) thrown;
    }
}
