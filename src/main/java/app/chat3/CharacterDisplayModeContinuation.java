/*
 * Coroutine body that turns a mode integer, a zoom mode, a character and a gacha style into one
 * display state for the avatar view. invoke copies the four arguments into a new instance and runs
 * invokeSuspend at once, so the state comes back directly rather than after a suspension.
 */
package app.chat3;

import app.avatar.state.FullScreen;
import app.avatar.state.FullScreenNone;
import app.avatar.state.FullScreenType;
import app.avatar.state.NoCharacter;
import app.avatar.state.ZoomMode;
import kotlin.ResultKt;
import kotlin.Unit;
import com.prinovio.loki.domain.contents.model.Live2DAsset;
import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.Serializable;

/**
 * 角色显示模式续体计算
 */
public final class CharacterDisplayModeContinuation extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {

    public int mode;
    public ZoomMode zoomMode;
    public com.prinovio.loki.domain.contents.model.Character character;
    public GachaCharacterStyle style;

    public CharacterDisplayModeContinuation(int arity, Continuation $completion_) {
        super(arity, $completion_);
    }

    /**
     * 五参数 suspend 函数调用
     */
    @Override
    public final Object invoke(Object mode, Object zoomMode, Object character, Object style, Object data) {
        // The mode arrives boxed and is unboxed through Number, so any numeric box type is
        // accepted.
        int modeValue = ((Number) mode).intValue();
        CharacterDisplayModeContinuation continuation = new CharacterDisplayModeContinuation(5, (Continuation) data);
        continuation.mode = modeValue;
        continuation.zoomMode = (ZoomMode) zoomMode;
        continuation.character = (com.prinovio.loki.domain.contents.model.Character) character;
        continuation.style = (GachaCharacterStyle) style;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int mode = this.mode;
        ZoomMode zoomMode = this.zoomMode;
        com.prinovio.loki.domain.contents.model.Character character = this.character;
        GachaCharacterStyle style = this.style;
        // This is true only when the style has a Live2D asset whose type is ECG; a missing asset
        // yields null, which compares unequal. The style itself is dereferenced unchecked, so it
        // must be non-null.
        boolean isEcg = (style.getLive2dAsset() != null ? style.getLive2dAsset().getLive2dType() : null) == Live2DAsset.Live2DType.ECG;
        // Priority order: no character gives NoCharacter; otherwise an illustration image URL
        // wins, then an ECG asset, then mode 0 gives the SCG full screen, and any other mode gives
        // FullScreenNone. For example, a character with no illustration, a non-ECG asset and mode
        // 2 yields FullScreenNone.
        return character != null ? ((style.getIllustrationAsset() != null ? style.getIllustrationAsset().getImageUrl() : null) != null) ? new FullScreen(zoomMode, FullScreenType.ILLUSTRATION) : isEcg ? new FullScreen(zoomMode, FullScreenType.LIVE_2D_ECG) : (mode == 0) ? new FullScreen(zoomMode, FullScreenType.LIVE_2D_SCG) : FullScreenNone.INSTANCE : NoCharacter.INSTANCE;
    }
}
