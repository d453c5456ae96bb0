/*
 * Holds the arguments of one of four composables, a surface container, an action text, the sign-up
 * form or the sign-up action row, and calls it again with a supplied composer. Tag picks the
 * target and decides how subject and function are cast back: padding values and content, text and
 * click handler, form state and sign-up lambda, or two plain callbacks.
 */
package app.player

import A.u0_2
import buttons.ButtonsKt
import components.ContainersKt
import signup.ui.NavigateAfterSignUp
import signup.SignUpScreenKt
import state.SignUpState
import app.loader.SignUpLambda

// Restart lambda shared by several composables; the tag selects which one is re-invoked.
class ComposeLambda2Tagged : Re.e_2 {
    @JvmField val tag: Int
    @JvmField val longValue: Long
    @JvmField val subject: Any?
    @JvmField val function: Ee.e_2?
    @JvmField val modifier: g0.r_2?
    @JvmField val changed: Int

    /**
     * Tag 3: both callbacks are kept as given and cast back to () -> Unit in the else branch.
     */
    constructor(longValue: Long, first: (() -> Unit)?, second: (() -> Unit)?, modifier: g0.r_2?, changed: Int) {
        tag = 3
        this.longValue = longValue
        subject = first
        function = second
        this.modifier = modifier
        this.changed = changed
    }

    constructor(modifier: g0.r_2?, paddingValues: u0_2?, longValue: Long, content: Re.e_2?, changed: Int) {
        tag = 0
        this.modifier = modifier
        subject = paddingValues
        this.longValue = longValue
        function = content
        this.changed = changed
    }

    /**
     * Tags 1 and 2 can only come from this constructor; any tag above 3 passed here also runs the
     * else branch.
     */
    constructor(subject: Any?, longValue: Long, function: Ee.e_2?, modifier: g0.r_2?, changed: Int, tag: Int) {
        this.tag = tag
        this.subject = subject
        this.longValue = longValue
        this.function = function
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * Only the first argument is read, as the composer. Each branch ORs 1 into the stored changed
     * value before U.d_2.e0 and returns Ee.z_2.a.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (tag) {
            0 -> {
                val composer = composerArg as U.l_2
                val updatedChanged = U.d_2.e0(changed or 1)
                val longValue = longValue
                val content = function as Re.e_2?
                ContainersKt.SurfaceContainer(modifier, subject as u0_2?, longValue, content, composer, updatedChanged)
                return Ee.z_2.a
            }
            1 -> {
                val composer = composerArg as U.l_2
                val text = subject as String
                val onClick = function as Re.a_2
                val updatedChanged = U.d_2.e0(changed or 1)
                ButtonsKt.ActionText(text, longValue, onClick, modifier, composer, updatedChanged)
                return Ee.z_2.a
            }
            2 -> {
                val composer = composerArg as U.l_2
                val screenState = subject as SignUpState
                val signUpLambda = function as SignUpLambda?
                val updatedChanged = U.d_2.e0(changed or 1)
                SignUpScreenKt.SignUpForm(screenState, longValue, signUpLambda, modifier, composer, updatedChanged)
                return Ee.z_2.a
            }
            else -> {
                val composer = composerArg as U.l_2
                val first = subject as (() -> Unit)?
                val second = function as (() -> Unit)?
                val updatedChanged = U.d_2.e0(changed or 1)
                SignUpScreenKt.SignUpActions(longValue, first, second, modifier, composer, updatedChanged)
                return Ee.z_2.a
            }
        }
    }
}
