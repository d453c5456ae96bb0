/*
 * Renders Compose content for two slots through one Function4: kind 0 draws the screen for the
 * current MisaTraPhase, and any other kind shows the sign-up content for a navigation back-stack
 * entry. The phase path picks a composable per phase subtype and wraps each in its own replace
 * group. Click and completion callbacks are built as ActionRunner or ActionHandler objects around
 * the dispatcher held in contentFactory and kept in the composition with rememberedValue. They are
 * rebuilt only when the dispatcher, or for the card preview the phase, is reported changed or
 * nothing has been stored yet.
 */
package app.gacha

import app.gacha.confirm.DismissConfirm
import app.gacha.ui.SideSheetHelper
import app.gacha.TenCardMotion as ActionHandler
import navigation2.CapturedHandler as ActionDispatcher
import gacha.state.MisaTraPhase
import app.gacha.state.GachaVideoState
import app.gacha.state.CharacterCardState
import gacha.state.CardPreviewEffect
import gacha.state.MultiDrawEffect
import gacha.state.MisaTraResultScreenState
import gacha.state.GachaSingleDrawResultState
import app.ui.common.expandableSection
import app.util.noWhenBranch
import app.util.requireNonNullArgs
import app.battery.batteryProgress
import app.player.RawVideo as PlayerComposables
import app.loader.SignUpLambda
import app.loader.SignUpArgs
import app.navigation.NavigationHandler
import app.ui7.ComposeUtils
import app.ui2.ActionDispatcher as UiActionDispatcher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import android.content.Context
import androidx.navigation.NavBackStackEntry

