/*
 * Renders one of many small Compose fragments picked by the integer kind, reading target and
 * payload as whatever types that branch needs. The fragments include a snackbar action, an
 * electric amount card, an episode popup with two buttons, a colour chip panel, a draw-option
 * label with a count badge, a rate table sheet, a reader action slot, a profile header, a library
 * toggle label, several top bars, a picker button, the activity's root content and a full-screen
 * background image. Nothing is stored between calls; any remembered state lives in the composition
 * slots of the branch that runs. Several branches hand their clicks or content to other lambda
 * classes built with a small integer code.
 */
package app.ui2

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.prinovio.loki.MainActivity
import com.prinovio.loki.domain.contents.model.DisplayEpisode
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.monetize.model.Electric
import components.CircleIconButton
import components.FilledButton
import components.VerticalSpacer
import detail.DetailLambda
import detailvm.DetailViewModel
import dimens.screenHorizontalPadding
import episode.EpisodeCard
import episode.EpisodeLambda
import episode.episodeActionIcon
import filter.ChipClickLambda
import gacha.DrawOptionTextLambda
import gacha.closeIcon
import header.ProfileHeader
import icons.pickerIcon
import kotlinx.collections.immutable.ImmutableList
import library.LibraryLambda
import libraryvm.LibraryViewModel
import locals.LocalMainActivity
import locals.LocalPermissionRequester
import model.BarTitle
import model.ColorChip
import nav.NavLambda
import palette.secondaryTextColor
import picker.PickerLambda
import popup.EpisodePopupContent
import popup.PopupContent
import popupui.PopupButtonLambda
import popupui.popupMessageStyle
import popupui.popupTitleStyle
import popupvm.PopupViewModel
import profile.ProfileUiState
import profileui.ProfileLambda
import reader.ReaderBarState
import reader.ToggleState
import root.RootContentLambda
import store.ElectricLambda
import textfit.FontSizeStateLambda
import theme.appTypography
import theme.displayFontFamily
import theme.primaryFontFamily
import topbar.AppTopBar
import topbar.statusBarPaddingValues
import viewer.ViewerViewModel

/**
 * Composable content selected by [kind]; [target] and [payload] carry the values the chosen content needs.
 */
