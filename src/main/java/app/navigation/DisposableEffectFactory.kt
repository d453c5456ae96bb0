/*
 * Effect body for Compose's DisposableEffect that returns a DisposeAction sharing the same
 * ObjectRef. Disposal therefore releases whichever Disposable the reference holds when dispose
 * runs, not when the effect was set up.
 */
package app.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref

public class DisposableEffectFactory(
    public final val subscription: Ref.ObjectRef<Disposable?>,
    public final val kind: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    public override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // 处理disposable销毁
        return DisposeAction(subscription, kind)
    }

}
