/*
 * Selects composable content for navigation destinations, pagers and list states through one
 * Function4, whose behaviour is fixed by the integer variant given at construction. Each call
 * casts the third argument to the Composer and the captured value to the type its branch needs, so
 * a caller must pair each variant with a matching captured object and argument; a mismatch fails
 * with a ClassCastException. Most variants forward straight to a screen composable. The pager
 * variants (6, 23 and the default) read a page index from the second argument, 8 and 9 read a
 * NavBackStackEntry, and 24 reads a ListUiState. Branches 6 and 23 build layout nodes by hand
 * through the Composer, so their start and end calls must stay balanced.
 */
package app.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.account.AccountEditScreen
import app.account.AccountEntryScreen
import app.account.AccountListActions
import app.account.AccountNavigator
import app.account.AccountRecoveryScreen
import app.account.AccountScreen
import app.account.AccountSignInScreen
import app.account.AccountViewModel
import app.account.items.AccountListItems
import app.account.list.AccountListViewModel
import app.account.state.ListUiState
import app.banner.Banner
import app.common.DetailScreen
import app.common.LoadMoreEffect
import app.common.MainNavHost
import app.content.EpisodeScreen
import app.content.ShopScreen
import app.detail.DetailRoute
import app.event.EventScreen
import app.event.data.EventViewModel
import app.friends.FriendsScreen
import app.guide.GuidePage
import app.history.HistoryScreen
import app.image.RemoteImage
import app.main.MainTabsScreen
import app.mission.MissionScreen
import app.mission.viewmodel.MissionViewModel
import app.navigation.RootNavigator
import app.navigation.ScreenNavigator
import app.notice.NoticeScreen
import app.notice.data.NoticeViewModel
import app.ui.profile.ProfileScreen
import app.ranking.RankingScreen
import app.ranking.RankingViewModel
import app.root.RootActions
import app.root.RootScreen
import app.search.SearchScreen
import app.security.AccountConfirmScreen
import app.security.AccountSecurityScreen
import app.settings.SettingsScreen
import app.shop.ShopHistoryViewModel
import app.shop.ShopViewModel
import app.shop.history.ShopHistoryScreen
import app.signup.AccountSignUpScreen
import app.spacing.VerticalSpacer
import app.terms.TermsScreen
import app.theme.AppTextStyles
import app.tutorial.TutorialActions
import app.ui.LoadingIndicator
import app.widgets.GachaCard
import app.widgets.GuidePageIndicator
import com.prinovio.loki.domain.gacha.model.Gacha

/**
 * Composable content for navigation destinations, pagers and animated content,
 * selected by [variant] and working on the [captured] value.
 */