class ScreenLambda(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) {
    /**
     * As an operator, an instance can be called like a composable function, for example
     * ElectricLambda(electric, 3)() below. Every recomposition runs the when again. Only the
     * matching branch emits UI.
     */
    @Composable
    operator fun invoke() {
        // kind is a val, so one instance takes the same branch on every call. If target or payload
        // does not have the type a branch casts it to, the cast throws ClassCastException during
        // composition.
        when (kind) {
            0 -> {
                // In this branch target is the snackbar's visuals and payload is its SnackbarData.
                // The second cast is reached only when a label exists.
                val ui = target as SnackbarVisuals
                val s: String? = ui.actionLabel
                // With no action label this branch emits nothing, so the snackbar gets an empty
                // action slot.
                if (s != null) {
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon is decorative: a null contentDescription keeps it out of
                        // accessibility. Its tint matches the label colour 0xFFFF007A.
                        Icon(
                            painter = painterResource(2131231188),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = Color(0xFFFF007A),
                        )
                        val snackbarData = payload as SnackbarData
                        // Only the text is clickable, not the Row, so a tap on the icon or the
                        // gaps does not call performAction.
                        Text(
                            text = s,
                            modifier = Modifier.clickable(onClick = snackbarData::performAction),
                            color = Color(0xFFFF007A),
                            style = appTypography.label,
                        )
                    }
                }
            }

            1 -> {
                // target must be an Electric and payload a Brush. The brush paints the amount
                // text.
                val electric = target as Electric
                // The outer column fills the space it is given, minus 8dp. Its two children split
                // the height: the Surface is measured first and the weighted inner column takes
                // the rest.
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // weight(1f) gives this column all the height left after the Surface, so the
                    // image and amount are centred in that area and the Surface sits at the
                    // bottom.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(2131231152),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp, 36.dp),
                        )
                        VerticalSpacer(8.dp)
                        // Size, weight and family are passed both as arguments and inside the
                        // style. The brush comes only from the style. maxLines = 1 keeps a long
                        // amount on one line.
                        Text(
                            text = electric.amountText,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = displayFontFamily,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style =
                                TextStyle(
                                    brush = payload as Brush,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Light,
                                    fontFamily = displayFontFamily,
                                ),
                        )
                    }
                    // The Surface gives the nested content a dark grey rounded background and
                    // white as its content colour.
                    Surface(
                        shape = RoundedCornerShape(16.dp),
                        color = Color.DarkGray,
                        contentColor = Color.White,
                    ) {
                        // An ElectricLambda is built with the same Electric and code 3 and invoked
                        // at once, so its content is composed inside this Surface.
                        ElectricLambda(electric, 3)()
                    }
                }
            }

            2 -> {
                // Clipping the Box rounds the corners of the image that the inner column paints as
                // its background.
                Box(
                    modifier = Modifier.clip(RoundedCornerShape(16.dp)),
                ) {
                    // FillBounds stretches the painted image to the column's exact size without
                    // keeping its aspect ratio. SpaceBetween pushes the text group to the top and
                    // the buttons to the bottom whenever the column is taller than both.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .paint(painterResource(2131230959), contentScale = ContentScale.FillBounds)
                                .padding(vertical = 26.dp),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // target must be an EpisodePopupContent; its fields fill the title,
                            // the episode card and the message.
                            val popup = (target as PopupContent) as EpisodePopupContent
                            Text(
                                text = popup.title,
                                modifier = Modifier.padding(start = 41.5.dp, end = 41.5.dp),
                                style = popupTitleStyle,
                            )
                            // The card gets a DisplayEpisode built from the popup's id, title and
                            // thumbnail URL, with false as the last argument.
                            EpisodeCard(
                                DisplayEpisode(popup.episodeId, popup.episodeTitle, popup.thumbnailUrl, false),
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 62.5.dp, vertical = 5.dp),
                            )
                            Text(
                                text = popup.message,
                                modifier = Modifier.padding(start = 45.dp, end = 45.dp, bottom = 2.dp),
                                style = popupMessageStyle,
                            )
                        }
                        // spacedBy with Alignment.Bottom keeps the buttons 10dp apart and packs
                        // them against the bottom of this column.
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 30.dp)
                                    .padding(top = 10.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Bottom),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Both buttons share the same PopupViewModel. They differ only in the
                            // code (0 or 1) given to PopupButtonLambda and in the order of the two
                            // colours passed.
                            val viewModel = payload as PopupViewModel
                            FilledButton(
                                stringResource(2131951862),
                                Color.White,
                                Color(0xFFFF007A),
                                PopupButtonLambda(viewModel, 0),
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 2.dp)
                                    .height(40.dp),
                            )
                            FilledButton(
                                stringResource(2131951863),
                                Color(0xFFED2D81),
                                Color.White,
                                PopupButtonLambda(viewModel, 1),
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 2.dp)
                                    .height(40.dp),
                            )
                        }
                    }
                }
            }

            3 -> {
                // target is caller-supplied content with a ColumnScope receiver and payload is the
                // chip list. Neither generic cast is checked at runtime.
                val content = target as @Composable ColumnScope.() -> Unit
                // clip comes before background, so the translucent 0xFF1B1B1B at 80% alpha is
                // drawn with 12dp rounded corners.
                Column(
                    modifier =
                        Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color(0xFF1B1B1B).copy(alpha = 0.8f))
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The caller's content goes above the chips inside the same Column, so it can
                    // use ColumnScope modifiers such as align.
                    content()
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // Every chip has weight(1f), so chips share the row's width equally. For
                        // example, a 300dp row with 3 chips and two 6dp gaps gives (300 - 12) / 3
                        // = 96dp per chip. An empty list yields an empty row.
                        for (chip in payload as List<ColorChip>) {
                            // Clipping first keeps both the click ripple and the chip colour
                            // inside the rounded shape. Each chip gets its own ChipClickLambda
                            // built with code 28.
                            Box(
                                modifier =
                                    Modifier
                                        .clip(RoundedCornerShape(12.dp))
                                        .clickable(onClick = ChipClickLambda(chip, 28))
                                        .weight(1f)
                                        .background(chip.color),
                            ) {
                                // The label is centred in its chip. A lineHeight of 20.8sp is 1.3
                                // times the 16sp font size.
                                Text(
                                    text = chip.label,
                                    modifier =
                                        Modifier
                                            .padding(vertical = 10.dp)
                                            .align(Alignment.Center),
                                    style =
                                        TextStyle(
                                            color = Color(0xFFFFFFFF),
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = primaryFontFamily,
                                            textAlign = TextAlign.Center,
                                            lineHeight = 20.8.sp,
                                        ),
                                )
                            }
                        }
                    }
                }
            }

            4 -> {
                // The measurer is remembered across recompositions and also serves as a key for
                // the font size state below.
                val textMeasurer = rememberTextMeasurer()
                val text = target as String
                // Keyed on text and measurer, so new text resets the size to the value that
                // FontSizeStateLambda(24) creates. Being saveable, the value is restored after the
                // state is recreated.
                val fontSize = rememberSaveable(text, textMeasurer, init = FontSizeStateLambda(24))
                // The style is rebuilt only when intValue changes. coerceAtLeast(12) sets a floor:
                // a stored 10 renders at 12sp, while 20 stays 20sp.
                val textStyle =
                    remember(fontSize.intValue) {
                        appTypography.body.copy(
                            color = Color.White,
                            fontSize = fontSize.intValue.coerceAtLeast(12).sp,
                            fontWeight = FontWeight.Light,
                            shadow = Shadow(color = Color(0xFF7C16BC), blurRadius = 1.1f),
                        )
                    }
                // The text stays on one line and ends in an ellipsis when cut. The layout callback
                // holds the same fontSize state that keys the style, so any write to it there
                // rebuilds the style and lays the text out again.
                Text(
                    text = text,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    onTextLayout = DrawOptionTextLambda(text, fontSize, 0),
                    style = textStyle,
                )
                // Children of the Box are stacked in order, so the Image is drawn over the badge.
                // The badge's 14dp start padding lets the 24dp image cover its left end.
                Box {
                    // Only the end corners are rounded (29dp) and the start corners stay square,
                    // the side the image covers. The badge is 16dp tall and at least 20dp wide,
                    // with 12dp inner horizontal padding, and is centred vertically at the start.
                    Box(
                        modifier =
                            Modifier
                                .padding(start = 14.dp)
                                .background(
                                    Color(0xFF454445).copy(alpha = 0.5f),
                                    RoundedCornerShape(
                                        topStart = 0.dp,
                                        topEnd = 29.dp,
                                        bottomEnd = 29.dp,
                                        bottomStart = 0.dp,
                                    ),
                                ).padding(horizontal = 12.dp)
                                .widthIn(min = 20.dp)
                                .height(16.dp)
                                .align(Alignment.CenterStart),
                    ) {
                        // payload must be a MisaTraOption. Its drawCount is shown as plain decimal
                        // text.
                        Text(
                            text = (payload as MisaTraOption).drawCount.toString(),
                            modifier = Modifier.align(Alignment.Center),
                            style =
                                appTypography.body.copy(
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.ExtraLight,
                                    textAlign = TextAlign.Center,
                                ),
                        )
                    }
                    // aspectRatio(1f) after size(24.dp) keeps the image a 24dp square.
                    Image(
                        painter = painterResource(2131231088),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(24.dp)
                                .aspectRatio(1f),
                    )
                }
            }

            5 -> {
                // The sheet is a fixed 600dp tall. The rounded translucent background is drawn
                // before the 12dp top padding, and the clip applies only to the padded content
                // area.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(600.dp)
                            .background(Color(0xFF303030).copy(alpha = 0.8f), RoundedCornerShape(20.dp))
                            .padding(top = 12.dp)
                            .clip(RoundedCornerShape(20.dp)),
                ) {
                    // Title and close button share one Box, so the title stays centred across the
                    // full width whatever the button's size.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                    ) {
                        Text(
                            text = stringResource(2131952136),
                            modifier = Modifier.align(Alignment.Center),
                            style = appTypography.title.copy(color = Color.White, lineHeight = 19.8.sp),
                        )
                        // target is the close callback; it is called with no arguments on each
                        // tap.
                        val onClose = target as () -> Unit
                        IconButton(
                            onClick = { onClose() },
                            modifier = Modifier.align(Alignment.CenterEnd),
                            content = closeIcon,
                        )
                    }
                    // The heading row uses three widths: the first text is fixed at 54dp, the
                    // middle one takes the remaining width through weight, and the last keeps its
                    // natural width.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(Color(0xFF303030))
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = stringResource(2131952133),
                            modifier = Modifier.width(54.dp),
                            style = appTypography.body.copy(color = secondaryTextColor, fontSize = 13.sp),
                        )
                        Text(
                            text = stringResource(2131952134),
                            modifier =
                                Modifier
                                    .weight(1f)
                                    .padding(horizontal = 12.dp),
                            style = appTypography.body.copy(color = secondaryTextColor, fontSize = 13.sp),
                        )
                        Text(
                            text = stringResource(2131952135),
                            style = appTypography.body.copy(color = secondaryTextColor, fontSize = 13.sp),
                        )
                    }
                    // The rows come from RateRowsLambda built with the payload list and code 1.
                    // The LazyColumn has no weight, so it gets whatever height is left of the
                    // 600dp after the header and heading row.
                    LazyColumn(content = RateRowsLambda(payload as ImmutableList<*>, 1))
                }
            }

            6 -> {
                // target must be a ReaderBarState. payload is cast to ViewerViewModel only when
                // the action is visible.
                if ((target as ReaderBarState).isActionVisible) {
                    val viewModel = payload as ViewerViewModel
                    IconButton(
                        onClick = EpisodeLambda(viewModel, 1),
                        modifier = Modifier.padding(4.dp),
                        content = episodeActionIcon,
                    )
                } else {
                    // When hidden, an empty 40dp box holds the slot so the bar's layout does not
                    // collapse.
                    Box(Modifier.size(40.dp))
                }
            }

            7 -> {
                // Reading state.value during composition subscribes this branch, so a new user
                // name or image URL recomposes the header.
                val state = target as State<ProfileUiState>
                // payload must be a NavHostController; it goes to ProfileLambda with code 0 as the
                // header's click handler.
                ProfileHeader(
                    state.value.user.name,
                    state.value.user.imageUrl,
                    ProfileLambda(payload as NavHostController, 0),
                )
            }

            8 -> {
                // Here the roles are reversed from most branches: payload is the toggle state and
                // target is the LibraryViewModel.
                val ui = payload as State<ToggleState>
                val st: ToggleState = ui.value
                // Reading ui.value subscribes this branch, so flipping isOn swaps between the two
                // string resources on the next recomposition.
                val text =
                    if (st.isOn) {
                        stringResource(2131951914)
                    } else {
                        stringResource(2131951921)
                    }
                // padding comes before clickable, so the screen padding lies outside the tap area
                // and only the text itself responds.
                Text(
                    text = text,
                    modifier =
                        Modifier
                            .padding(horizontal = screenHorizontalPadding)
                            .clickable(onClick = LibraryLambda(target as LibraryViewModel, 3)),
                    style = appTypography.button.copy(color = Color.White),
                )
            }

            // target is the title string and payload the DetailViewModel. Navigation clicks go to
            // DetailLambda with code 16.
            9 ->
                AppTopBar(
                    title = BarTitle(target as String, null),
                    onNavigationClick = DetailLambda(payload as DetailViewModel, 16),
                )

            // PickerLambda takes code 4, the target function and the payload state, and becomes
            // the button's click action.
            10 ->
                CircleIconButton(
                    pickerIcon,
                    PickerLambda(4, target as Function1<*, *>, payload as MutableState<*>),
                )

            11 -> {
                // collectAsState with no initial value reads the flow's current value, so the
                // first frame already has real UI state.
                val activity = target as MainActivity
                val uiState = activity.viewModel.uiState.collectAsState()
                // Everything composed in this block can read the activity and its permission
                // requester through the two composition locals.
                CompositionLocalProvider(
                    LocalMainActivity provides activity,
                    LocalPermissionRequester provides activity.permissionRequester,
                ) {
                    // payload may be null; the nullable Intent is passed unchanged to
                    // RootContentLambda, along with the activity and the collected state.
                    RootContentLambda(activity, payload as Intent?, uiState)()
                }
                // RootEffects is composed after the provider block and outside it, so this block's
                // provided values do not reach it.
                activity.RootEffects()
            }

            12 ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // matchParentSize makes the image follow the Box's size without changing it.
                    // Crop fills that area, keeps the aspect ratio and cuts off whatever
                    // overflows.
                    Image(
                        painter = target as Painter,
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop,
                    )
                    // Only the exact string "1" adds the 300dp overlay at the top centre; null or
                    // any other value shows the background alone.
                    if ((payload as String?) == "1") {
                        Image(
                            painter = painterResource(2131231197),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .size(300.dp)
                                    .align(Alignment.TopCenter),
                        )
                    }
                }

            else -> {
                // Any kind not listed above lands here and renders a top bar with a fixed string
                // resource as its title.
                val title = BarTitle(stringResource(2131952277), null)
                // payload is a State holding a Number. Reading it subscribes this branch, and a
                // value of 0.5 gives a dark grey background at 50% alpha.
                val alpha = ((payload as State<*>).value as Number).toFloat()
                // background comes before the status bar padding, so the colour also fills the
                // area under the status bar. Navigation clicks go to NavLambda with code 8 and the
                // target function.
                AppTopBar(
                    modifier =
                        Modifier
                            .background(Color.DarkGray.copy(alpha = alpha))
                            .padding(top = statusBarPaddingValues().calculateTopPadding()),
                    title = title,
                    onNavigationClick = NavLambda(8, target as Function1<*, *>),
                )
            }
        }
    }
}
