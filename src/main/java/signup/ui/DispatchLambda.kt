/*
 * One class serves as many small no-argument callbacks. caseIndex picks the branch, and the two
 * Any? fields carry that branch's captured values, which are cast to the expected types only when
 * invoke runs. Action branches send events, track analytics or change view-model state and then
 * return Unit. Other branches compute and return a value, such as a Boolean, a message, a config,
 * a client, a brush, a float or a map. A branch can also take another DispatchLambda and call it,
 * so callbacks can be chained.
 */
package signup.ui

import U.K0_2
import U.Z_2
import action.ActionItem
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import character.CharacterItem
import co.ab180.airbridge.AirbridgeConfig
import com.prinovio.loki.R
import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import common.EventDispatcher
import common.TopBarUtil
import config.ClientSetup
import dimens.Dimens
import event.GachaDrawn
import event.ProfileImageHandler
import gacha.GachaController
import gachaevent.GachaEventHandler
import handler.CopyCodeAction
import handler.PlayerEventHandler
import handler.SignUpEventHandler
import java.util.LinkedHashMap
import java.util.Locale
import link.LinkEventHandler
import link.OpenLink
import linkdata.LinkInfo
import music.MusicPlayer
import music.PlayerTask
import network.NetworkCallback
import playerevent.ActionClicked
import playerevent.MusicPaused
import share.ShareScreenState
import signupevent.BonusSelected
import signupevent.SubmitSignUp
import app.home4.SignUpViewModel
import signupstate.BonusStep
import signupstate.CharacterStep
import signupstate.CodeAccepted
import signupstate.CodeLoading
import signupstate.CodeState
import app.signup2.ProfileImageSelection
import signupstate.SignUpFormState
import app.signup2.SignUpScreenState
import signupstate.SignUpStep
import style.HighlightStyle
import app.analytics2.TrackingManager
import trackingevent.InvitationCodeEvent
import trackingevent.ShareMethod
import trackingevent.SignUpSubmitEvent
import trackingparam.UserProperty
import tts.TtsPlayer
import uistate.IdleStatus
import v.I0_2
import voice.SelectionResetJob
import voice.VoiceViewModel

/**
 * The arguments must match the casts of the chosen branch, or invoke throws ClassCastException.
 * Any index above 22, or any negative index, falls to the else branch.
 */
