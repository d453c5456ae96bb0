/*
 * Coroutine body that records an AlarmPurchaseComplete event for a chosen TtsProduct, together
 * with the character that the AlarmTtsViewModel holds. It finishes without suspending.
 */
package app.home;

import app.analytics.event.AlarmPurchaseComplete;
import app.analytics2.TrackingManager;

import kotlin.ResultKt;

import com.prinovio.loki.domain.contents.model.TtsProduct;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProductSelectEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TtsProduct product;
    public final AlarmTtsViewModel viewModel;

    public ProductSelectEffect(AlarmTtsViewModel alarmTtsViewModel, TtsProduct ttsProduct, Continuation continuation) {
        super(2, continuation);
        this.viewModel = alarmTtsViewModel;
        this.product = ttsProduct;
    }

    /** The body before its first launch (PermissionStateCollector's, on a changed clip). */
    public ProductSelectEffect(AlarmTtsViewModel alarmTtsViewModel, TtsProduct ttsProduct) {
        this(alarmTtsViewModel, ttsProduct, null);
    }

    /**
     * Copies the same view model and product into a new instance for each start, bound to the
     * given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProductSelectEffect(this.viewModel, this.product, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs create and then the body at once, resuming with Unit.INSTANCE.
        return ((ProductSelectEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The character id and name are read from the view model when this line runs, not when the
        // effect was built, so a change made in between is what gets reported. The product's id
        // and title come from the captured product.
        TrackingManager.INSTANCE.dispatchEvent(new AlarmPurchaseComplete(this.viewModel.characterId, this.viewModel.characterName, this.product.getId(), this.product.getTitle()), null);
        return Unit.INSTANCE;
    }
}
