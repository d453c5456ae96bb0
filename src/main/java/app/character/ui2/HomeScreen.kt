/*
 * Draws the passcode screen from a HomeScreenSharedSubProgramViewModel. It takes the view model
 * passed in or requests one from the current ViewModelStoreOwner, then collects the model's input
 * and uiState. These feed a box holding a column of title, status message and a text field
 * decorated with ScreenContentLambda's four-slot row. It calls onEvent(ProceedEvent) when the
 * status ordinal is 0 or 3. Composer calls run in fixed matched pairs, and every run ends by
 * storing a RestartLambda with the same arguments on the scope from composer.t(), when that scope
 * is not null.
 */
package app.character.ui2

import R.o2_2

import U.b1_2
import U.k0_2
import U.q0_2

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.prinovio.loki.R

import app.flow2.H0

import input.InputLambda
import recompose.RestartLambda
import spacing.Spacers
import state.PasscodeState
import state.PasscodeStatus
import theme.AppColors
import typography.AppTypography
import viewmodel.HomeScreenSharedSubProgramViewModel

object HomeScreen {
    @JvmStatic
    fun Content(
        onEvent: (ProceedEvent) -> Unit,
        modifier: g0.r_2,
        viewModel: HomeScreenSharedSubProgramViewModel,
        parent: U.l_2,
        changed: Int,
    ) {
        val composer = parent as U.p_2
        composer.X(1494983844)
        val restartModifier: g0.r_2
        val restartViewModel: HomeScreenSharedSubProgramViewModel
        // dirty starts as changed, and only when changed has none of the 0xe bits set does it OR
        // in 4 if composer.h(onEvent) is true, else 2. For example, changed = 0 gives dirty 4 or
        // 2, while changed = 6 stays 6.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composer.h(onEvent)) 4 else 2)
        } else {
            changed
        }

        // Worked example: dirty = 2 gives (2 or 0xb0) = 0xb2, and 0xb2 and 0x2db = 0x92 = 146, so
        // the skip path is taken when composer.B() is also true. dirty = 4 gives 0x90 = 144 and
        // always rebuilds. On skip, the passed modifier and view model are kept for the restart
        // lambda.
        if (((dirty or 0xb0) and 0x2db) == 146 && composer.B()) {
            composer.P()
            restartModifier = modifier
            restartViewModel = viewModel
        } else {
            composer.R()
            val companion = g0.o_2.a
            val sharedSubProgramViewModel: HomeScreenSharedSubProgramViewModel
            // When bit 1 of changed is set and composer.z() is false, the view model and modifier
            // passed in are kept; otherwise a view model is requested below.
            if ((changed and 1) != 0 && !composer.z()) {
                composer.P()
                restartModifier = modifier
                sharedSubProgramViewModel = viewModel
            } else {
                composer.W(1890788296)
                // With no owner provided, the function throws IllegalStateException instead of
                // drawing.
                val current: ViewModelStoreOwner = Z1.a_2.INSTANCE.getCurrent(composer, Z1.a_2.`$stable`)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = T1.a_2.a(current, composer)

                composer.W(1729797275)
                // Owners with a default factory supply their own creation extras; any other owner
                // gets Y1.a_2.a_3.INSTANCE.
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    Y1.a_2.a_3.INSTANCE
                }
                val model: ViewModel = Z1.c_2.viewModel(
                    HomeScreenSharedSubProgramViewModel::class.java,
                    current,
                    null,
                    factory,
                    extras,
                    composer,
                    36936,
                    0,
                )
                composer.p(false)
                composer.p(false)
                sharedSubProgramViewModel = model as HomeScreenSharedSubProgramViewModel
                // On this path restartModifier becomes companion, so the modifier argument is used
                // neither for layout nor for the restart lambda.
                restartModifier = companion
            }
            composer.q()

            // input feeds the text field's value. uiState, collected next, is read as
            // PasscodeState for the status checks and is passed to the slot row.
            val inputState: b1_2 = androidx.lifecycle.compose.a_2.collectAsStateWithLifecycle(
                sharedSubProgramViewModel.input as H0,
                null as LifecycleOwner?,
                null as Lifecycle.State?,
                null as Ie.i_2?,
                composer,
                8,
                7,
            )
            val sharedState: b1_2 = androidx.lifecycle.compose.a_2.collectAsStateWithLifecycle(
                sharedSubProgramViewModel.uiState as H0,
                null as LifecycleOwner?,
                null as Lifecycle.State?,
                null as Ie.i_2?,
                composer,
                8,
                7,
            )
            // Used only to read the application label that is formatted into both the title and
            // the default message.
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context

            // Status ordinals 0 and 3 both call onEvent(ProceedEvent) from an effect keyed on the
            // status, so it runs once each time the status changes.
            val proceedStatus = (sharedState.getValue() as PasscodeState).status
            val proceedEffect: (Any?, Any?) -> Any? = { _, _ ->
                when (proceedStatus.ordinal) {
                    3 -> {
                        onEvent(ProceedEvent)
                    }
                    0 -> {
                        onEvent(ProceedEvent)
                    }
                }
                Unit
            }
            U.d_2.f(proceedEffect, composer, proceedStatus)

