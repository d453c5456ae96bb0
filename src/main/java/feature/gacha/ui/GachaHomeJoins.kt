package feature.gacha.ui

import app.navigation.DisposeAction
import com.prinovio.loki.domain.contents.model.Live2DAsset
import com.prinovio.loki.domain.contents.model.PositionSettings
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref

/*
 * Members that GachaUiUtils names and that stand elsewhere under other names.
 */

/** Disposes the gacha home's [subscription] when the screen leaves, as app.navigation.DisposeAction does. */
internal fun DisposableEffectFactory(subscription: Disposable?) =
    DisposeAction(Ref.ObjectRef<Disposable?>().also { it.element = subscription }, 0).dispose()

/** A character's Live2D position settings; none without an asset. */
internal val Live2DAsset?.positionSettings: PositionSettings?
    get() = this?.positionSettings

/** The default position settings. */
internal val PositionSettings.Companion.default: PositionSettings
    get() = Default
