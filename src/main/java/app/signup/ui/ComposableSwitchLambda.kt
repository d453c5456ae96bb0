package app.signup.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R
import ui.colors.MaterialColors

/**
 * The bodies of the sign-up tutorial's buttons and icon, which its composable singletons
 * (TutorialLambdasA ... E) wrap: each button of the tutorial's five steps says "Next", and the
 * icon is the tutorial's icon.
 */
object ComposableSwitchLambda {
    private val nextLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_next), color = Color.White) }

    @JvmField val elevatedButtonOne: @Composable RowScope.() -> Unit = nextLabel
    @JvmField val elevatedButtonTwo: @Composable RowScope.() -> Unit = nextLabel
    @JvmField val elevatedButtonThree: @Composable RowScope.() -> Unit = nextLabel
    @JvmField val elevatedButtonFour: @Composable RowScope.() -> Unit = nextLabel
    @JvmField val elevatedButtonFive: @Composable RowScope.() -> Unit = nextLabel

    @JvmField val animatedVisibilityIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(painterResource(R.drawable.ic_tutorial), contentDescription = null, tint = Color(MaterialColors.iconTint.toULong()))
    }
}

/** The tutorial's icon as a content of its own (TutorialLambdasB), as TutorialIconComposable draws it. */
object BounceIconContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = TutorialIconComposable.firstIcon.invoke(composer, changed).let { }
}