class DispatchLambda(val caseIndex: Int, val this_dispatchIntent: Any?, val `$intent`: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val this_dispatchIntent = this_dispatchIntent as (SignUpInfo.Gender) -> Unit
                val `$intent` = this.`$intent` as SignUpInfo.Gender
                this_dispatchIntent(`$intent`)
                return Unit
            }
            1 -> {
                val this_dispatchIntent = this_dispatchIntent as SignUpEventHandler
                this_dispatchIntent(BonusSelected((this.`$intent` as BonusStep).welcomeBonus))
                return Unit
            }
            2 -> {
                val this_dispatchIntent = this_dispatchIntent as List<SignUpTutorialsCharacter.Message>
                val `$intent` = this.`$intent` as K0_2
                // If s0 yields null for the index and list, Message.empty is returned, so callers
                // never receive null.
                return Fe.m_2.s0(`$intent`.intValue, this_dispatchIntent) as SignUpTutorialsCharacter.Message?
                    ?: SignUpTutorialsCharacter.Message.empty
            }
            3 -> {
                val this_dispatchIntent = this_dispatchIntent as GachaController
                val `$intent` = this.`$intent` as GachaEventHandler
                // The order is fixed: the draw happens, then GachaDrawn is sent, then drawing is
                // finished, so the handler sees the event while drawing is still under way.
                this_dispatchIntent.drawGacha()
                `$intent`(GachaDrawn)
                this_dispatchIntent.finishDrawing()
                return Unit
            }
            4 -> {
                val this_dispatchIntent = this_dispatchIntent as MusicPlayer
                val `$intent` = this.`$intent` as PlayerEventHandler
                // A player that is still loading and not yet prepared is not paused directly; a
                // PlayerTask is queued to run once it is ready. MusicPaused is sent in both cases.
                if (this_dispatchIntent.isLoading && !this_dispatchIntent.isPrepared) {
                    this_dispatchIntent.runWhenReady(PlayerTask(this_dispatchIntent, 0))
                } else {
                    this_dispatchIntent.mediaPlayer?.pause()
                }
                `$intent`(MusicPaused)
                return Unit
            }
            5 -> {
                val this_dispatchIntent = this_dispatchIntent as LinkInfo?
                val `$intent` = this.`$intent` as LinkEventHandler
                val url = this_dispatchIntent?.url
                // A null LinkInfo or a null url sends nothing.
                if (url != null) {
                    `$intent`(OpenLink(url))
                }
                return Unit
            }
            6 -> {
                val this_dispatchIntent = this_dispatchIntent as LinkEventHandler
                this_dispatchIntent(OpenLink(this.`$intent` as String))
                return Unit
            }
            7 -> {
                val this_dispatchIntent = this_dispatchIntent as PlayerEventHandler
                val `$intent` = this.`$intent` as ActionItem
                this_dispatchIntent(ActionClicked(`$intent`.actionId))
                return Unit
            }
            8 -> {
                val mainCharacter = this_dispatchIntent as CharacterItem
                val more = this.`$intent` as SignUpViewModel
                // initial_character is tracked twice, first with the item's name and then with its
                // tutorial character's name.
                TrackingManager.dispatchEvent(UserProperty("initial_character", mainCharacter.characterName), null)
                val character = mainCharacter.signUpTutorialsCharacter
                TrackingManager.dispatchEvent(UserProperty("initial_character", character.characterName), null)
                // This compare-and-set loop retries until the state is unchanged between the read
                // and the write, so a concurrent update is not overwritten.
                while (true) {
                    val uiState = more._uiState
                    val value = uiState.value
                    if (uiState.compareAndSet(value, SignUpScreenState.withStep(value, CharacterStep(character)))) {
                        break
                    }
                }
                return Unit
            }
            9 -> {
                val this_dispatchIntent = this_dispatchIntent as SignUpStep
                val mainCharacter = this.`$intent` as CharacterItem
                val charinfo = this_dispatchIntent.selectedCharacter()
                // The result is true only when the selected character's id equals the item's
                // characterId.
                return charinfo?.id == mainCharacter.characterId
            }
            10 -> {
                val this_dispatchIntent = this_dispatchIntent as CodeState
                val code = this.`$intent` as Z_2<*>
                // Enabled unless loading; otherwise accepted or at least 6 characters typed
                val alphaLength = this_dispatchIntent !is CodeLoading &&
                    (this_dispatchIntent is CodeAccepted || (code.value as String).length >= 6)
                return alphaLength
            }
            11 -> {
                val this_dispatchIntent = this_dispatchIntent as SignUpFormState
                val `$intent` = this.`$intent` as EventDispatcher
                // The submit event is tracked before SubmitSignUp is dispatched with the form's
                // character, nickname, gender and birthday.
                TrackingManager.dispatchEvent(SignUpSubmitEvent(false), null)
                `$intent`(SubmitSignUp(this_dispatchIntent.character(), this_dispatchIntent.nickname(), this_dispatchIntent.gender, this_dispatchIntent.birthday()))
                return Unit
            }
            12 -> {
                val this_dispatchIntent = this_dispatchIntent as ProfileImageHandler
                val `$intent` = this.`$intent` as ProfileImageSelection
                this_dispatchIntent(`$intent`)
                return Unit
            }
            13 -> {
                val context = this.`$intent` as Context
                // The config registers a deferred deep-link listener, a Meta install referrer
                // taken from a string resource, and debug-level logging.
                return AirbridgeConfig.Builder("YOUR_AIRBRIDGE_APP_NAME", "YOUR_AIRBRIDGE_APP_TOKEN")
                    .setOnDeferredDeeplinkReceiveListener(app.animation.B_2(6))
                    .setMetaInstallReferrer(context.getString(R.string.airbridge_facebook_app_id))
                    .setLogLevel(Log.DEBUG)
                    .build()
            }
            14 -> {
                val this_dispatchIntent = this_dispatchIntent as ClientSetup
                val context = this.`$intent` as Context
                val appBuildInfo = this_dispatchIntent.appBuildInfo
                val clientBuidlerAction = J4.g_2(appBuildInfo, context)
                val httpClient = J4.f_2(clientBuidlerAction)
                // The shutdown-hook thread is built from the new client before the client is
                // returned.
                Runtime.getRuntime().addShutdownHook(J4.d_2(httpClient, 0))
                return httpClient
            }
            15 -> {
                // The brush is returned only while the flag is true; otherwise the result is null.
                return if ((this.`$intent` as Z_2<Boolean>).value) {
                    (this_dispatchIntent as HighlightStyle).emphasizedItemBrush
                } else {
                    null
                }
            }
            16 -> {
                val friendCode = this_dispatchIntent as String
                val `$intent` = this.`$intent` as CopyCodeAction
                TrackingManager.dispatchEvent(InvitationCodeEvent(friendCode, ShareMethod.COPY), null)
                `$intent`()
                return Unit
            }
            17 -> {
                val friendCode = this_dispatchIntent as String
                // Here $intent is another DispatchLambda, which runs after the SHARE tracking
                // event, just as case 16 runs the copy action after the COPY event.
                val `$intent` = this.`$intent` as DispatchLambda
                TrackingManager.dispatchEvent(InvitationCodeEvent(friendCode, ShareMethod.SHARE), null)
                `$intent`()
                return Unit
            }
            18 -> {
                val this_dispatchIntent = this_dispatchIntent as I0_2
                val topBarUtil = this.`$intent` as Z_2<TopBarUtil>
                // Visible fraction of the top bar for the current scroll offset
                return with(topBarUtil.value) {
                    val hideTopAppBarItemOffsetPx = with(density) { Dimens.topBarHeight.toPx() }
                    // The result reduces to offset divided by height. For example, with a 112px
                    // height and an offset of 28, calculatedState is 84 and the return is 1 -
                    // 84/112 = 0.25. The value is also stored on the TopBarUtil.
                    val calculatedState = hideTopAppBarItemOffsetPx - this_dispatchIntent.a.intValue
                    this.calculatedState = calculatedState
                    1f - this.calculatedState / hideTopAppBarItemOffsetPx
                }
            }
            19 -> {
                val context = this_dispatchIntent as Context
                val `$intent` = this.`$intent` as ShareScreenState
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, `$intent`.stringToCopy)
                    type = "text/plain"
                }
                // The chooser gets a null title, and startActivity returns Unit.
                return context.startActivity(Intent.createChooser(intent, null))
            }
            20 -> {
                val serializer = this_dispatchIntent as uf.x_2
                val discriminator = this.`$intent` as String
                val entries = serializer.a
                // The result is created with the discriminator and the entry count, and each
                // entry's name is then added with false.
                return uf.w_2(discriminator, entries.size).apply {
                    for (enumEntry in entries) {
                        j(enumEntry.name, false)
                    }
                }
            }
            21 -> {
                val `$intent` = this_dispatchIntent as ConnectivityManager
                val callback = this.`$intent` as NetworkCallback
                `$intent`.unregisterNetworkCallback(callback)
                return Unit
            }
            22 -> {
                val this_dispatchIntent = this_dispatchIntent as TtsPlayer
                // The TTS player is reset before the selection is cleared and the status is set to
                // Idle, and only then is SelectionResetJob handed to ff.F_2.B with the view
                // model's scope.
                this_dispatchIntent.reset()
                val `$intent` = this.`$intent` as VoiceViewModel
                // The selected character is set to null with a compare-and-set retry, so a
                // concurrent change is never overwritten.
                do {
                    val oldStateValue = `$intent`._selectedCharacterState.value
                } while (!`$intent`._selectedCharacterState.compareAndSet(oldStateValue, null))
                `$intent`.setStatus(IdleStatus)
                ff.F_2.B(`$intent`.viewModelScope, null, null, SelectionResetJob(`$intent`, null), 3)
                return Unit
            }
            else -> {
                val descriptor = this_dispatchIntent as sf.g_2
                val json = this.`$intent` as vf.b_2
                val result = LinkedHashMap<String, Int>()
                // Names are lowercased with Locale.ROOT only when both json.a.m is set and the
                // descriptor kind equals sf.i_2.d.
                val ignoreCase = json.a.m && descriptor.kind == sf.i_2.d
                wf.h_2.k(descriptor, json)
                val elementsCount = descriptor.e()
                for (i in 0..<elementsCount) {
                    // For each element, only the first attached vf.p_2 contributes its alternate
                    // names. The element's own name is added only when ignoreCase is on.
                    val jsonNames = Fe.m_2.I0((descriptor.g(i) as Iterable<*>).filterIsInstance<vf.p_2>()) as vf.p_2?
                    if (jsonNames != null) {
                        for (altName in jsonNames.names) {
                            wf.h_2.c(result, descriptor, if (ignoreCase) altName.lowercase(Locale.ROOT) else altName, i)
                        }
                    }
                    val nameToPut = if (ignoreCase) descriptor.f(i).lowercase(Locale.ROOT) else null
                    if (nameToPut != null) {
                        wf.h_2.c(result, descriptor, nameToPut, i)
                    }
                }
                // A map that stays empty is returned as emptyMap() rather than the empty
                // LinkedHashMap.
                return result.ifEmpty { emptyMap() }
            }
        }
    }
}
