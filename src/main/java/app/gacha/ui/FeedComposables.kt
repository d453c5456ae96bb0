/*
 * Renders one of several content variants from a single Function3 implementation, where kind picks
 * the variant and data carries the payload it needs. Each branch casts data to the type it
 * expects, so pairing a kind with a payload of another type throws ClassCastException when
 * invoked. Kinds 6, 9, 10 and 14 and the fallback branch also cast p1 to an Action and react only
 * to particular events; p2 and p3 are never read. The composable branches call remember and
 * Compose UI functions, so those must run inside composition.
 */
package app.gacha.ui

import android.content.Context
import android.content.res.Configuration
import app.actions.ButtonAction
import app.alarm.tts.ViewModelFunctionRef
import alarm.preview.AlarmPreviewScreenState
import app.alarmui.AlarmRepeatSummary
import app.alarmui.ShowAlarmTime
import app.buttons.ButtonState
import app.cache.ActionState
import app.components.DialogButton
import app.dialogs.ProfileActions
import app.dispatch.DispatchActions
import app.event.Click
import app.events.Action
import app.elralin.ElraLinTarget
import app.handlers.NavClickActions
import app.home4.HomeViewModel
import app.homeactions.HomeClickActions
import app.homeui.HomeComposableSingletons
import app.onboarding.nav.InviteNavResultHandler
import app.inviteactions.InviteClickActions
import app.inviteui.InviteItem
import app.navigation.NavResultHandler
import app.navigation.NavResultHandler2
import app.navigation4.NavTarget
import app.onboarding.TabAsset
import color.AppColors
import app.profile.ActionDispatcher
import app.profile2.CharacterProfileViewModel
import app.purchase.PurchaseAction
import app.sheet.ModalContent
import app.state2.ErrorState
import app.state2.FailureEvent
import app.state2.SuccessEvent
import app.theme.AppDimens
import app.theme.AppTypography
import app.ui.ActionItem
import app.ui.throttledClickable
import app.util.showToast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.prinovio.loki.domain.contents.model.Post

/**
 * Shared content lambdas; [kind] selects which content is rendered for [data].
 */
