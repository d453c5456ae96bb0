/*
 * Routes UI callbacks for several screens through one Function1 whose behavior is fixed at
 * construction by branch: chat-room actions, post-feed actions, building an episode WebView, and
 * picking and playing a random alarm voice line. Each constructor stores its arguments into six
 * untyped captured slots plus one MutableState, and invoke casts those slots back to the types its
 * branch expects. The argument order at construction must therefore match the casts in the
 * matching branch. Branches act through analytics events, navigation handlers, coroutines on a
 * view model scope or writes to state, and return Unit; only the WebView branch returns something
 * else, the created view.
 */
package app.ui2

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmTtsLocale
import app.alarm.AlarmTtsPresetRegistry
import app.alarm.AlarmTtsPresetStore
import app.alarm.PresetMetadata
import app.alarm.tts.AlarmTtsSource
import app.analytics.event.ClickChatRoomScenarioChatStart
import app.analytics.event.ClickDmOnPost
import app.analytics.event.ClickPostDescriptionHide
import app.analytics.event.ClickPostDescriptionSeeMore
import app.analytics.event.LikePost
import app.analytics.event.SavePostEvent
import app.analytics.event.ViewPost
import app.analytics2.TrackingManager
import com.prinovio.loki.domain.contents.model.Character
import app.avatar.state.ChatRoomScreenState
import app.chat.ChatItem
import app.chat.ScenarioTriggerMessage
import app.chat.ui.DeleteMessage
import app.chat.ui.ResendMessage
import app.chat3.ChatFailureHandler
import app.chat3.ChatRoomEnterer
import app.chat3.ChatRoomLeaver
import app.chat3.ChatRoomViewModel
import app.chat3.ChatRoomViewModel3
import app.chat3.PlayAudioSuspend
import app.content.BookmarkAction
import app.content.DislikeAction
import app.content.FirstDialogCoroutine
import app.content.LikePostCoroutine
import app.content.LoadTtsUrlCoroutine
import app.content.PostFeedViewModel
import app.content.ReloadCoroutine
import app.content.SubmitPostCaptionCoroutine
import app.content.UnbookmarkAction
import app.download.AudioPlayer
import app.episode.EpisodeQueryParams
import app.event2.EventType
import app.events.LikeEvent
import app.feed.ActionKind
import app.feed.PostItemUiState
import app.gacha.GachaActionLambda
import app.navigation2.ResultNavigationHandler
import app.posts.viewmodel.ToCharacterProfile
import app.ui.MoveToImageViewer
import app.ui.MoveToPost
import app.episode3.PlayEpisode
import app.ui.compose2.ScreenLambda
import useraction.UserAction
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.model.TtsProduct
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.feature.core.preference.AppPreference
import kotlinx.coroutines.launch
import kotlin.random.Random
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as MutableState2
import subscription.SubscriptionStatus
import useraction.BackClick
import useraction.CharacterMessageClick
import useraction.EpisodeClick
import useraction.EvaluationClick
import useraction.ImageClick
import useraction.PlayTTS
import useraction.PostClick
import useraction.RegenerationClick
import useraction.UserActionClick
import webview.EpisodeDataRefreshJsInterface
import webview.EpisodeJsInterface
import webview.EpisodeWebChromeClient
import webview.EpisodeWebViewClient

// Several unrelated callbacks share this class; `branch` selects which one runs.
class CallbackDispatcher : Function1<Any?, Any?> {
    /**
     * Selects the path in invoke: 0 for chat-room actions, 1 for post-feed actions, 2 for building
     * the episode WebView, and any other value, such as the 3 set by the alarm constructor, for
     * the TTS pick-and-play path.
     */
    val branch: Int
    /**
     * The captured slots carry no type of their own, and their meaning depends on branch:
     * captured0 is the ChatRoomScreenState in branch 0, the PostItemUiState in branch 1, the page
     * URL in branch 2 and the AudioPlayer otherwise.
     */
    val captured0: Any?
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val state: MutableState<Any?>
    val captured4: Any?
    val captured5: Any?

    constructor(
        captured0: Any?,
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        state: MutableState<Any?>,
        captured4: MutableState2<*>,
        captured5: MutableState2<*>,
        branch: Int,
    ) {
        // Used for branches 0 and 1, where the caller supplies branch; branch 1 casts captured4
        // and captured5 to MutableState and writes to them, so callers for that branch must pass
        // mutable instances.
        this.branch = branch
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.state = state
        this.captured4 = captured4
        this.captured5 = captured5
    }

