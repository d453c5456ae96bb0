/*
 * Renders UI and runs side effects inside Compose for three kinds of input: chat screen actions,
 * navigation bar items and store events. Each constructor fixes the mode and stores its
 * dependencies in the same six untyped fields. invoke then casts those fields back according to
 * the mode, so a field's meaning depends on which constructor built the instance. Callers pass the
 * action or row scope first and the Composer second, and only the navigation mode reads the third
 * argument, a change bitmask. Branches wrap their output in keyed replaceable groups so Compose
 * can match slots across recompositions, and callbacks are cached with the changed/rememberedValue
 * pattern.
 */
package app.ui2

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.defaultNavigationBarItemColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import app.ads.RewardedAdCallback
import app.analytics.events2.AvatarKind
import app.analytics.events2.CharacterViewedEvent
import app.analytics2.TrackingManager
import app.avatar.state.ChatRoomScreenState
import app.avatar.state.Live2DAvatar
import app.avatar.state.NoAvatar
import app.avatar.state.PortraitAvatar
import app.billing.PurchaseParams
import app.chat.actions.ShowBanner
import app.chat.actions.ShowCharacterCard
import app.chat.actions.ShowConfirmDialog
import app.chat.actions.ShowDialog
import app.chat.actions.ShowNotice
import app.chat.actions.ShowRewardPopup
import app.chat.actions.ShowRewardedAd
import app.chat.actions.ShowToast
import app.chat3.ChatViewModel
import app.common.UserStateCallback
import app.deeplink.CoinProductLink
import app.deeplink.DeepLinkParser
import app.deeplink.ExternalLink
import app.deeplink2.NavigateDeepLink
import app.destinations.NavigateToPosts
import app.dialogs.ActivityActionCallback
import app.dialogs.StoreDismissCallback
import app.events.Action
import app.events.LikeEvent
import app.elralin.FlashSale
import app.elralin.ElraLinScreenState
import app.elralin.HolidaySale
import app.elralin.Normal
import app.elralin.ProductDescriptionState
import app.elralin.StoreEventHandler
import app.elralin.effect.EffectConsumed
import app.elralin.effect.OpenCoinProducts
import effect.ProceedPurchase
import app.elralin.event.OpenDeepLink
import app.elralin.event.OpenWebPage
import app.elralin.event.SavePurchase
import app.elralin.event.ShowErrorDialog
import app.elralin.event.ShowProductDescriptions
import app.elralin.event.ShowPurchaseMessage
import app.elralin.event.StartPurchase
import app.elralin.event.StoreEvent
import app.home.bar.NavItemClick
import app.home.bar.NavItemIcon
import app.home.bar.NavigationScope
import app.home.nav.NavItem
import app.home.nav.NavItemSemantics
import app.home3.PromoBanner
import app.home3.matchesDestination
import app.navigation.ExternalLinkHandler
import app.navigation2.ResultNavigationHandler
import app.ui.character.CharacterCard
import app.ui.character.asPersistentList
import app.ui.dialogs.ConfirmDialog
import app.ui.layout.ProductDescriptionDialog
import app.ui.layout.screenInsets
import app.ui.notice.ErrorDialog
import app.ui.notice.NoticeDialog
import app.ui.reward.RewardPopup
import app.ui.support.formatStringOf
import app.ui.support.stringOf
import app.ui.theme.Dimensions
import app.ui.toast.ToastMessage
import app.util.openInBrowser
import com.prinovio.loki.domain.user.model.User
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Ref

/**
 * Composable content lambdas shared in one class; [mode] selects the chat action handler (0),
 * the navigation bar items (1) or the gem store event handler (2).
 */
