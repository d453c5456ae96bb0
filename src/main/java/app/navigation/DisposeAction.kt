package app.navigation

import androidx.compose.runtime.DisposableEffectResult
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref

public class DisposeAction(
    public final val subscription: Ref.ObjectRef<Disposable?>,
    public final val kind: Int,
) : DisposableEffectResult {
    /**
     * kind is ignored here; a null reference means nothing was subscribed, so this does nothing.
     */
    public override fun dispose() {
        // Every kind disposes the subscription held in the shared reference, if any.
        subscription.element?.dispose();
    }

}
