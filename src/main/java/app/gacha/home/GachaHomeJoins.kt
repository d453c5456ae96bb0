package app.gacha.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.prinovio.loki.domain.gacha.model.GachaCampaign
import com.prinovio.loki.domain.gacha.model.MisaTraOption

/*
 * Members that the gacha home's files name and that stand elsewhere under other names.
 */

/** The campaign's banner image: its title image. */
val GachaCampaign.imageUrl: String
    get() = logoImageUrl

/** A draw option's description line: its subtitle. */
val MisaTraOption.description: String?
    get() = subtitle

/**
 * AnimatedVisibility in a Box that stands in a Column (the corner toggle's icons): the Column's
 * scoped variant can't be called from inside the Box, so the Box's own form hands on to the plain one.
 */
@Composable
fun BoxScope.AnimatedVisibility(
    visible: Boolean,
    enter: EnterTransition,
    exit: ExitTransition,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = androidx.compose.animation.AnimatedVisibility(visible = visible, enter = enter, exit = exit, content = content)