@Suppress("UNCHECKED_CAST")
class ContentActionHandler private constructor(
    private val mode: Int,
    private val primary: Any?,
    private val receiver: Any?,
    private val firstState: Any?,
    private val host: Any?,
    private val secondState: Any?,
    private val holder: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the store mode (2). The parser becomes primary, the handler receiver, the link
     * handler firstState, the activity host, the screen state secondState and the pending purchase
     * holder; invoke's mode 2 branch depends on this exact mapping.
     */
    constructor(
        deepLinkParser: DeepLinkParser,
        onEvent: StoreEventHandler,
        externalLinks: ExternalLinkHandler,
        activity: ComponentActivity,
        storeState: ElraLinScreenState,
        pendingPurchase: MutableState<*>
    ) : this(2, deepLinkParser, onEvent, externalLinks, activity, storeState, pendingPurchase)

    /**
     * Builds the chat mode (0). The screen state goes into firstState, the activity into host, the
     * user state into secondState and the ad job reference into holder, so the argument order
     * differs from the field order.
     */
    constructor(
        navigator: ResultNavigationHandler,
        viewModel: ChatViewModel,
        activity: ComponentActivity,
        screenState: State<*>,
        userState: State<*>,
        adJob: Ref.ObjectRef<*>
    ) : this(0, navigator, viewModel, screenState, activity, userState, adJob)

    /**
     * Builds the navigation bar mode (1). The badge state is stored in firstState, the enabled
     * state in host, the scope in secondState and the nav controller in holder; this is not the
     * order of the parameters.
     */
    constructor(
        items: ImmutableList<*>,
        destination: NavDestination?,
        enabledState: MutableState<*>,
        scope: NavigationScope,
        navController: NavHostController,
        badgeState: State<*>
    ) : this(1, items, destination, badgeState, enabledState, scope, navController)

    /**
     * Always returns Unit unless a branch throws. p1 is the action, event or RowScope for the
     * mode. p2 is the Composer. p3 is only read by mode 1, where it is the caller's change
     * bitmask.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val action = p1 as Action
                val composer = p2 as Composer
                val navigator = primary as ResultNavigationHandler
                val viewModel = receiver as ChatViewModel
                // Only group markers are emitted here. Navigation and the LikeEvent dispatch run
                // directly each time this branch is composed, not inside an effect.
                if (action is ShowDialog) {
                    composer.startReplaceableGroup(551279218)
                    composer.endReplaceableGroup()
                    navigator.invoke(NavigateToPosts)
                    viewModel.dispatch(LikeEvent)
                } else if (action is ShowConfirmDialog) {
                    composer.startReplaceableGroup(551511873)
                    // The confirm and dismiss callbacks are fresh ChatDialogCallback and
                    // ChatActionCallback instances on every composition, because no remember is
                    // applied here.
                    ConfirmDialog(ChatDialogCallback(viewModel, 1), ChatActionCallback(viewModel, 5), composer, 0)
                    composer.endReplaceableGroup()
                } else {
                    val screenState = firstState as State<ChatRoomScreenState?>
                    val userState = secondState as State<User?>
                    // Stays null unless the rewarded ad branch fills it from the screen state.
                    var characterId: String? = null
                    if (action is ShowCharacterCard) {
                        composer.startReplaceableGroup(-536380788)
                        val value = screenState.value
                        // A null screen state leaves only the outer group, so the card is drawn
                        // only once the state is loaded. The inner group is still opened when the
                        // character is null, which keeps the group structure the same across both
                        // cases.
                        if (value != null) {
                            composer.startReplaceableGroup(-536378348)
                            val character = value.character
                            if (character != null) {
                                val avatarType = value.avatar.type
                                // Maps the avatar type to the analytics kind. Live2D avatars
                                // report Live2D, while both portrait and no-avatar screens report
                                // Portrait; any other type throws.
                                val kind = when (avatarType) {
                                    is Live2DAvatar -> AvatarKind.Live2D
                                    PortraitAvatar -> AvatarKind.Portrait
                                    NoAvatar -> AvatarKind.Portrait
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                // The view event is tracked in the composition body, so it is sent
                                // again on every recomposition that reaches this line.
                                TrackingManager.track(
                                    CharacterViewedEvent(character.id, character.name, value.characterId, kind),
                                    null
                                )
                                // A character without an image gets an empty URL instead of null.
                                val imageUrl = character.imageUrl ?: ""
                                composer.startReplaceableGroup(2127383552)
                                // The profile callback is rebuilt only when the userState object
                                // changes or nothing is stored yet; otherwise the same instance is
                                // reused, so CharacterCard sees a stable lambda.
                                val userChanged = composer.changed(userState)
                                var onProfile = composer.rememberedValue()
                                if (userChanged || onProfile === Composer.Empty) {
                                    onProfile = UserStateCallback(userState, 5)
                                    composer.updateRememberedValue(onProfile)
                                }
                                composer.endReplaceableGroup()
                                val badge = value.badge()
                                composer.startReplaceableGroup(2127387837)
                                // The open callback captures the screen state value, so it is
                                // recreated whenever that value changes and never holds an
                                // outdated state.
                                val valueChanged = composer.changed(value)
                                var onOpen = composer.rememberedValue()
                                if (valueChanged || onOpen === Composer.Empty) {
                                    onOpen = ScreenStateCallback(value, 3)
                                    composer.updateRememberedValue(onOpen)
                                }
                                composer.endReplaceableGroup()
                                CharacterCard(
                                    imageUrl,
                                    character.name,
                                    onProfile as () -> Unit,
                                    badge,
                                    onOpen as () -> Unit,
                                    ChatActionCallback(viewModel, 6),
                                    null,
                                    composer,
                                    0
                                )
                            }
                            composer.endReplaceableGroup()
                        }
                        composer.endReplaceableGroup()
                    } else if (action is ShowToast) {
                        composer.startReplaceableGroup(553705495)
                        // The toast sits 50dp above its inset-adjusted position and closes through
                        // chat action callback 7.
                        ToastMessage(
                            stringOf(composer, 2131952044),
                            Modifier.screenInsets().offset(y = (-50).dp),
                            21.0f,
                            2131231152,
                            null,
                            0L,
                            ChatActionCallback(viewModel, 7),
                            composer,
                            384,
                            48
                        )
                        composer.endReplaceableGroup()
                    } else if (action is ShowRewardedAd) {
                        composer.startReplaceableGroup(554459229)
                        composer.endReplaceableGroup()
                        // Falls back to an empty ID when no user is loaded. Because string
                        // concatenation turns null into "null", a missing character gives the
                        // placement key "electric_null".
                        val userId = userState.value?.id ?: ""
                        characterId = screenState.value?.character?.id
                        val placementKey = "electric_" + characterId
                        // The shared ObjectRef is passed to the callback together with the screen
                        // state, so the callback and the code outside this lambda see the same
                        // reference.
                        val adJob = holder as Ref.ObjectRef<Any?>
                        val callback = RewardedAdCallback(viewModel, adJob, screenState, 2)
                        val activity = host as ComponentActivity
                        // The load starts directly in composition each time this branch composes
                        // with a ShowRewardedAd action.
                        viewModel.rewardedAds.load(
                            activity,
                            "ca-app-pub-0000000000000000/0000000000",
                            userId,
                            placementKey,
                            callback
                        )
                    } else if (action is ShowRewardPopup) {
                        composer.startReplaceableGroup(559468922)
                        // The popup shows the action's amount, and its callback gets both the
                        // navigator and the view model.
                        RewardPopup(action.amount, NavigationCallback(navigator, viewModel), composer, 0)
                        composer.endReplaceableGroup()
                    } else if (action is ShowNotice) {
                        composer.startReplaceableGroup(560082691)
                        NoticeDialog(ChatActionCallback(viewModel, 8), composer, 0)
                        composer.endReplaceableGroup()
                    } else if (action is ShowBanner) {
                        composer.startReplaceableGroup(560454722)
                        val activity = host as ComponentActivity
                        val onClick = ActivityActionCallback(10, activity, viewModel)
                        val onClose = ChatActionCallback(viewModel, 4)
                        // The modifier lifts the banner 52dp above the bottom inset. Aligning it
                        // through BoxScopeInstance places it at the bottom center of the enclosing
                        // box, and zIndex 20 draws it above sibling content.
                        val modifier = Modifier.screenInsets().padding(bottom = 52.dp)
                        val alignment = Alignment.BottomCenter
                        PromoBanner(
                            onClick,
                            onClose,
                            with(BoxScopeInstance) { modifier.align(alignment) }.zIndex(20.0f),
                            composer,
                            0
                        )
                        composer.endReplaceableGroup()
                    } else {
                        // Any other action renders nothing but still emits an empty group with its
                        // own key.
                        composer.startReplaceableGroup(561277772)
                        composer.endReplaceableGroup()
                    }
                }
            }

            1 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the caller has not stated whether rowScope changed (bits 1-3 are zero), the
                // code asks the composer: it sets 4 if the scope changed and 2 if it did not.
                if (changed and 0xe == 0) {
                    changed = changed or if (composer.changed(rowScope)) 4 else 2
                }
                // The 0x5b mask keeps bit 0 and the low bits of the first two 3-bit parameter
                // slots. It equals 18 (2 + 16) only when both slots read unchanged and bit 0 is
                // clear. The whole bar is skipped only in that case, and only if the composer
                // allows skipping.
                if (changed and 0x5b == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Items are composed in list order, and each one is wrapped in a movable group
                // keyed by the item, so an item's slots follow it if the list is reordered.
                for (item in primary as ImmutableList<NavItem>) {
                    val destination = receiver as NavDestination?
                    val selected = destination != null && matchesDestination(destination, item)
                    val icon = if (selected) item.selectedIcon else item.icon
                    composer.startMovableGroup(643411757, item)
                    val enabledState = host as MutableState<Boolean>
                    val enabled = enabledState.value
                    val selectedIconColor = Color.White
                    val unselectedIconColor = Color(0xFF9B9B9B)
                    val indicatorColor = Color.Transparent
                    val unspecified = Color.Unspecified
                    // takeOrElse keeps the white, grey and transparent colors given here and fills
                    // every Color.Unspecified slot (text and disabled colors) from the theme's
                    // default navigation bar colors.
                    val defaults = composer.consume(LocalColorScheme).defaultNavigationBarItemColors
                    val colors = NavigationBarItemColors(
                        selectedIconColor.takeOrElse { defaults.selectedIconColor },
                        unspecified.takeOrElse { defaults.selectedTextColor },
                        indicatorColor.takeOrElse { defaults.selectedIndicatorColor },
                        unselectedIconColor.takeOrElse { defaults.unselectedIconColor },
                        unspecified.takeOrElse { defaults.unselectedTextColor },
                        unspecified.takeOrElse { defaults.disabledIconColor },
                        unspecified.takeOrElse { defaults.disabledTextColor }
                    )
                    // Each item gets its own test tag, then the shared padding.
                    val modifier = Modifier.testTag(item.tag).padding(Dimensions.navItemPadding)
                    composer.startReplaceableGroup(643496378)
                    val itemChanged = composer.changed(item)
                    // The semantics block is cached per item and rebuilt only when the item
                    // changes, so the modifier chain stays stable across recompositions.
                    var semanticsBlock = composer.rememberedValue()
                    if (itemChanged || semanticsBlock === Composer.Empty) {
                        semanticsBlock = NavItemSemantics(item, 3)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    composer.endReplaceableGroup()
                    val itemModifier = modifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                    val scope = secondState as NavigationScope
                    val navController = holder as NavHostController
                    // The click handler receives the current selected flag and the enabled state,
                    // so it can tell a tap on the active item from a tap on another item.
                    val onClick = NavItemClick(scope, navController, selected, item, enabledState)
                    val badgeState = firstState as State<*>
                    NavigationBarItem(
                        rowScope,
                        selected,
                        onClick,
                        composableLambda(composer, 1002097868, true, NavItemIcon(item, badgeState, icon, selected)),
                        itemModifier,
                        enabled,
                        null,
                        false,
                        colors,
                        null,
                        composer,
                        changed and 0xe or 0xc00
                    )
                    composer.endMovableGroup()
                }
            }

            else -> {
                // Store events arrive typed as Action and are narrowed to StoreEvent; any other
                // Action fails the cast.
                val event = p1 as Action as StoreEvent
                val composer = p2 as Composer
                val onEvent = receiver as StoreEventHandler
                if (event is OpenDeepLink) {
                    composer.startReplaceableGroup(2123731602)
                    composer.endReplaceableGroup()
                    val uri = Uri.parse(event.url)
                    // Only the custom scheme with host coin_product becomes a CoinProductLink.
                    // Every other scheme or host, including web URLs, falls through to
                    // ExternalLink.
                    val link = if (uri.scheme == "sg-loki") {
                        if (uri.host == "coin_product") {
                            val coinProducts = uri.getQueryParameter("coin_products")
                            val storeKeys = uri.getQueryParameter("store_keys")
                            // Both query parameters are required. If either is missing,
                            // requireNotNull throws IllegalArgumentException instead of falling
                            // back to an external link.
                            CoinProductLink(requireNotNull(coinProducts), requireNotNull(storeKeys))
                        } else {
                            ExternalLink(uri)
                        }
                    } else {
                        ExternalLink(uri)
                    }
                    // A coin product link is turned into an OpenCoinProducts call, which carries
                    // both query values. Only the external link path reports EffectConsumed after
                    // handing the URI to the link handler.
                    when (link) {
                        is CoinProductLink -> onEvent.invoke(OpenCoinProducts(link.coinProducts, link.storeKeys))
                        is ExternalLink -> {
                            (firstState as ExternalLinkHandler).invoke(NavigateDeepLink(link.uri))
                            onEvent.invoke(EffectConsumed)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else if (event is OpenWebPage) {
                    composer.startReplaceableGroup(2124585404)
                    composer.endReplaceableGroup()
                    // The activity is needed to start the browser. The effect is marked consumed
                    // right after opening the page.
                    openInBrowser(host as ComponentActivity, event.url)
                    onEvent.invoke(EffectConsumed)
                } else if (event == ShowProductDescriptions) {
                    composer.startReplaceableGroup(2124799738)
                    val title = stringOf(composer, 2131952151)
                    val message = stringOf(composer, 2131952152)
                    // Each store product becomes one description row in the same order. Normal
                    // products keep their badge and are never marked limited. Flash and holiday
                    // sales drop the badge and keep their isLimited flag. Any other product type
                    // throws.
                    val descriptions = asPersistentList(
                        (secondState as ElraLinScreenState).products.map { product ->
                            when (product) {
                                is Normal -> ProductDescriptionState(
                                    product.quantity, product.bonus, product.imageRes, product.badge, false
                                )
                                is FlashSale -> ProductDescriptionState(
                                    product.quantity, product.bonus, product.imageRes, null, product.isLimited
                                )
                                is HolidaySale -> ProductDescriptionState(
                                    product.quantity, product.bonus, product.imageRes, null, product.isLimited
                                )
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    )
                    composer.startReplaceableGroup(1176932749)
                    // The dismiss callback is remembered per handler, so it is rebuilt only when
                    // onEvent changes.
                    val handlerChanged = composer.changed(onEvent)
                    var onDismiss = composer.rememberedValue()
                    if (handlerChanged || onDismiss === Composer.Empty) {
                        onDismiss = StoreDismissCallback(onEvent, 3)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceableGroup()
                    ProductDescriptionDialog(title, message, descriptions, onDismiss as () -> Unit, composer, 0)
                    composer.endReplaceableGroup()
                } else if (event is StartPurchase) {
                    composer.startReplaceableGroup(2125357707)
                    composer.endReplaceableGroup()
                    // Forwards every field of the start event into ProceedPurchase without sending
                    // EffectConsumed here.
                    onEvent.invoke(
                        ProceedPurchase(
                            event.productId,
                            event.storeKey,
                            event.title,
                            event.price,
                            event.currency,
                            event.originalPrice,
                            event.isSale
                        )
                    )
                } else if (event is SavePurchase) {
                    composer.startReplaceableGroup(2126023029)
                    composer.endReplaceableGroup()
                    val params = PurchaseParams(
                        event.source,
                        event.productId,
                        event.title,
                        event.price,
                        event.currency,
                        event.originalPrice
                    )
                    (holder as MutableState<Any?>).value = params
                    onEvent.invoke(EffectConsumed)
                } else if (event is ShowErrorDialog) {
                    composer.startReplaceableGroup(2126664357)
                    composer.startReplaceableGroup(1176982637)
                    val handlerChanged = composer.changed(onEvent)
                    var onDismiss = composer.rememberedValue()
                    if (handlerChanged || onDismiss === Composer.Empty) {
                        onDismiss = StoreDismissCallback(onEvent, 4)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceableGroup()
                    // The dismiss callback is cached per handler just like the descriptions
                    // dialog, using StoreDismissCallback 4.
                    ErrorDialog(event.message, onDismiss as () -> Unit, composer, 0)
                    composer.endReplaceableGroup()
                } else {
                    // All named store events are handled above, so anything other than
                    // ShowPurchaseMessage throws here, after an empty group is recorded.
                    if (event !is ShowPurchaseMessage) {
                        composer.startReplaceableGroup(1176886129)
                        composer.endReplaceableGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceableGroup(2126901538)
                    // The event value is the only format argument passed into the formatted string
                    // resource.
                    val args = arrayOf<Any?>(event.value)
                    composer.startReplaceableGroup(2126970451)
                    val text = formatStringOf(2131952052, args, composer)
                    composer.endReplaceableGroup()
                    // The toast is kept clear of the navigation bar and closes through the
                    // handler-keyed StoreDismissCallback 5.
                    val modifier = Modifier.navigationBarsPadding()
                    composer.startReplaceableGroup(1177004052)
                    val handlerChanged = composer.changed(onEvent)
                    var onDismiss = composer.rememberedValue()
                    if (handlerChanged || onDismiss === Composer.Empty) {
                        onDismiss = StoreDismissCallback(onEvent, 5)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceableGroup()
                    ToastMessage(text, modifier, 0.0f, null, null, 0L, onDismiss as () -> Unit, composer, 0, 60)
                    composer.endReplaceableGroup()
                }
            }
        }
        // The Any? return type only satisfies the three-argument function type; callers get Unit.
        return Unit
    }
}
