/*
 * Dispatches a single no-argument call on kind: each branch casts receiver to the type that kind
 * expects, then invokes a callback with a fixed event object, calls a view model method, or
 * computes and returns a value. Kinds 10, 12–17, 23, 24 and 26 return their result directly, and
 * every other branch falls through to return Unit. A receiver that does not match its kind's type
 * throws ClassCastException at the cast.
 */
package app.character.ui2

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import actions.MenuEvent
import callback.EventCallback
import callback.ScreenActionCallback
import com.prinovio.loki.LokiApplication
import com.prinovio.loki.MainActivity
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.feature.core.preference.AlarmTime
import common.CommonCallback
import controls.ControlCallback
import event.PrimaryEvent
import event.SecondaryEvent
import handler.SharedEventCallback
import launch.LaunchTask
import launch.LaunchViewModel
import listing.ScreenState
import locale.LanguageCode
import menu.MenuEventCallback
import navigation.NavigationCallback
import settings.SettingsEvent
import shared.ReceiverInvoker
import shared.SharedEvent
import signup.SignUpStep
import state.DefaultMode
import validation.ValidateResult
import viewmodel.CharacterViewModel
import viewmodel.InitialLoadTask
import viewmodel.ModeViewModel
import viewmodel.ResettableViewModel
import viewmodel.SubmitViewModel

// Runs one of several small callbacks, chosen by kind, against the stored receiver.
class ActionInvoker(
    val receiver: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val result = Unit
        // Any kind above 28 or below 0 takes the else branch, which acts exactly like kind 19.
        when (this.kind) {
            0 -> (this.receiver as HomeActionHandler).invoke(HomeAction)
            1 -> {
                val viewModel = this.receiver as CharacterViewModel
                // Runs only when settings are enabled and shouldLoad reads true. The flag is
                // cleared before the task is handed over, so later invokes skip this block until
                // shouldLoad is set true again.
                if (viewModel.settings.enabled && viewModel.shouldLoad.get()) {
                    viewModel.shouldLoad.set(false)
                    ff.F_2.B(
                        viewModel.viewModelScope,
                        viewModel.dispatcher,
                        null,
                        InitialLoadTask(viewModel, null),
                        2,
                    )
                }
            }
            2 -> (this.receiver as EventCallback).invoke(PrimaryEvent)
            3 -> (this.receiver as HomeCallback).invoke()
            4 -> (this.receiver as SecondaryActionHandler).invoke(SecondaryEvent)
            5 -> (this.receiver as ResettableViewModel).reset()
            6 -> {
                val mutableState = (this.receiver as ModeViewModel).mode
                // Re-reads the current mode on each pass and retries while mutableState.j(current,
                // DefaultMode) returns false. The loop ends on the first pass where j returns
                // true.
                while (true) {
                    val currentValue = mutableState.getValue()
                    if (mutableState.j(currentValue, DefaultMode)) {
                        break
                    }
                }
            }
            7 -> (this.receiver as SubmitViewModel).submit()
            8 -> (this.receiver as ScreenActionCallback).invoke(ScreenAction)
            9 -> {
                val focusManager = this.receiver as l0.g_2
                l0.g_2.a(focusManager)
            }
            10 -> {
                val validateResult = this.receiver as ValidateResult
                // True only for ON_DEBOUNCE; every other result gives false.
                return validateResult == ValidateResult.ON_DEBOUNCE
            }
            11 -> (this.receiver as SharedEventCallback).invoke(SharedEvent)
            12 -> {
                val alarmTime = this.receiver as AlarmTime
                // Hours 0 through 11 give AM and any other value gives PM, so 11 gives AM, 12
                // gives PM and 23 gives PM.
                return if (alarmTime.getHour() in 0..11) "AM" else "PM"
            }
            13 -> {
                val alias = this.receiver as String?
                val locale = CharacterLocale.English
                // This is an exact, case-sensitive match: "English" maps to EN, while null,
                // "english" or any other alias maps to JA.
                return if (alias == "English") LanguageCode.EN else LanguageCode.JA
            }
            14 -> {
                val screenState = this.receiver as ScreenState
                return screenState.items.size
            }
            15 -> {
                val signUpStep = this.receiver as SignUpStep
                return signUpStep.next() != null
            }
            16 -> {
                val propertyDescriptors = this.receiver as qf.c_2
                // Builds a descriptor named kotlinx.serialization.Polymorphic whose last argument
                // wraps the same receiver in ReceiverInvoker kind 9. The descriptor is then
                // combined with the receiver's a field, and the result is returned.
                val descriptor = m0.b_2.f(
                    "kotlinx.serialization.Polymorphic",
                    sf.c_2.c,
                    arrayOf<sf.g_2>(),
                    ReceiverInvoker(propertyDescriptors, 9),
                )
                val context = propertyDescriptors.a
                return sf.b_2(descriptor, context)
            }
            17 -> {
                val application = this.receiver as LokiApplication
                val builder = h4.a_2()
                val cacheDir = application.cacheDir
                // Points the builder at a location derived from the application's cacheDir before
                // c and f are set and the builder is built.
                builder.a = v7.d_2.j(Pe.b_2.a0(cacheDir))
                builder.c = 0.0
                builder.f = 10_485_760L
                return builder.a()
            }
            18 -> {
                val activity = this.receiver as MainActivity
                try {
                    activity.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + activity.packageName),
                        ),
                    )
                } catch (e: Exception) {
                }
            }
            19 -> (this.receiver as NavigationCallback).invoke()
            20 -> (this.receiver as ControlCallback).invoke()
            21 -> (this.receiver as CommonCallback).invoke()
            22 -> (this.receiver as ControlCallback).invoke()
            23 -> {
                val encoder = this.receiver as sf.h_2
                return uf.a0_2.f(encoder, encoder.j)
            }
            24 -> {
                val dates = this.receiver as t8.e_2
                // Passes the receiver's c, d, e and f fields, in that order, as one array.
                return Fe.n_2.W(arrayOf<u8.d_2>(dates.c, dates.d, dates.e, dates.f))
            }
            25 -> {
                val viewModel = this.receiver as LaunchViewModel
                // Unlike kind 1, there is no flag check: every invoke passes a new LaunchTask,
                // with null where kind 1 passes the dispatcher.
                ff.F_2.B(
                    viewModel.viewModelScope,
                    null,
                    null,
                    LaunchTask(viewModel, null),
                    3,
                )
            }
            26 -> {
                val serializer = this.receiver as garmelin.X_2
                // Mirrors kind 16 with the name kotlin.Unit and ReceiverInvoker kind 16, but
                // returns the descriptor without combining it with anything.
                return m0.b_2.f(
                    "kotlin.Unit",
                    sf.j.f,
                    arrayOf<sf.g_2>(),
                    ReceiverInvoker(serializer, 16),
                )
            }
            27 -> (this.receiver as MenuEventCallback).invoke(MenuEvent)
            // Uses the same callback type as kind 2, but sends SettingsEvent instead of
            // PrimaryEvent.
            28 -> (this.receiver as EventCallback).invoke(SettingsEvent)
            else -> (this.receiver as NavigationCallback).invoke()
        }
        return result
    }
}