    /**
     * Builds the WebView callback, branch 2; state is the third parameter but has its own field,
     * so the chrome-client function stored in captured2 is the fourth argument, and invoke relies
     * on exactly this mapping.
     */
    constructor(
        captured0: String,
        captured1: Function1<Any?, Any?>,
        state: MutableState<Any?>,
        captured2: Function1<Any?, Any?>,
        captured3: MutableState<Any?>,
        captured4: Function1<Any?, Any?>,
        captured5: MutableState<Any?>,
    ) {
        this.branch = 2
        this.captured0 = captured0
        this.captured1 = captured1
        this.state = state
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
        this.captured5 = captured5
    }

    /**
     * Builds the alarm voice callback, branch 3: captured2 supplies the candidate TtsProduct list
     * on each call, state holds the last chosen product, captured3 holds the locale used to find a
     * preset, captured4 is the Context for raw resource playback, and captured5 is the identifier
     * passed to the native motion call.
     */
    constructor(
        captured0: AudioPlayer,
        captured1: AlarmTtsSource,
        captured2: Function0<Any?>,
        state: MutableState<Any?>,
        captured3: MutableState2<*>,
        captured4: Context,
        captured5: String,
    ) {
        this.branch = 3
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
        this.state = state
        this.captured3 = captured3
        this.captured4 = captured4
        this.captured5 = captured5
    }

