/*
 * Dispatches one action to a handler chosen by kind, and what each untyped constructor slot holds
 * depends on that kind. Kinds 0 and 1 read the argument as a ChatAction on a chat room row. Any
 * other kind reads it as a SettingsItem and routes it to the licenses screen, a settings view
 * model, a rewarded ad or a SignUpLambda.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.navigation.NavResultHandler2
import app.chat.ui.ChatAction
import app.chat.ui.ChatActionDismiss
import app.chat.ui.ChatActionOther
import app.settings.DevRewardTestAdsPlayItem
import app.settings.DevAnalyticsEventItem
import app.settings.DevSocketHealthCheckItem
import app.settings.LicenseItem
import app.settings.SettingsItem
import app.avatar.state.ChatRoomSearchedItemState
import app.home2.SettingsStore
import app.loader.SignUpLambda
import kotlinx.coroutines.launch

class MenuActionHandler(
    private val kind: Int,
    private val context: Any?,
    private val scrollState: Any?,
    private val item: Any?,
    private val onAction: Any?
) : (Any) -> Unit {
    /**
     * Every branch casts its slots and argument unchecked, so a slot holding the wrong type for
     * the chosen kind throws ClassCastException here rather than being ignored.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val action = p1 as ChatAction
                // For chat kinds the row's item is held in scrollState, while the item property
                // carries the FocusManager, which is why the latter is reached as this.item below.
                val item = scrollState as ChatRoomSearchedItemState
                // This when is a statement, so an action matching neither branch does nothing.
                when (action) {
                    ChatActionDismiss -> {
                        (context as NavResultHandler2).invoke(NavigationAction(item.characterId))
                    }

                    is ChatActionOther -> {
                        (this.item as androidx.compose.ui.focus.FocusManager).clearFocus(true)
                        (onAction as MutableState<ChatRoomSearchedItemState?>).value = item
                    }
                }
            }

            1 -> {
                val action = p1 as ChatAction
                val item = scrollState as ChatRoomSearchedItemState
                when (action) {
                    ChatActionDismiss -> {
                        (context as NavResultHandler2).invoke(NavigationAction(item.characterId))
                    }

                    ChatActionOther -> {
                        (this.item as androidx.compose.ui.focus.FocusManager).clearFocus(true)
                        (onAction as MutableState<ChatRoomSearchedItemState?>).value = item
                    }
                }
            }

            else -> {
                // For settings kinds context must be an Android Context, scrollState a
                // SettingsStore, item a ComponentActivity and onAction a SignUpLambda.
                val item1 = p1 as SettingsItem
                if (item1 is LicenseItem) {
                    val ctx = context as android.content.Context
                    val intent = android.content.Intent(
                        ctx,
                        com.google.android.gms.oss.licenses.OssLicensesMenuActivity::class.java
                    )
                    ctx.startActivity(intent)
                } else if (item1 is DevSocketHealthCheckItem) {
                    // Dev items run in the view model's scope, so the work is cancelled once that
                    // view model is cleared.
                    val viewModel = scrollState as SettingsStore
                    viewModel
                        .viewModelScope
                        .launch {
                            viewModel.onDevItemClick(item1)
                        }
                } else if (item1 is DevRewardTestAdsPlayItem) {
                    val viewModel = scrollState as SettingsStore
                    val adWrapper = viewModel.rewardAdWrapper
                    adWrapper.showRewardedAd(
                        item as androidx.activity.ComponentActivity,
                        "ca-app-pub-0000000000000000/0000000000",
                        "",
                        "daily_reward"
                    ) {
                        viewModel.onRewardAdClosed()
                    }
                } else if (item1 is DevAnalyticsEventItem) {
                    val viewModel = scrollState as SettingsStore
                    viewModel
                        .viewModelScope
                        .launch {
                            viewModel.onDevItemClick(item1)
                        }
                } else {
                    (onAction as SignUpLambda).invoke(item1)
                }
            }
        }
    }
}