class FeedComposables(val data: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The suppression covers the cast of data to a composable function type in kind 8, which
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val config = data as Configuration
                // The top gap is a fifth of the screen height in dp; an 800 dp tall screen gives a
                // 160 dp spacer.
                Spacer(Modifier.height((config.screenHeightDp.toFloat() / 5).dp))
            }
            1 -> {
                val navResult = data as NavResultHandler
                // Keyed on navResult, so the same NavClickActions instance survives recomposition
                // and is rebuilt only when a different handler arrives.
                val onClick = remember(navResult) { NavClickActions(navResult, 0) }
                ActionItem(onClick)
            }
            2 -> {
                val state = data as PagerState
                // The first string is used only on the last page, where currentPage equals
                // TabAsset.entries.size - 1. With three entries, page 2 picks it and pages 0 and 1
                // get the other.
                Text(
                    text = stringResource(
                        if (state.currentPage == TabAsset.entries.size - 1) 2131951912 else 2131951954
                    ),
                    style = AppTypography.textButtonStyle.copy(color = Color.White)
                )
            }
            3 -> {
                val post = data as Post
                Box {
                    // post.media must not be empty, because first() throws NoSuchElementException
                    // on an empty list. The first item's preview fills the box, cropped, with a
                    // placeholder drawable while it loads and a crossfade when it arrives.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .crossfade(true)
                            .placeholder(2131231230)
                            .data(post.media.first().previewUrl)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // Badge shown when the post holds more than one media item
                    if (post.media.size >= 2) {
                        // The badge is pinned to the image's top-end corner and inset by the icon
                        // padding.
                        Box(
                            Modifier.padding(AppDimens.iconPadding).size(24.dp).align(Alignment.TopEnd)
                        ) {
                            Icon(
                                painter = painterResource(2131231141),
                                contentDescription = null,
                                tint = AppColors.badgeTint
                            )
                        }
                    }
                }
            }
            4 -> {
                val buttonState = data as ButtonState
                // A null text renders as an empty label instead of failing.
                Text(text = buttonState.text ?: "", style = AppTypography.buttonStyle)
            }
            5 -> {
                val modifier = data as Modifier
                // This is a full-size overlay built on the caller's modifier. It dims whatever
                // lies beneath with 70% opaque dark gray and centers the spinner and the two
                // messages.
                Box(
                    modifier.fillMaxSize().background(Color.DarkGray.copy(alpha = 0.7f), RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The test tag lets UI tests locate the spinner.
                        CircularProgressIndicator(
                            modifier = Modifier.width(40.dp).height(40.dp).testTag("loadingWheel"),
                            color = Color.White
                        )
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = stringResource(2131952261),
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W500
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = stringResource(2131952260),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W200,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            6 -> {
                val event = p1 as Action
                // Nothing is drawn for any other event. On Click, the view model's title is
                // cleared during composition before the button is emitted, and the button's click
                // goes to ProfileActions built with 4.
                if (event == Click) {
                    val viewModel = data as CharacterProfileViewModel
                    viewModel.setTitle(null)
                    DialogButton(text = stringResource(2131951942), onClick = ProfileActions(viewModel, 4))
                }
            }
            7 -> {
                // The function reference payload is handed straight to ModalContent.
                ModalContent(data as ViewModelFunctionRef)
            }
            // Here data holds a composable lambda, which is called directly as this variant's
            // content.
            8 -> {
                (data as @Composable () -> Unit)()
            }
            9 -> {
                val event = p1 as Action
                // Only an ErrorState reacts here. The shared ActionState success flag is set to
                // true first, and then the handler is invoked with NavTarget; other events are
                // ignored.
                if (event is ErrorState) {
                    ActionState.setSuccess(true)
                    (data as NavResultHandler2).invoke(NavTarget)
                }
            }
            10 -> {
                val event = p1 as Action
                val context = data as Context
                // Success and failure events each show their own fixed toast, and any other event
                // shows nothing.
                if (event is SuccessEvent) {
                    showToast(context, "\ub9ac\uc6cc\ub4dc \uc131\uacf5")
                } else if (event is FailureEvent) {
                    showToast(context, "\ub9ac\uc6cc\ub4dc \uc2e4\ud328")
                }
            }
            11 -> {
                val state = data as AlarmPreviewScreenState
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Without alarm data the Column is still emitted but stays empty. Otherwise
                    // the alarm time and the repeat summary are stacked and centered.
                    if (state.alarmData != null) {
                        val alarmData = state.alarmData
                        ShowAlarmTime(alarmData)
                        AlarmRepeatSummary(alarmData)
                    }
                }
            }
            12 -> {
                val viewModel = data as HomeViewModel
                // The button sits at the start edge, vertically centered, through BoxScopeInstance
                // alignment. Its content is a shared singleton lambda, and a click goes to
                // HomeClickActions built with 8.
                IconButton(
                    onClick = HomeClickActions(viewModel, 8),
                    modifier = with(BoxScopeInstance) { Modifier.align(Alignment.CenterStart) },
                    content = HomeComposableSingletons.buttonContent
                )
            }
            13 -> {
                val navResult = data as InviteNavResultHandler
                // As in kind 1, the click handler is remembered per handler. It is attached
                // through throttledClickable after the 16 dp bottom padding.
                val onClick = remember(navResult) { InviteClickActions(navResult, 1) }
                InviteItem(Modifier.padding(bottom = 16.dp).throttledClickable(onClick = onClick))
            }
            14 -> {
                val event = p1 as Action
                // Only ButtonAction draws the dialog button, which is padded clear of the
                // navigation bar. Its click handler is remembered per dispatcher.
                if (event == ButtonAction) {
                    val dispatcher = data as ActionDispatcher
                    val onClick = remember(dispatcher) { DispatchActions(dispatcher, 2) }
                    DialogButton(
                        text = stringResource(2131952263),
                        modifier = Modifier.navigationBarsPadding(),
                        onClick = onClick
                    )
                }
            }
            else -> {
                // Any kind outside 0 to 14 lands here. A PurchaseAction invokes the handler with
                // ElraLinTarget, and any other event does nothing.
                val event = p1 as Action
                if (event is PurchaseAction) {
                    (data as NavResultHandler2).invoke(ElraLinTarget)
                }
            }
        }
        // Every branch ends here with Unit, since the Function3 signature needs a return value.
        return Unit
    }
}
