/*
 * One flow collector class serves two view-model streams, chosen by type. Type 0 sets isReady from
 * whether a ServiceResult is a Success. Any other type compares an integer with 200 and puts the
 * outcome into limitReached.
 */
package app.main;

import com.prinovio.loki.domain.core.ServiceResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ServiceResultHandler implements FlowCollector {
    public final int type;
    public final MainViewModel viewModel;

    public ServiceResultHandler(MainViewModel mainViewModel, int type) {
        this.type = type;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        MainViewModel viewModel = this.viewModel;
        switch (this.type) {
            case 0:
                {
                    ServiceResult result = (ServiceResult) obj;
                    MutableStateFlow isReady = viewModel.isReady;
                    // Any result that is not a Success, failures included, sets isReady to false.
                    Boolean succeeded = result instanceof ServiceResult.Success;
                    isReady.setValue(succeeded);
                    return unit;
                }
            default:
                {
                    int intValue = ((Number) obj).intValue();
                    MutableStateFlow limitReached = viewModel.limitReached;
                    // 199 gives false and 200 gives true. MutableStateFlow.emit sets the value
                    // without suspending, so returning Unit here is enough.
                    limitReached.emit(200 <= intValue, continuation);
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    return unit;
                }
        }
    }
}