class NavContentSwitch(val captured: Any?, val variant: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Returns Unit from every branch that completes. No branch reads scope. Argument is read only
     * by the branches that need a page index, a back stack entry or a list state, and changedArg
     * is read only by variant 23. No cast is checked against variant, so the caller decides which
     * combination is valid.
     */
    override fun invoke(scope: Any?, argument: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Variant never changes after construction, so an instance always takes the same branch.
        // Any value outside 0 to 28, including a negative one, falls through to the banner pager
        // branch at the end.
        when (variant) {
            0 -> {
                // Forwards to the captured composable lambda, passing only the composer.
                val composer = composerArg as Composer
                (captured as ComposableLambda).invoke(composer, 0)
            }
            1 -> {
                // Variants 1 to 5, and most of the later ones, hand the captured object to a
                // single screen. The cast type must match what the caller captured for that
                // variant.
                val composer = composerArg as Composer
                RootScreen(captured as RootNavigator, null, composer, 0)
            }
            2 -> {
                val composer = composerArg as Composer
                ShopScreen(captured as ShopViewModel, composer, 0)
            }
            3 -> {
                val composer = composerArg as Composer
                ProfileScreen(captured as ScreenNavigator, composer, 0)
            }
            4 -> {
                val composer = composerArg as Composer
                FriendsScreen(captured as ScreenNavigator, null, composer, 0)
            }
            5 -> {
                val composer = composerArg as Composer
                HistoryScreen(captured as ScreenNavigator, composer, 0)
            }
            6 -> {
                // The page index comes from the pager. Indices 0, 1 and 2 map to their own guide
                // pages, and any other value, for example 5 or -1, falls back to the third page
                // instead of failing.
                val pageIndex = (argument as Number).toInt()
                val composer = composerArg as Composer
                val page = when (pageIndex) {
                    0 -> GuidePage.FirstPage
                    1 -> GuidePage.SecondPage
                    2 -> GuidePage.ThirdPage
                    else -> GuidePage.ThirdPage
                }
                // The plain Modifier is the base for every child modifier built in this page.
                val modifier = Modifier

                // Column node
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                // Emits the outer column node by hand. The key hash, composition locals and
                // materialized modifier are captured before the node starts. The node is created
                // on first composition and reused afterwards, and then the policy, locals and
                // modifier are pushed into it.
                val columnHash = composer.compositeKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // one, so an unchanged node is not updated on every recomposition.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

                // Image box, centered horizontally
                val sizedModifier = modifier.size(132.dp)
                val centerHorizontally = Alignment.CenterHorizontally
                // A 132 dp square box, centered horizontally inside the column. Its own children
                // start at the top-left.
                val imageBoxModifier = sizedModifier.then(HorizontalAlignElement(centerHorizontally))
                val imageBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val imageBoxHash = composer.compositeKeyHash
                val imageBoxLocals = composer.currentCompositionLocalMap
                val imageBoxMaterialized = composer.materialize(imageBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(imageBoxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(imageBoxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != imageBoxHash) {
                    composer.updateRememberedValue(imageBoxHash)
                    composer.apply(imageBoxHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(imageBoxMaterialized, setModifier)
                // The box scope is needed for the align modifier of the indicator box. Children
                // emitted from here go into the image box until its endNode.
                val boxScope = BoxScopeInstance
                // The image fills the box width and is clipped to corners rounded by 52 percent of
                // its size. It has no content description.
                Image(
                    painterResource(page.imageRes, composer, 0), null,
                    modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(52)), null, null, 0.0f,
                    null, composer, 56, 120
                )

                // Indicator box in the bottom end corner
                val white = Color.White
                // The indicator box sits in the bottom-end corner of the image box. It draws a
                // half-transparent white circle behind 4 dp of padding and centers its child.
                val indicatorBoxModifier = with(boxScope) {
                    modifier.background(white.copy(alpha = 0.5f), CircleShape).padding(4.dp)
                        .align(Alignment.BottomEnd)
                }
                val indicatorBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val indicatorBoxHash = composer.compositeKeyHash
                val indicatorBoxLocals = composer.currentCompositionLocalMap
                val indicatorBoxMaterialized = composer.materialize(indicatorBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(indicatorBoxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(indicatorBoxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != indicatorBoxHash) {
                    composer.updateRememberedValue(indicatorBoxHash)
                    composer.apply(indicatorBoxHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(indicatorBoxMaterialized, setModifier)
                val paddedModifier = modifier.padding(horizontal = 3.dp, vertical = 8.dp)
                val spacing = 16
                // The indicator is 26 by 16 dp inside 3 dp of horizontal and 8 dp of vertical
                // padding. Spacing is reused below for the height of the spacer.
                val indicatorModifier = paddedModifier.size(26.dp, spacing.dp)
                // The indicator callback is remembered and rebuilt only when the page changes, so
                // the indicator keeps the same lambda instance across recompositions of one page.
                composer.startReplaceGroup(560352033)
                val pageChanged = composer.changed(page)
                var action = composer.rememberedValue()
                if (pageChanged || action === Composer.Empty) {
                    action = TutorialActions(page, 24)
                    composer.updateRememberedValue(action)
                }
                val indicatorAction = action as Function0<*>
                composer.endReplaceGroup()
                GuidePageIndicator(indicatorAction, indicatorModifier, null, 0.0f, 0L, null, null, 0L, composer, 48, 252)
                // The first endNode closes the indicator box and the second closes the image box.
                // The column stays open for the spacer and caption and is closed at the end of
                // this branch.
                composer.endNode()
                composer.endNode()

                // Adds a 16 dp gap between the image and the caption.
                VerticalSpacer(spacing.dp, composer, 6)

                // The caption resource is picked by the page's ordinal, and the captured value
                // must be a String, which is passed as the format argument. Ordinals 0, 1 and 2
                // each have their own resource and replace group. Any other ordinal emits an empty
                // group and throws NoWhenBranchMatchedException.
                val ordinal = page.ordinal
                val displayName = captured as String
                val text: String
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            composer.startReplaceGroup(2011904300)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(2011924451)
                        text = stringResource(2131952108, arrayOf(displayName), composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2011915681)
                        text = stringResource(2131952109, arrayOf(displayName), composer)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.startReplaceGroup(2011906881)
                    text = stringResource(2131952107, arrayOf(displayName), composer)
                    composer.endReplaceGroup()
                }
                // The caption uses the guide caption style with its color replaced by white.
                Text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    AppTextStyles.guideCaption.copy(color = white), composer, 0, 0,
                    65534
                )
                // Closes the outer column opened at the top of this branch, leaving the node calls
                // balanced.
                composer.endNode()
            }
            7 -> {
                val composer = composerArg as Composer
                MissionScreen(null, captured as MissionViewModel, composer, 0)
            }
            8 -> {
                val entry = argument as NavBackStackEntry
                val composer = composerArg as Composer
                // A missing arguments bundle or a missing key gives an empty URL, which is still
                // passed to EpisodeScreen.
                val episodeUrl = entry.arguments?.getString("episodeUrlArg") ?: ""
                EpisodeScreen(episodeUrl, captured as ScreenNavigator, composer, 0)
            }
            9 -> {
                val backStackEntry = argument as NavBackStackEntry
                val composer = composerArg as Composer
                // Decodes the typed DetailRoute from the back stack entry. Its id and name are
                // passed to the detail screen together with the captured navigator.
                val route = backStackEntry.toRoute<DetailRoute>()
                val id = route.id
                val navigator = captured as ScreenNavigator
                DetailScreen(id, route.name, navigator, null, composer, 64)
            }
            10 -> {
                val composer = composerArg as Composer
                MainTabsScreen(captured as RootNavigator, composer, 0)
            }
            11 -> {
                val composer = composerArg as Composer
                SearchScreen(captured as ScreenNavigator, null, composer, 0)
            }
            12 -> {
                val composer = composerArg as Composer
                RankingScreen(captured as RankingViewModel, null, composer, 0)
            }
            13 -> {
                val composer = composerArg as Composer
                TermsScreen(captured as ScreenNavigator, composer, 0)
            }
            14 -> {
                val composer = composerArg as Composer
                AccountScreen(captured as AccountViewModel, null, null, composer, 0)
            }
            15 -> {
                val composer = composerArg as Composer
                AccountEntryScreen(null, captured as ScreenNavigator, composer, 0)
            }
            16 -> {
                val composer = composerArg as Composer
                AccountSignInScreen(captured as AccountNavigator, null, composer, 0)
            }
            17 -> {
                val composer = composerArg as Composer
                AccountSignUpScreen(captured as AccountNavigator, null, null, composer, 0)
            }
            18 -> {
                val composer = composerArg as Composer
                composer.startReplaceGroup(1706567261)
                // The confirm callback is remembered and rebuilt only when the view model instance
                // changes, so AccountConfirmScreen gets a stable callback across recompositions.
                val viewModel = captured as AccountViewModel
                val viewModelChanged = composer.changed(viewModel)
                var action = composer.rememberedValue()
                if (viewModelChanged || action === Composer.Empty) {
                    action = RootActions(viewModel, 23)
                    composer.updateRememberedValue(action)
                }
                val onConfirm = action as Function1<*, *>
                composer.endReplaceGroup()
                AccountConfirmScreen(onConfirm, null, null, composer, 0)
            }
            19 -> {
                val composer = composerArg as Composer
                AccountEditScreen(captured as AccountViewModel, null, null, composer, 0)
            }
            20 -> {
                val composer = composerArg as Composer
                AccountSecurityScreen(captured as AccountViewModel, null, null, composer, 0)
            }
            21 -> {
                val composer = composerArg as Composer
                // A nested nav controller is created and remembered with no extra navigators, then
                // handed to MainNavHost with the captured root navigator.
                MainNavHost(rememberNavController(arrayOf<Navigator<*>>(), composer), captured as RootNavigator, null, composer, 8)
            }
            22 -> {
                val composer = composerArg as Composer
                AccountRecoveryScreen(captured as AccountNavigator, null, composer, 0)
            }
            23 -> {
                // Gacha pager page: the page index comes from argument, and the caller's change
                // flags come from changedArg.
                val page = (argument as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The movable group is keyed by page, so each page's remembered state moves with
                // its index rather than with its position in composition.
                composer.startMovableGroup(-812105658, page)
                composer.startReplaceGroup(-812104791)
                // Remembered value is keyed on the page index
                val pageChanged = ((changed and 0x70) xor 0x30) > 32 && composer.changed(page) || (changed and 0x30) == 32
                var remembered = composer.rememberedValue()
                val gachas = captured as List<*>
                // Remembers the gacha as it was when this page was first composed or last changed.
                // Nothing here updates it later, so it keeps that starting snapshot. Page must be
                // a valid index into the captured list, because this branch has no bounds
                // fallback.
                if (pageChanged || remembered === Composer.Empty) {
                    remembered = mutableStateOf(gachas[page], structuralEqualityPolicy())
                    composer.updateRememberedValue(remembered)
                }
                val initialGacha: State<Gacha> = remembered as MutableState<Gacha>
                composer.endReplaceGroup()
                val modifier = Modifier
                val columnModifier = modifier.fillMaxSize(1.0f)
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val columnHash = composer.compositeKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(columnModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                // The current gacha is read from the captured list again on each composition,
                // while initialGacha holds the remembered snapshot.
                val gacha = gachas[page] as Gacha
                // The card is inset 38 dp on each side and capped at 300 dp high. Its width is
                // kept at 0.625 of its height, so at the 300 dp cap the card is 187.5 dp wide.
                val cardModifier = modifier.padding(horizontal = 38.dp).heightIn(max = 300.dp)
                    .aspectRatio(0.625f, false)
                // The flag is true only when the snapshot was not completed but the current gacha
                // is. A snapshot of false with a current value of true gives true. A gacha that
                // was already completed at first composition gives false.
                GachaCard(gacha, !initialGacha.value.isCompleted && (gachas[page] as Gacha).isCompleted, cardModifier, composer, 8)
                composer.endNode()
                // The column node closes before the movable group, in reverse of the order in
                // which they were opened.
                composer.endMovableGroup()
            }
            24 -> {
                // Loading shows a spinner and Loaded shows the paged list. Any other state emits
                // an empty group and throws NoWhenBranchMatchedException.
                val state = argument as ListUiState
                val composer = composerArg as Composer
                if (state == ListUiState.Loading) {
                    composer.startReplaceGroup(1527635922)
                    LoadingIndicator(0, 3, 0L, composer, null)
                    composer.endReplaceGroup()
                } else {
                    if (state !is ListUiState.Loaded) {
                        composer.startReplaceGroup(1527635414)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceGroup(112182076)
                    // The list state is remembered inside the Loaded group. It survives
                    // recompositions while the state stays Loaded, but it is dropped when the
                    // branch switches to Loading.
                    val listState = rememberLazyListState(0, composer, 3)
                    val viewModel = captured as AccountListViewModel
                    // LoadMoreEffect gets the same list state as the LazyColumn, so both see one
                    // scroll position. It is given an AccountListActions built around the captured
                    // view model.
                    LoadMoreEffect(listState, 0, AccountListActions(viewModel, 1), composer, 0)
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    // The horizontal value also sets item spacing. The list has 16 dp side padding
                    // and 16 dp between items, with 24 dp at the top and bottom.
                    val horizontal = 16
                    val vertical = 24
                    // Item content comes from AccountListItems, built with the loaded state and
                    // the view model.
                    LazyColumn(
                        modifier, listState, PaddingValues(horizontal.dp, vertical.dp, horizontal.dp, vertical.dp), false,
                        Arrangement.spacedBy(horizontal.dp), null, null, false,
                        AccountListItems(3, state, viewModel), composer, 24966, 232
                    )
                    composer.endReplaceGroup()
                }
            }
            25 -> {
                val composer = composerArg as Composer
                NoticeScreen(captured as NoticeViewModel, null, null, composer, 0)
            }
            26 -> {
                val composer = composerArg as Composer
                SettingsScreen(captured as ScreenNavigator, composer, 0)
            }
            27 -> {
                val composer = composerArg as Composer
                EventScreen(null, captured as EventViewModel, composer, 0)
            }
            28 -> {
                val composer = composerArg as Composer
                ShopHistoryScreen(captured as ShopHistoryViewModel, composer, 0)
            }
            else -> {
                // Default branch: a banner pager page, where the captured value must be an
                // ArrayList. Because of getOrNull, an index past the end, such as page 3 in a
                // two-item list, gives a null banner and so a null image URL rather than an
                // exception.
                val page = (argument as Number).toInt()
                val composer = composerArg as Composer
                // Each banner keeps a width to height ratio of 2:3 and is cropped to fill that
                // frame.
                val modifier = Modifier.aspectRatio(0.6666667f, false)
                val banner = (captured as ArrayList<*>).getOrNull(page) as Banner?
                RemoteImage(banner?.imageUrl, null, modifier, 0, ContentScale.Crop, null, composer, 25008, 40)
            }
        }
        // Returns Unit for every branch, because the invoke method of Function4 must return a
        // value.
        return Unit
    }
}
