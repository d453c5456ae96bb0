/*
 * Coroutine body that combines a gacha style, a Live2D transformation, an image path and a
 * character into the content state for the avatar view. invoke copies the four inputs into a new
 * instance bound to the same view model and runs invokeSuspend at once. The result is a
 * ContentState when a Live2D path can be resolved, and ContentUnavailable otherwise.
 */
package app.chat3;

import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation;
import com.prinovio.loki.domain.contents.model.Asset;
import com.prinovio.loki.domain.contents.model.Character;
import com.prinovio.loki.domain.contents.model.Live2DAsset;
import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle;
import app.avatar.state.ContentState;
import app.avatar.state.ContentUnavailable;
import kotlin.ResultKt;
import assets.Live2DPaths;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.Serializable;
import java.util.List;

/**
 * 合并流转换函数
 * 将角色、样式和其他数据转换为 ContentState
 */
public final class LiveTransformationResolverContinuation extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {

    public GachaCharacterStyle style;
    public Live2DTransformation transformation;
    public String imagePath;
    public com.prinovio.loki.domain.contents.model.Character character;

    public LiveTransformationResolverContinuation(ChatRoomViewModel viewModel, Continuation $completion_) {
        super(5, $completion_);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4, Object serializable) {

        LiveTransformationResolverContinuation continuation = new LiveTransformationResolverContinuation(viewModel, (Continuation) serializable);
        continuation.style = (GachaCharacterStyle) object;
        continuation.transformation = (Live2DTransformation) object2;
        continuation.imagePath = (String) object3;
        continuation.character = (Character) object4;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        GachaCharacterStyle gachaCharacterStyle = style;
        Live2DTransformation transformation2 = transformation;
        String imagePath2 = imagePath;
        Character character2 = character;
        Live2DAsset live2dAsset = gachaCharacterStyle != null ? gachaCharacterStyle.getLive2dAsset() : null;
        Asset profileBackgroundImage;
        String h;
        Object asset;
        // The path comes from Live2DPaths using the view model's Application. A null style or
        // asset skips the lookup, and a null path from the lookup also leads to
        // ContentUnavailable.
        String live2dPath = live2dAsset != null ? Live2DPaths.resolveLive2DPath(live2dAsset, viewModel.getApplication()) : null;
        if (live2dPath != null) {
            String b = null;
            h = null;
            // The character's profile background contributes its medium URL. A null character or
            // background leaves that value null.
            if (character2 != null && (profileBackgroundImage = character2.getProfileBackgroundImage()) != null) {
                b = profileBackgroundImage.getMediumUrl();
            }
            // The style is dereferenced without a check here. This holds because a non-null path
            // implies a non-null asset, which can only come from a non-null style.
            GachaCharacterStyle.BackgroundAsset backgroundAsset = gachaCharacterStyle.getBackgroundAsset();
            if (backgroundAsset != null) {
                h = backgroundAsset.getImageUrl();
            }
            List<String> emotions = live2dAsset.getEmotions();
            // Argument order is Live2D path, image path, transformation, profile background URL,
            // style background URL, then the asset's emotions list. Either URL may be null
            // independently.
            asset = new ContentState(live2dPath, imagePath2, transformation2, b, h, emotions);
            // 有 Live2D 资源
            return asset;
        }
        // 无 Live2D 资源
        return ContentUnavailable.INSTANCE;
    }

    public final ChatRoomViewModel viewModel;
}