            val boxModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.d(restartModifier, 1.0f),
                AppColors.background,
                n0.Q_2.a,
            )
            val boxPolicy = A.v_2.e(g0.b_2.e, false)
            val boxHash = composer.P
            val boxLocals: k0_2 = composer.m()
            val boxMaterialized = g0.a_2.d(composer, boxModifier)
            val constructor = F0.j.b
            composer.Z()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }

            val setMeasurePolicy = F0.j.g
            U.d_2.a0(setMeasurePolicy, composer, boxPolicy)
            val setLocals = F0.j.f
            U.d_2.a0(setLocals, composer, boxLocals)
            val setHash = F0.j.j
            // The hash is written only when composer.O is true or the value from composer.K()
            // differs from boxHash; the column repeats this check with columnHash.
            if (composer.O || composer.K() != boxHash) {
                r3.a_2.n(boxHash, composer, boxHash, setHash)
            }
            val setModifier = F0.j.d
            U.d_2.a0(setModifier, composer, boxMaterialized)

            // Starts from companion rather than restartModifier, so only the box receives the
            // caller's modifier.
            val columnModifier = A.f_2.i(
                androidx.compose.foundation.layout.c_2.f(companion, 1.0f),
            )
            val horizontalAlignment = g0.b_2.n
            val columnPolicy = A.D_2.a(
                A.o_2.c,
                horizontalAlignment,
                composer,
                48,
            )
            val columnHash = composer.P
            val columnLocals: k0_2 = composer.m()
            val columnMaterialized = g0.a_2.d(composer, columnModifier)
            composer.Z()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }

            U.d_2.a0(setMeasurePolicy, composer, columnPolicy)
            U.d_2.a0(setLocals, composer, columnLocals)
            if (composer.O || composer.K() != columnHash) {
                r3.a_2.n(columnHash, composer, columnHash, setHash)
            }
            U.d_2.a0(setModifier, composer, columnMaterialized)

            composer.V(1687313649)
            // composer.K() is reused unless it equals the marker U.k.a. In that case a new l0.n_2
            // is created and stored with composer.f0, so the same focusRequester serves later
            // passes.
            var cachedRequester = composer.K()
            val empty = U.k.a
            if (cachedRequester == empty) {
                cachedRequester = l0.n_2()
                composer.f0(cachedRequester)
            }
            val focusRequester = cachedRequester as l0.n_2
            composer.p(false)

            val textColor = AppColors.textPrimary
            val styles = AppTypography.styles
            // The title line shows the logo content description formatted with the application
            // label, in textColor and the title style.
            o2_2.b(
                z6.b_2.U(
                    R.string.contentDescription_logo,
                    arrayOf<Any>(context.applicationInfo.loadLabel(context.packageManager).toString()),
                    composer,
                ),
                null,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                styles.title,
                composer,
                0,
                0,
                65530,
            )

            Spacers.vertical(8, composer, 6)

            val status = (sharedState.getValue() as PasscodeState).status
            val incorrect = PasscodeStatus.INCORRECT
            // INCORRECT shows R.string.contentDescription_incorrect; every other status shows the
            // log text field string formatted with the application label.
            val text = if (status == incorrect) {
                r3.a_2.i(
                    composer,
                    767744342,
                    R.string.contentDescription_incorrect,
                    composer,
                    false,
                )
            } else {
                composer.V(767878014)
                val message = z6.b_2.U(
                    R.string.contentDescription_logTextField,
                    arrayOf<Any>(context.applicationInfo.loadLabel(context.packageManager).toString()),
                    composer,
                )
                composer.p(false)
                message
            }

            o2_2.b(
                text,
                androidx.compose.foundation.layout.c_2.h(
                    companion,
                    34f,
                ),
                if ((sharedState.getValue() as PasscodeState).status == incorrect) {
                    AppColors.error
                } else {
                    textColor
                },
                0L,
                null,
                null,
                null,
                0L,
                null,
                Z0.i_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                styles.body,
                composer,
                48,
                0,
                65016,
            )

            Spacers.vertical(
                32,
                composer,
                6,
            )

            // The key is the constant true, so it never changes between passes.
            val effectKey = true
            composer.V(1687363053)
            var cachedEffect = composer.K()
            // Created once with focusRequester, then reused from the cache on later passes.
            if (cachedEffect == empty) {
                cachedEffect = FocusRequestEffect(focusRequester, null)
                composer.f0(cachedEffect)
            }
            @Suppress("UNCHECKED_CAST")
            val effect = cachedEffect as (Any?, Any?) -> Any?
            composer.p(false)
            U.d_2.f(effect, composer, effectKey)

            val value = inputState.getValue() as String?
            val focusModifier = androidx.compose.ui.focus.a_2.a(companion, focusRequester)
            val fieldStyle = O0.L_2.b(styles.title, textColor, 0L, null, null, 0L, null, 3, 0L, null, null, 16744446)
            val keyboardOptions = I.e0_2.a()
            val cursorBrush = n0.Z_2(textColor)
            // Records whichever view model is in use, passed in or requested, for the restart
            // lambda.
            restartViewModel = sharedSubProgramViewModel
            // The text field is wired to InputLambda kind 28 over the view model and decorated
            // with ScreenContentLambda kind 0, which draws the four slots from sharedState.
            I.i_2.b(
                value,
                InputLambda(sharedSubProgramViewModel, 28),
                focusModifier,
                false,
                false,
                fieldStyle,
                keyboardOptions,
                null,
                false,
                0,
                0,
                null,
                null,
                null,
                cursorBrush,
                c0.c_2.b(1123224861, ScreenContentLambda(sharedState, 0), composer),
                composer,
                0,
                196608,
                16280,
            )

            // These two p(true) calls match first the column's and then the box's composer.Z(), in
            // that order.
            composer.p(true)
            composer.p(true)
        }

        // When composer.t() returns null, no restart lambda is stored.
        val scope: q0_2? = composer.t()
        if (scope != null) {
            // Built from the original changed value, not dirty, with RestartLambda kind 11.
            scope.d = RestartLambda(
                onEvent,
                restartModifier,
                restartViewModel,
                changed,
                11,
            )
        }
    }
}
