/*
 * Coroutine body that starts image loads for every gacha in the repository's list. For each gacha
 * it builds an ImageRequest from the context and hands an EnqueueBlock, together with the image
 * loader's scope, to launch. It returns Unit once every request has been handed off.
 */
package app.gacha;

import app.lang.Unit;

import app.ui.gacha.GachaScreensKt;
import gacha.state.MisaTraState;

import android.content.Context;

import com.prinovio.loki.domain.contents.model.Asset;
import com.prinovio.loki.domain.gacha.model.Gacha;

import app.image.EnqueueBlock;
import app.image.ImageLoader;
import app.image.ImageLoaders;
import app.image.request.ImageRequest;
import app.image.request.ImageRequestBuilder;

import app.coroutines.scope.CoroutineScope;
import app.coroutines.scope.Delay;

import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.functions.Function2;

import app.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

public final class GachaPreloader extends SuspendLambda implements Function2 {
    public final MisaTraState repository;
    public final Context context;

    public GachaPreloader(MisaTraState misaTraState, Context context, Continuation continuation) {
        super(2, continuation);
        this.repository = misaTraState;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance carrying the same repository and context; the scope
        // argument is not stored.
        return new GachaPreloader(repository, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body with Unit as the resume value, on the new instance that create has just
        // built.
        return ((GachaPreloader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        GachaScreensKt.throwIfFailed(obj);
        // Starts loading each gacha's image (medium asset, else the fallback URL) in the image loader's scope.
        for (Gacha gacha : (List<Gacha>) repository.gachaList) {
            ImageRequestBuilder builder = new ImageRequestBuilder(context);
            Asset asset = gacha.asset;
            // A missing asset and an asset without a medium URL both fall back to the gacha's
            // imageUrl.
            String mediumUrl = asset != null ? asset.getMediumUrl() : null;
            if (mediumUrl == null) {
                mediumUrl = gacha.imageUrl;
            }
            builder.data = mediumUrl;
            ImageRequest imageRequest = builder.build();
            // The loader is looked up again for each gacha from the same context, and its own
            // scope, not this coroutine, is passed to launch.
            ImageLoader imageLoader = ImageLoaders.get(context);
            EnqueueBlock enqueueBlock = new EnqueueBlock(imageLoader, imageRequest, null);
            Delay.launch(imageLoader.scope, null, enqueueBlock, 3);
        }
        return Unit.instance;
    }
}