    /**
     * Returns Unit for every branch except 2, where the new WebView is the result.
     */
    override operator fun invoke(input: Any?): Any? {
        var result: Any? = Unit
        when (this.branch) {
            0 -> {
                val chatAction: Any? = input
                // These casts throw ClassCastException when the slots were filled for a different
                // branch.
                val screenState: ChatRoomScreenState = this.captured0 as ChatRoomScreenState
                val navigationHandler: ResultNavigationHandler = this.captured1 as ResultNavigationHandler
                val viewModel: ChatRoomViewModel = this.captured2 as ChatRoomViewModel
                val userInfo: MutableState2<*> = this.captured3 as MutableState2<*>
                val hasRecentMessage: MutableState2<*> = this.captured4 as MutableState2<*>
                val imageChats: MutableState2<*> = this.captured5 as MutableState2<*>
                // The chat action is tested against each action type in turn; an input matching
                // none of the tested types reaches the final throw.
                val isPostClick: Boolean = (chatAction is PostClick)
                val character: Character? = screenState.character
                if (isPostClick) {
                    // Post clicks are dropped, with no tracking and no navigation, while the
                    // screen has no character loaded.
                    if (character != null) {
                        val postId: String = (chatAction as PostClick).postId
                        TrackingManager.dispatchEvent(
                            ViewPost(
                                postId,
                                character.id,
                                character.name,
                            ),
                            null,
                        )
                        navigationHandler.invoke(MoveToPost(postId))
                    }
                } else {
                    val chatRoomId: String? = screenState.chatRoomId
                    val isEpisodeClick: Boolean = (chatAction is EpisodeClick)
                    if (isEpisodeClick) {
                        val episode: Episode = (chatAction as EpisodeClick).episode
                        // User fields are read from the current userInfo value each time; a null
                        // user yields null nickname, profile and locale, and these nulls still go
                        // into EpisodeQueryParams.
                        val user: User? = userInfo.value as User?
                        val nickname: String? = user?.nickname
                        val user1: User? = userInfo.value as User?
                        val userProfile: String? = user1?.profile
                        val user2: User? = userInfo.value as User?
                        val characterLocale: CharacterLocale? = user2?.characterLocale
                        val episodeQueryParams: EpisodeQueryParams =
                            EpisodeQueryParams(nickname, chatRoomId, userProfile, characterLocale)
                        navigationHandler.invoke(PlayEpisode(episode, chatRoomId, episodeQueryParams))
                    } else {
                        val isCharacterMessageClick: Boolean = (chatAction is CharacterMessageClick)
                        if (isCharacterMessageClick) {
                            val message: ChatItem = (chatAction as CharacterMessageClick).message
                            // Scenario triggers, like post clicks, need a loaded character;
                            // without one the click does nothing.
                            if (message is ScenarioTriggerMessage) {
                                if (character != null) {
                                    TrackingManager.dispatchEvent(
                                        ClickChatRoomScenarioChatStart(
                                            message.messageId,
                                            chatRoomId,
                                            character.id,
                                            character.name,
                                        ),
                                        null,
                                    )
                                    val chatId: String? = message.messageId
                                    // Launched on the view model scope, so the work is cancelled
                                    // when the view model is cleared.
                                    viewModel.viewModelScope.launch(
                                        block = ChatFailureHandler(viewModel, chatId, null),
                                    )
                                }
                            } else {
                                // Blurred messages trigger a history reload instead of opening the
                                // message; every other origin type, including null, puts the
                                // message into state with a null rating.
                                val originType: Chat.OriginType? = message.originType
                                if (originType == Chat.OriginType.BLUR) {
                                    viewModel.loadChatHistory()
                                } else {
                                    this.state.value = Pair(message, null)
                                }
                            }
                        } else {
                            val isRegeneration: Boolean = (chatAction is RegenerationClick)
                            if (isRegeneration) {
                                val chatId: String? = (chatAction as RegenerationClick).chatId
                                viewModel.viewModelScope.launch(
                                    block = ChatRoomEnterer(viewModel, chatId, null),
                                )
                            } else {
                                val isEvaluation: Boolean = (chatAction is EvaluationClick)
                                if (isEvaluation) {
                                    val integer: Int? = (chatAction as EvaluationClick).rate
                                    val message: ChatItem = chatAction.message
                                    // Shares the state slot with character message clicks; here
                                    // the second element carries the rate, which those clicks
                                    // leave null.
                                    this.state.value = Pair(message, integer)
                                } else {
                                    val isUserActionClick: Boolean = (chatAction is UserActionClick)
                                    if (isUserActionClick) {
                                        val action: UserAction = (chatAction as UserActionClick).action
                                        // Only DeleteMessage and ResendMessage are handled; any
                                        // other UserAction throws NoWhenBranchMatchedException.
                                        if (action is DeleteMessage) {
                                            val chatId: String? = action.chatId
                                            viewModel.viewModelScope.launch(
                                                block = ChatRoomLeaver(viewModel, chatId, null),
                                            )
                                        } else if (action is ResendMessage) {
                                            val chatId: String? = action.chatId
                                            viewModel.viewModelScope.launch(
                                                block = ChatRoomLeaver(viewModel, chatId, null),
                                            )
                                            // launch returns at once, so sendMessage runs without
                                            // waiting for the launched coroutine to finish.
                                            ChatRoomViewModel3.sendMessage(viewModel, action.message)
                                        } else {
                                            throw NoWhenBranchMatchedException()
                                        }
                                    } else {
                                        val isPlayTTS: Boolean = (chatAction is PlayTTS)
                                        if (isPlayTTS) {
                                            val chatId: String? = (chatAction as PlayTTS).chatId
                                            viewModel.viewModelScope.launch(
                                                block = PlayAudioSuspend(viewModel, chatId, null),
                                            )
                                        } else {
                                            // BackClick is compared with == rather than is, so it
                                            // is matched as a single object value.
                                            val isBackClick: Boolean = (chatAction == BackClick)
                                            if (isBackClick) {
                                                // The flag is cleared only while it is true, which
                                                // skips a redundant update; the state must hold a
                                                // non-null Boolean or the cast fails.
                                                if (hasRecentMessage.value as Boolean) {
                                                    val newValue: Boolean = false
                                                    viewModel.hasRecentMessageFlow.updateState(null, newValue)
                                                }
                                            } else {
                                                val isImageClick: Boolean = (chatAction is ImageClick)
                                                if (isImageClick) {
                                                    val list: List<String?> = imageChats.value as List<String?>
                                                    // indexOf gives -1 when the clicked URL is not in
                                                    // the list, and that -1 reaches the viewer
                                                    // unchanged; for a list [a, b, c] and a click on b
                                                    // the viewer opens at index 1.
                                                    val indexOf: Int = list.indexOf((chatAction as ImageClick).imageUrl)
                                                    // The list is read from imageChats a second time
                                                    // rather than reusing list; both reads happen within
                                                    // the same call.
                                                    val list2: List<String?> = imageChats.value as List<String?>
                                                    navigationHandler.invoke(MoveToImageViewer(indexOf, list2))
                                                } else {
                                                    throw NoWhenBranchMatchedException()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // ActionKind is matched by ordinal, so the numbers below follow the enum
                // declaration order, and reordering its entries changes which action runs.
                val action: ActionKind = input as ActionKind
                val postItem: PostItemUiState = this.captured0 as PostItemUiState
                val onNavigate: Function1<Any?, Any?> = this.captured3 as Function1<Any?, Any?>
                val context: Context = this.captured2 as Context
                val showFollowDialog: MutableState<Any?> = this.captured4 as MutableState<Any?>
                val showUnfollowDialog: MutableState<Any?> = this.captured5 as MutableState<Any?>
                val ordinal: Int = action.ordinal
                val viewModel: PostFeedViewModel = this.captured1 as PostFeedViewModel
                val characterName: String = postItem.characterName
                val characterId: String = postItem.characterId
                val postId: String = postItem.postId
                // Ordinals with no case here, such as 8 or anything above 13, fall to the empty
                // else and do nothing.
                when (ordinal) {
                    0 -> {
                        TrackingManager.dispatchEvent(
                            LikePost(
                                postId = postId,
                                characterId = characterId,
                                characterName = characterName,
                            ),
                            null,
                        )
                        // The like is tracked before the coroutine is launched, so the event is
                        // recorded whatever the request's outcome.
                        viewModel.viewModelScope.launch(
                            block = LikePostCoroutine(viewModel, postId, null),
                        )
                    }
                    1 -> {
                        viewModel.viewModelScope.launch(
                            block = DislikeAction(viewModel, postId, null),
                        )
                    }
                    2 -> {
                        // No tracking and no coroutine here; the only effect is storing the post
                        // and character identity in state.
                        this.state.value = PostCommentState(postId, characterId, characterName)
                    }
                    3 -> {
                        TrackingManager.dispatchEvent(
                            SavePostEvent(
                                postId = postId,
                                characterId = characterId,
                                characterName = characterName,
                            ),
                            null,
                        )
                        viewModel.viewModelScope.launch(
                            block = BookmarkAction(viewModel, postId, null),
                        )
                    }
                    4 -> {
                        viewModel.viewModelScope.launch(
                            block = UnbookmarkAction(viewModel, postId, null),
                        )
                    }
                    5 -> {
                        // Ordinals 5 and 7 both navigate to the same character profile through
                        // onNavigate.
                        onNavigate.invoke(ToCharacterProfile(characterId))
                    }
                    6 -> {
                        // Follow status picks the dialog: an unfollowed character fills the follow
                        // dialog with a Triple that includes the post id, while a followed one
                        // fills the unfollow dialog with only the character id and name.
                        if (!postItem.characterFollowed) {
                            showFollowDialog.value = Triple(characterId, characterName, postId)
                        } else {
                            showUnfollowDialog.value = Pair(characterId, characterName)
                        }
                    }
                    7 -> {
                        onNavigate.invoke(ToCharacterProfile(characterId))
                    }
                    9 -> {
                        // The subscription event type is set to POST first, then the click is
                        // tracked, the caption coroutine launched and LikeEvent sent, in that
                        // order.
                        SubscriptionStatus.instance.setEventType(EventType.POST)
                        TrackingManager.dispatchEvent(ClickDmOnPost(postId, characterId, characterName), null)
                        viewModel.viewModelScope.launch(
                            block = SubmitPostCaptionCoroutine(viewModel, postId, null),
                        )
                        viewModel.sendEvent(LikeEvent)
                    }
                    10 -> {
                        TrackingManager.dispatchEvent(ClickPostDescriptionHide(postId, characterId, characterName), null)
                    }
                    11 -> {
                        TrackingManager.dispatchEvent(ClickPostDescriptionSeeMore(postId, characterId, characterName), null)
                    }
                    12 -> {
                        // AppPreference is built from the Context at each use; the first-time
                        // dialog coroutine is launched only while isDialogShown is false, and the
                        // flag is set true right after the launch call, so later clicks skip it
                        // even if that coroutine has not run yet.
                        if (!AppPreference(context).isDialogShown) {
                            viewModel.viewModelScope.launch(
                                block = FirstDialogCoroutine(viewModel, null),
                            )
                            val appPreference: AppPreference = AppPreference(context)
                            appPreference.isDialogShown = true
                        }
                        // The TTS URL load runs on every call, whether or not the first-time
                        // dialog was launched.
                        viewModel.viewModelScope.launch(
                            block = LoadTtsUrlCoroutine(viewModel, postId, null),
                        )
                    }
                    13 -> {
                        viewModel.viewModelScope.launch(
                            block = ReloadCoroutine(viewModel, null),
                        )
                    }
                    else -> {}
                }
            }
            // Here the input is the Context used to create the WebView, not a user action.
            2 -> {
                val context: Context = input as Context
                val url: String = this.captured0 as String
                val lastData: MutableState<Any?> = this.captured3 as MutableState<Any?>
                val onEpisodeFinished: Function1<Any?, Any?> = this.captured4 as Function1<Any?, Any?>
                val episodePlaying: MutableState<Any?> = this.captured5 as MutableState<Any?>
                val view: WebView = WebView(context)
                result = view
                // The black background is set before any page content loads.
                view.setBackgroundColor(android.graphics.Color.parseColor("#FF000000"))
                val settings: android.webkit.WebSettings = view.getSettings()
                settings.setJavaScriptEnabled(true)
                val settings2: android.webkit.WebSettings = view.getSettings()
                // Appends a token to the default user agent; for example "Mozilla/5.0 ..." becomes
                // "Mozilla/5.0 ... webview".
                settings2.setUserAgentString("${settings2.getUserAgentString()} webview")
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills its parent in both
                // width and height.
                view.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                val pageClient: Function1<Any?, Any?> = this.captured1 as Function1<Any?, Any?>
                // The WebViewClient and the episode JS interface below both receive this.state, so
                // page callbacks and script calls update the same state.
                view.setWebViewClient(EpisodeWebViewClient(pageClient, this.state))
                val chromeClient: Function1<Any?, Any?> = this.captured2 as Function1<Any?, Any?>
                view.setWebChromeClient(EpisodeWebChromeClient(chromeClient, lastData))
                // Both clients are attached before loadUrl, so callbacks from the first load reach
                // them.
                view.loadUrl(url)
                val screenLambda: ScreenLambda = ScreenLambda(onEpisodeFinished, episodePlaying, this.state, 11)
                // Page scripts reach these objects under the names EpisodeInterface and
                // EpisodeDataRefreshInterface; the first is wired to onEpisodeFinished,
                // episodePlaying and state, and the second to lastData.
                view.addJavascriptInterface(EpisodeJsInterface(screenLambda), "EpisodeInterface")
                val gachaLambda: GachaActionLambda = GachaActionLambda(lastData, 1)
                view.addJavascriptInterface(EpisodeDataRefreshJsInterface(gachaLambda), "EpisodeDataRefreshInterface")
            }
            else -> {
                val audioPlayer: AudioPlayer = this.captured0 as AudioPlayer
                // reset runs first on every call, even when no product is chosen afterward.
                audioPlayer.reset()
                // The candidate list is fetched fresh from the supplier on each call and may be
                // null, in which case nothing is chosen.
                val availableTtsList: List<*>? = (this.captured2 as Function0<*>).invoke() as List<*>?
                val currentItem: TtsProduct? = this.state.value as TtsProduct?
                var product: TtsProduct? = null
                if (currentItem != null) {
                    if (availableTtsList != null) {
                        // With exactly one candidate, that candidate is taken even if it matches
                        // the current one.
                        if (availableTtsList.size == 1) {
                            product = availableTtsList.first() as TtsProduct?
                        } else {
                            // Pick a random product other than the one currently selected
                            val filtered: MutableList<Any?> = ArrayList<Any?>()
                            for (item in availableTtsList) {
                                // Products are compared by fileName: a current a.mp3 with
                                // candidates [a.mp3, b.mp3, c.mp3] leaves [b.mp3, c.mp3] to pick
                                // from, and an empty candidate list leaves nothing, so
                                // randomOrNull returns null.
                                if ((item as TtsProduct).fileName != currentItem.fileName) {
                                    filtered.add(item)
                                }
                            }
                            product = filtered.randomOrNull(Random.Default) as TtsProduct?
                        }
                    }
                } else if (availableTtsList != null) {
                    // Without a current product any candidate may be chosen; an empty list yields
                    // null.
                    product = availableTtsList.randomOrNull(Random.Default) as TtsProduct?
                }
                if (product != null) {
                    var presetsByFile: AlarmTtsPresetStore? = null
                    // The first registered store that supports the file name is used, and later
                    // stores are not consulted.
                    for (store in AlarmTtsPresetRegistry.presets) {
                        if (store.supports(product.fileName)) {
                            presetsByFile = store
                            break
                        }
                    }
                    if (presetsByFile != null) {
                        // The preset is looked up by file name and by the locale currently held in
                        // captured3, which may be null.
                        val preset: PresetMetadata? =
                            presetsByFile.findPreset(product.fileName, (this.captured3 as MutableState2<*>).value as AlarmTtsLocale?)
                        if (preset != null) {
                            // Sound plays only when both a store and a preset are found, while the
                            // motion below starts regardless.
                            audioPlayer.playRawResource(this.captured4 as Context, preset.fileResId)
                        }
                    }
                }
                if (product != null) {
                    // The motion starts for any chosen product, independent of whether audio was
                    // found.
                    JniBridgeJava.nativeStartActionMotion(this.captured5 as String, product.emotion)
                }
                // state is overwritten even with null, so a failed pick clears the current product
                // and the next call chooses from the whole list.
                this.state.value = product
            }
        }
        return result
    }
}
