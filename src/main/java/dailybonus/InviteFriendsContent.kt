/*
 * Renders the invite-friends screen: a top bar that fades in as the content scrolls, a scrolling
 * body that shows the invitation code, reward and rules, and a retry popup for a failed load. Two
 * DefaultState extensions pick the errors out of the base state. A failed action's error goes to
 * the alert and a failed load's to the popup. User actions reach the view model only as
 * InviteFriendsIntent values through onIntent, while copying and sharing happen locally through
 * the Android clipboard and share chooser. ActionCallback lets the alert and popup hosts close
 * themselves through that same intent path.
 */
package dailybonus

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alert.ErrorEvent
import app.events.DefaultState
import app.events.ServerErrorAction
import app.events.ServerErrorFetchState
import app.onboarding.action.CopyInvitationCodeAction
import app.onboarding.state.InviteFriendsScreenState
import app.ui.common.showToast
import com.prinovio.loki.R
import com.prinovio.loki.feature.event.intent.InviteFriendsIntent
import ui.colors.MaterialColors

/** The error of a failed action, shown as an alert over the screen. */
internal val DefaultState.alert: ErrorEvent?
    get() = (actionState as? ServerErrorAction)?.errorState

/** The error of a failed load, shown as a popup that offers to load again. */
internal val DefaultState.popup: ErrorEvent?
    get() = (fetchState as? ServerErrorFetchState)?.errorState

/**
 * Closes the invite-friends screen's alert (kind 0) or popup (kind 1) by sending the matching
 * intent.
 */
class ActionCallback(
    private val onIntent: (InviteFriendsIntent) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Only kind 0 sends DismissAlert; every other value, not just 1, falls through to
        // DismissPopup.
        when (kind) {
            0 -> onIntent(InviteFriendsIntent.DismissAlert)
            else -> onIntent(InviteFriendsIntent.DismissPopup)
        }
    }
}

/**
 * Title bar of the invite-friends screen with a back button. Its background fades in as the
 * content scrolls under it: [progress] 0 is clear, 1 fully coloured. [content] is the screen's
 * navigation callback, which the back press reaches through the activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InviteFriendsTopBar(content: (Any?) -> Unit, progress: Float) {
    // With no dispatcher owner in the composition, the back button does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The fraction is clamped here because TopBarProgress can return more than 1 once the scroll
    // passes the bar's height; for example, 1.4 becomes fully opaque instead of an invalid alpha.
    val barColor = Color(MaterialColors.primaryDeep.toULong()).copy(alpha = progress.coerceIn(0f, 1f))
    TopAppBar(
        title = {
            Text(
                text = stringResource(R.string.invite_code_title),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        },
        navigationIcon = {
            IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                // No content description is set, so accessibility services get no label for this
                // button.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = barColor),
    )
}

/**
 * The invite-friends content: the user's code (a tap copies it), the gems each invitation earns,
 * the rules, and a button that shares the invitation text.
 */
@Composable
fun InviteFriendsBody(
    padding: PaddingValues,
    scrollState: ScrollState,
    screenState: InviteFriendsScreenState,
    onIntent: (InviteFriendsIntent) -> Unit,
    context: Context,
) {
    // Both strings are read here, during composition, because stringResource is composable and
    // cannot be called inside the click lambdas below.
    val copiedText = stringResource(R.string.toast_copied)
    val shareTitle = stringResource(R.string.confirm_action1)
    // The scaffold padding is applied outside verticalScroll so it stays fixed, while the 20/24 dp
    // inner padding scrolls with the content.
    Column(
        modifier = Modifier
            .padding(padding)
            .verticalScroll(scrollState)
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Image(
                painter = painterResource(R.drawable.img_gem_badge),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
            )
            // rewardGems is shown as given, with no formatting of its own.
            Text(
                text = screenState.rewardGems,
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // Background and clickable come before the 18 dp vertical padding, so the whole padded box
        // is coloured and responds to taps.
        Text(
            text = screenState.invitationCode,
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
                .clickable {
                    // The view model is told first, then the code is copied and the toast shown;
                    // all three run on every tap.
                    onIntent(CopyInvitationCodeAction)
                    // A missing clipboard service would make this cast throw.
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip copies invitationCode, the shown text, while sharing below sends
                    // stringToCopy instead.
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", screenState.invitationCode))
                    showToast(context, copiedText)
                }
                .padding(vertical = 18.dp),
        )
        Text(
            text = screenState.invitationRules,
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 13.sp,
            lineHeight = 19.sp,
            modifier = Modifier.fillMaxWidth(),
        )
        // Sharing goes through the system chooser, titled with the same string as the button's
        // label, so the user picks the target app.
        Button(
            onClick = {
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, screenState.stringToCopy)
                context.startActivity(Intent.createChooser(send, shareTitle))
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = shareTitle)
        }
    }
}

/**
 * The popup shown when the invitation code could not be loaded; its button loads it again.
 */
@Composable
fun BasePopupContent(onIntent: (InviteFriendsIntent) -> Unit) {
    // The card uses the same base colour as the fully opaque top bar.
    Column(
        modifier = Modifier
            .background(Color(MaterialColors.primaryDeep.toULong()), RoundedCornerShape(16.dp))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.retry_heading),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = stringResource(R.string.login_network_error_body),
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        // The popup is dismissed before Refresh is sent, so the new load starts with no popup
        // pending.
        Button(
            onClick = {
                onIntent(InviteFriendsIntent.DismissPopup)
                onIntent(InviteFriendsIntent.Refresh)
            },
        ) {
            // The button reads only "ok", yet it triggers the reload described by the heading
            // above.
            Text(text = stringResource(R.string.ok))
        }
    }
}
