/*
 * Holds the character tab's screen state and turns screen intents into state changes, navigation
 * results or launched coroutines. mutableState is the only writable copy of the state, and state8
 * is the read-only view the screen collects. On construction the view model subscribes to two
 * SubscriptionStatus streams, ties both subscriptions to its own lifetime, and then dispatches
 * Load. refreshStyles and updateStyles rebuild characterLists from a list of styles and keep each
 * character's name from the previous state.
 */
package app.character

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.events2.Back
import app.events2.Close
import app.events2.Load
import app.events2.Refresh
import app.events2.ToggleMusic
import app.events2.ViewIntent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.viewmodel.ApplicationScreenViewModel
import app.view.ViewEvent
import app.events.Action
import app.alarm.AlarmController
import app.events.Dismissed
import app.events.Loading
import app.effects.NavigateToAlarm
import app.effects.NavigateToInventory
import app.effects.NavigateToNewAlarm
import app.gacha.mapping.CharacterStateFactory
import app.events2.AlarmClicked
import app.events2.MoveChatRoom
import app.events2.MoveEpisodes
import app.events2.MoveInventory
import app.events2.MoveNewAlarmPreview
import app.events2.PageScrolled
import app.messaging.SubscriptionStatus
import app.ui7.ComposeUtils
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle
import com.prinovio.loki.domain.gacha.usecase.GachaInventoryUseCaseImpl
import com.prinovio.loki.feature.core.preference.AlarmData
import com.prinovio.loki.feature.core.preference.TtsPreference
import feature.character.CharacterTabScreenState as CharacterTabState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList

class GachaHomeViewModel(
    application: Application,
    val gachaInventoryUseCase: GachaInventoryUseCaseImpl,
    val chatRoomUseCase: ChatRoomUseCase,
    val alarmHelper: AlarmController,
    val charactersUseCase: CharactersUseCaseImpl,
    val stateMapper: CharacterStateFactory,
    val ttsPreference: TtsPreference,
  ) :
    ApplicationScreenViewModel(application) {
  val mutableState = MutableStateFlow(CharacterTabState())
  /**
   * state8 collects mutableState only while it has collectors, and stops five seconds after the
   * last one leaves. Until its first collection it holds a fresh default state.
   */
  val state8: StateFlow<CharacterTabState> = mutableState.stateIn(
    viewModelScope, SharingStarted.WhileSubscribed(5000), CharacterTabState()
  )
  /**
   * Refresh rebuilds characterLists from this list.
   */
  var styles: List<GachaCharacterStyle> = emptyList()
  var initialized: Boolean = false
  /** Set once a subscription update arrives ([GachaUpdateTrigger]). */
  var triggered: Boolean = false
  /** Subscriptions that end with the view model. */
  val disposables = CompositeDisposable().also { d -> addCloseable(AutoCloseable { d.dispose() }) }

  init {
    disposables.add(SubscriptionStatus.updates.subscribe(GachaUpdateTrigger(this)))
    // Events pass the EventPredicates.isRelevant filter before they reach GachaReloadConsumer. On
    // an error, RxJava's retry resubscribes only when shouldRetry accepts that error.
    disposables.add(
      SubscriptionStatus.events
        .filter(EventPredicates.isRelevant)
        .retry(EventPredicates.shouldRetry)
        .subscribe(GachaReloadConsumer(this))
    )

    // Load is dispatched after both subscriptions are registered, so loading starts while the view
    // model is being constructed.
    handleIntent(Load)
  }

  /** Posts a one-shot event to the screen through the event bus. */
  fun sendEvent(event: ViewEvent) = eventBus.post(event)

  /** Reports a navigation to the screen as the done action. */
  fun navigate(action: Action) = setSuccess(action)

  // When the displayed Live2D path is not among the new styles, the list is first shown
  // without paths and filled in after a short delay.
  suspend fun refreshStyles(styleList: List<GachaCharacterStyle>) {
    // The displayed path is read from state8, not from mutableState.
    val displayedCharacterLive2dPath = state8.value.displayedCharacter?.live2dPath
    val list = styleList

    // Each style's Live2D asset is resolved to a path, or to null when the style has no asset.
    val styleList1 =
      list
        .map { style ->
          style.live2dAsset?.let { live2dAsset ->
            ComposeUtils.resolveLive2DPath(live2dAsset, getApplication())
          }
        }
    // If nothing is displayed and any style lacks an asset, both sides are null, so includes12 is
    // true and the pathless pass below is skipped.
    val includes12 =
      displayedCharacterLive2dPath in styleList1

    // Styles are first published with every path null, and the loop below replaces them with
    // resolved paths after 120 ms.
    if (!includes12) {
      updateStyles(styleList)
      delay(120L)
    }
    // This is a compare-and-set loop. If another writer, such as ToggleMusic, changes mutableState
    // between the read and the write, the list is rebuilt from the newer state, so that change is
    // not lost.
    while (true) {
      val oldValue = mutableState.value
      val list1 =
        styleList.map { style ->
          val selected =
            oldValue.characterLists.firstOrNull { state -> state.characterId == style.characterId }
          // A style whose characterId is not in the old list gets an empty name.
          val name = selected?.name.orEmpty()

          val d2 =
            style.live2dAsset?.let { live2dAsset ->
              ComposeUtils.resolveLive2DPath(live2dAsset, getApplication())
            }

          stateMapper.createFrameState(name, d2, style)
        }
      if (mutableState.compareAndSet(
          oldValue, oldValue.copy(characterLists = list1.toImmutableList())
        )
      ) break
    }
  }

  /**
   * Merges names the same way as refreshStyles, but passes a null Live2D path for every style.
   */
  fun updateStyles(styleList: List<GachaCharacterStyle>) {
    while (true) {
      val oldValue = mutableState.value
      val list0 =
        styleList.map { style ->
          val selected =
            oldValue.characterLists.firstOrNull { state -> state.characterId == style.characterId }
          val name = selected?.name.orEmpty()

          val d2 = null

          stateMapper.createFrameState(name, d2, style)
        }
      if (mutableState.compareAndSet(
          oldValue, oldValue.copy(characterLists = list0.toImmutableList())
        )
      ) break
    }
  }

  /**
   * Loading is set before the two coroutines start. They run concurrently, and this code does not
   * fix the order in which they finish.
   */
  fun loadInitialData() {
    setContent(Loading)
    viewModelScope.launch(block = InitialDataCoroutine(this@GachaHomeViewModel))
    viewModelScope.launch(block = LoadInventoryCoroutine(this@GachaHomeViewModel))
  }

  fun handleIntent(intent: ViewIntent) {
    when (intent) {
      Back -> setContent(Dismissed)
      // Close sets the loading state rather than dismissing the screen.
      Close -> setLoading()
      ToggleMusic -> mutableState.update { state ->
        state.copy(musicMuted = !state.musicMuted)
      }
      Load -> {
        loadInitialData()
      }
      is PageScrolled -> mutableState.update { state ->
        state.copy(displayedCharacter = intent.displayedCharacter)
      }
      is MoveInventory -> {
        // Inventory navigation is ignored while the base screen state is still Loading.
        if (uiState.value.fetchState == Loading) {
          return
        }
        setSuccess(
          NavigateToInventory(intent.characterId)
        )
      }
      is MoveEpisodes -> viewModelScope.launch(
        block = MoveEpisodesCoroutine(
          this@GachaHomeViewModel, intent.characterId
        )
      )
      is MoveChatRoom -> viewModelScope.launch(
        block = ChatRoomOpen(
          this@GachaHomeViewModel, intent.characterId
        )
      )
      is AlarmClicked -> {
        // An empty alarm cache leads to NavigateToAlarm. Otherwise the stored alarm's character
        // decides: an alarm for character 3 and a click on character 5 gives NavigateToNewAlarm.
        // If the cache is not empty but getAlarm returns null, nothing happens.
        if (alarmHelper.getAlarmPreference().isAlarmCacheEmpty()) {
          setSuccess(
            NavigateToAlarm(intent.characterId)
          )
        } else {
          val pendingAlarm: AlarmData = alarmHelper.getAlarmPreference().getAlarm() ?: return
          if (pendingAlarm.getAlarmCharacterId() != intent.characterId) {
            setSuccess(
              NavigateToNewAlarm(intent.characterId)
            )
          } else {
            setSuccess(
              NavigateToAlarm(intent.characterId)
            )
          }
        }
      }
      is MoveNewAlarmPreview -> {
        // Existing alarms and the selected TTS are cleared before navigating to the alarm screen.
        alarmHelper.cancelAlarms()
        ttsPreference.clearSelectedTts()
        setSuccess(
          NavigateToAlarm(intent.characterId)
        )
      }
      Refresh -> {
        // Refresh does nothing when no alarm is stored.
        if (alarmHelper.getAlarmPreference().getAlarm() == null) {
          return
        }
        updateStyles(styles)
      }
    }
  }
}