class GachaContentLambda(private val contentFactory: Function1<*, *>, private val kind: Int, private val context: Any?) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (kind) {
            0 -> invokeImpl(first as AnimatedContentScope, second as MisaTraPhase, third as Composer, fourth as Number)
            else -> invokeImpl(first as AnimatedContentScope, second as NavBackStackEntry, third as Composer, fourth as Number)
        }
        // Both paths emit content as a side effect, so the result is always Unit.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeImpl(scope: AnimatedContentScope, phase: MisaTraPhase, composer: Composer, changedFlags: Number) {
        // Of these flags, only the card preview branch reads the bits that decide whether the
        // phase counts as changed.
        val intValue = changedFlags.toInt()

        val isVideoState = phase is GachaVideoState
        val drawAction = contentFactory as ActionDispatcher
        if (isVideoState) {
            composer.startReplaceGroup(1081204823)
            val videoState = phase as GachaVideoState
            val modifier = Modifier.fillMaxSize(1.0f)
            val bg = Color.Transparent
            composer.startReplaceGroup(1081212954)
            // Keeps the remembered runner across recompositions unless drawAction changed or no
            // value was stored; each branch tags its runner differently, 1 to 4.
            val changed = composer.changed(drawAction)
            var nextState = composer.rememberedValue()
            if (changed || nextState === Composer.Empty) {
                val handler = ActionRunner(drawAction, 1)
                composer.updateRememberedValue(handler)
                nextState = handler
            }
            composer.endReplaceGroup()
            // Plays the video chosen by the phase's messageId and uses the remembered runner as
            // its no-argument callback.
            PlayerComposables.VideoPlayer(videoState.messageId, modifier, 0, bg, false, nextState as Function0<Unit>, composer, 27696, 4)
            composer.endReplaceGroup()
        } else if (phase is CharacterCardState) {
            composer.startReplaceGroup(-841962634)
            val singlePath = phase.character.live2DAsset
            // With no live2DAsset, or a path that does not resolve for this context, nothing is
            // drawn for this phase, but the group still closes.
            val live2DPathResolved = if (singlePath != null) ComposeUtils.resolveLive2DPath(singlePath, context as Context) else null
            if (live2DPathResolved != null) {
                composer.startReplaceGroup(-1999388868)
                val changed = composer.changed(drawAction)
                var nextState = composer.rememberedValue()
                if (changed || nextState === Composer.Empty) {
                    val handler = ActionRunner(drawAction, 2)
                    composer.updateRememberedValue(handler)
                    nextState = handler
                }
                composer.endReplaceGroup()
                // The whole Live2D view is clickable and fires the runner tagged 2.
                batteryProgress(live2DPathResolved, Modifier.clickable(onClick = nextState as Function0<Unit>), UiActionDispatcher(14), null, composer, 384, 8)
            }
            composer.endReplaceGroup()
        } else if (phase is CardPreviewEffect) {
            composer.startReplaceGroup(-841275271)
            val cardPreview = phase as CardPreviewEffect
            val motionKeys = cardPreview.tenCardPath
            var done: Unit? = null
            // A null tenCardPath skips all drawing and leaves done null.
            if (motionKeys != null) {
                var compsable = Modifier.fillMaxSize(1.0f)
                composer.startReplaceGroup(-1999367623)

                // Recreate the remembered callback when the phase argument is not known to be unchanged
                var modChoice = if (intValue and 0x70 xor 0x30 > 32) {
                    // For intValue 0x20 the callback is always rebuilt, for 0x10 or 0x30 it is
                    // kept, and for 0 or 0x40 composer.changed(cardPreview) decides. Traced for
                    // 0x20: masked gives 0x20, xor 0x30 gives 0x10, which is not above 32, so the
                    // result is (0x20 and 0x30) == 32, true. For 0x40, masked xor 0x30 gives 0x70,
                    // above 32, so changed(cardPreview) decides.
                    composer.changed(cardPreview) || intValue and 0x30 == 32
                } else intValue and 0x30 == 32
                var modHandler = composer.rememberedValue()
                if (modChoice || modHandler === Composer.Empty) {
                    // Wraps the preview phase with tag 9 and is passed to batteryProgress as its
                    // one-argument callback.
                    val fn = ActionHandler(cardPreview, 9)
                    composer.updateRememberedValue(fn)
                    modHandler = fn
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1999359243)
                val changed = composer.changed(drawAction)
                var nextState = composer.rememberedValue()
                if (changed || nextState === Composer.Empty) {
                    val handler = ActionRunner(drawAction, 3)
                    composer.updateRememberedValue(handler)
                    nextState = handler
                }
                composer.endReplaceGroup()
                batteryProgress(motionKeys, compsable, modHandler as Function1<Any?, Unit>, nextState as Function0<Unit>, composer, 48, 0)
                done = Unit
            }
            if (done == null) {
                // Runs during composition, so DismissConfirm is dispatched each time this branch
                // composes with a null path.
                DismissConfirm.let { drawAction.invoke(it) }
            }
            composer.endReplaceGroup()
        } else if (phase is MultiDrawEffect) {
            composer.startReplaceGroup(1081267249)
            val multiDraw = phase as MultiDrawEffect
            composer.startReplaceGroup(1081270764)
            var nav = composer.changed(drawAction)
            var cardAction = composer.rememberedValue()
            // Same remember pattern as the branches above, with the runner tagged 4 used as the
            // result list's callback.
            if (nav || cardAction === Composer.Empty) {
                cardAction = ActionRunner(drawAction, 4)
                composer.updateRememberedValue(cardAction)
            }
            composer.endReplaceGroup()
            val keyArt = Modifier.fillMaxSize(1.0f)
            SideSheetHelper.showGachaResult(multiDraw.gachaList, cardAction as Function0<Unit>, keyArt, composer, 392)
            composer.endReplaceGroup()
        } else if (phase is MisaTraResultScreenState) {
            composer.startReplaceGroup(1081279361)
            // The last two phases receive the dispatcher directly rather than a remembered runner.
            expandableSection(phase, drawAction, Modifier.fillMaxSize(1.0f), composer, 384)
            composer.endReplaceGroup()
        } else if (phase is GachaSingleDrawResultState) {
            composer.startReplaceGroup(1081288002)
            SideSheetHelper.showDrawState(phase, drawAction, Modifier.fillMaxSize(1.0f), composer, 384)
            composer.endReplaceGroup()
        } else {
            // Any other MisaTraPhase subtype throws, so each new subtype needs its own branch.
            throw noWhenBranch(1081204719, composer, false)
        }
    }

    private fun invokeImpl(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changedFlags: Number) {
        requireNonNullArgs(changedFlags, scope, "\$this\$composable", entry, "it")
        // For this kind contentFactory and context are cast to the navigation handler and the
        // sign-up arguments; the back-stack entry itself is not passed on.
        SignUpLambda(contentFactory as NavigationHandler, context as SignUpArgs, null, null, composer, 0)
    }
}
