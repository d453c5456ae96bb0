/*
 * Turns events from three screens into either an activity finish or one NavigationCallback action,
 * with kind choosing the event family: 0 for MisaTraEvent, 1 for NavRouteEvent, and any other
 * value for SignUpAction. Each branch casts its argument first, so an argument of the wrong type
 * throws ClassCastException. A finish event closes the activity directly. Every other recognised
 * event becomes exactly one callback call, with its payload fields copied into the action. An
 * event that matches no branch throws NoWhenBranchMatchedException, and every handled event
 * returns Unit.
 */
package navigation2

import androidx.activity.ComponentActivity
import app.character.screen.ChatsFinish
import app.character.screen.ChatsOpenNewChat
import app.character.screen.ChatsShowStart
import app.character.screen.MoveToCharacterProfile
import app.character.screen.MoveToChatRoom
import app.character.screen.MoveToDeepLink
import app.character.screen.MoveToExternalUrl
import app.character.screen.MoveToGachaInventory
import app.character.screen.SignUpAction
import misatra.MisaTraEvent
import app.gacha.top.GachaFinish
import app.gacha.top.GachaOpenCollection
import app.gacha.top.GachaOpenHistory
import app.gacha.top.GachaOpenStore
import app.gacha.top.GachaShowResult
import app.gacha.top.ToMisaTra
import app.home3.NavigationCallback
import app.navigation5.FeedBack
import app.navigation5.FeedCloseDialog
import app.navigation5.FeedFinish
import app.navigation5.NavRouteEvent
import app.navigation5.NavigateDeepLink
import app.navigation5.ToCharacterProfile
import app.navigation5.ToChatRoom
import app.navigation5.ToGachaInventory

class ActivityResultHandler(
    val activity: ComponentActivity,
    val callback: NavigationCallback,
    val kind: Int
) : Function1<Any?, Any> {
    /**
     * The return type is Any only so the class fits Function1<Any?, Any>; every path that does not
     * throw returns Unit.
     */
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                val result = p as MisaTraEvent
                // Events with no data are compared with ==. Events that carry data are matched
                // with is so their fields can be read.
                if (result == GachaFinish) {
                    activity.finish()
                } else if (result == GachaShowResult) {
                    callback.invoke(ShowResult)
                } else if (result is ToMisaTra) {
                    // The third ShowMisaTra argument is always false from this handler.
                    callback.invoke(
                        ShowMisaTra(
                            result.gachaResult,
                            result.drawOption,
                            false
                        )
                    )
                } else if (result == GachaOpenStore) {
                    callback.invoke(home.OpenElraLin)
                } else if (result == GachaOpenCollection) {
                    callback.invoke(home.OpenGachaCollection)
                } else {
                    // Once the earlier checks fail, GachaOpenHistory is the only accepted value
                    // left. Anything else counts as an unmatched event.
                    if (result != GachaOpenHistory) {
                        throw NoWhenBranchMatchedException()
                    }
                    callback.invoke(OpenGachaHistory)
                }
                return Unit
            }
            1 -> {
                // In the feed family, FeedFinish is the only event that finishes the activity; the
                // rest go to the callback.
                val result = p as NavRouteEvent
                if (result == FeedFinish) {
                    activity.finish()
                } else if (result is ToCharacterProfile) {
                    callback.invoke(CharacterProfileAction(result.characterId))
                } else if (result == FeedCloseDialog) {
                    callback.invoke(ShowCloseDialog)
                } else if (result is ToChatRoom) {
                    // ChatRoomAction gets false as its second argument here, in the chats branch
                    // and in NavHostContentBuilder.
                    callback.invoke(ChatRoomAction(result.chatRoomId, false))
                } else if (result == FeedBack) {
                    callback.invoke(ShowBack)
                } else if (result is ToGachaInventory) {
                    callback.invoke(GachaInventoryAction(result.characterId))
                } else {
                    // NavigateDeepLink is the last accepted feed event; any other NavRouteEvent
                    // throws.
                    if (result !is NavigateDeepLink) {
                        throw NoWhenBranchMatchedException()
                    }
                    callback.invoke(DeepLinkAction(result.deepLink))
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so an unexpected kind is read as a chats
                // event.
                val result = p as SignUpAction
                if (result == ChatsFinish) {
                    activity.finish()
                } else if (result is MoveToChatRoom) {
                    callback.invoke(ChatRoomAction(result.chatRoomId, false))
                } else if (result is MoveToCharacterProfile) {
                    callback.invoke(CharacterProfileAction(result.characterId))
                } else if (result == ChatsOpenNewChat) {
                    callback.invoke(OpenNewChat)
                } else if (result == ChatsShowStart) {
                    callback.invoke(ShowStart)
                } else if (result == app.screen.OpenChatRoomListSearch) {
                    callback.invoke(home.OpenChatRoomListSearch)
                } else if (result is MoveToGachaInventory) {
                    callback.invoke(GachaInventoryAction(result.characterId))
                } else if (result is MoveToDeepLink) {
                    // MoveToDeepLink stores its link in uri, and DeepLinkAction receives that
                    // value.
                    callback.invoke(DeepLinkAction(result.uri))
                } else {
                    // MoveToExternalUrl is the last accepted chats event; any other SignUpAction
                    // throws.
                    if (result !is MoveToExternalUrl) {
                        throw NoWhenBranchMatchedException()
                    }
                    callback.invoke(ExternalUrlAction(result.url))
                }
                return Unit
            }
        }
    }
}
