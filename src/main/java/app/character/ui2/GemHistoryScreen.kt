@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.character.ui2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.events.DefaultState
import app.events.Loading
import app.home2.MonetizeViewModel
import app.home2.loadMoreCoinHistory
import app.loader.SignUpLambda
import app.membership.HistoryBack
import app.membership.HistoryDeepLink
import app.membership.HistoryMembership
import app.membership.HistoryResult
import app.state2.BannerState
import app.state2.DefaultBannerState
import app.state2.GemHistoryScreenState
import app.state2.WebViewBannerState
import app.ui5.LazyListLoadMore
import app.ui6.rememberAppState
import com.prinovio.loki.R
import kotlinx.coroutines.launch
import navigation2.CapturedHandler as ActionDispatcher

/** Where the gem history screen goes: back, the membership, a banner's link ([HistoryResult]). */
typealias GemHistoryActions = (HistoryResult) -> Unit

/** The gem history's request to its view model: load the next page of the history. */
data object LoadMoreHistory

/**
 * The gem history route ("gem_history_route", opened by the settings' "Transaction history"):
 * [MonetizeViewModel]'s banners and history, newest first as the server orders them; its
 * results go to [onNavigate].
 */
@Composable
fun GemHistoryRoute(onNavigate: (Any?) -> Unit, viewModel: MonetizeViewModel = hiltViewModel()) {
    val state by viewModel.coinsFlow.collectAsStateWithLifecycle()
    val baseState by viewModel.uiState.collectAsStateWithLifecycle()
    val actions: GemHistoryActions = remember(onNavigate) { { result -> onNavigate(result) } }
    val dispatcher: ActionDispatcher = remember(viewModel) {
        { viewModel.viewModelScope.launch { loadMoreCoinHistory(viewModel, this) } }
    }
    GemHistoryScreen.Content(state as GemHistoryScreenState, actions, dispatcher, baseState)
}

/** The gem history screen, as app.profile.ComposeLambda (case 19) names it. */
object GemHistoryScreen {

    /**
     * The title bar with back, the banners ([PromoCard]: a banner's link or, for the membership's
     * web banner, the membership, through [actions]) and the history's rows (SignUpLambda kind 4,
     * [CoinAmountRow]); the end of the list asks [dispatcher] for the next page, and a load in
     * [defaultState] shows a progress indicator.
     */
    @Composable
    fun Content(
        state: GemHistoryScreenState,
        actions: GemHistoryActions?,
        dispatcher: ActionDispatcher?,
        defaultState: DefaultState,
    ) {
        val listState = rememberLazyListState()
        LazyListLoadMore(listState, 0) { dispatcher?.invoke(LoadMoreHistory) }
        Box(Modifier.fillMaxSize().background(Color(0xFF2E2E2E))) {
            Scaffold(
                modifier = Modifier.padding(rememberAppState()),
                topBar = {
                    TopAppBar(
                        title = { Text(stringResource(R.string.settings_transaction_history)) },
                        navigationIcon = {
                            IconButton(onClick = { actions?.invoke(HistoryBack) }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = Color.Transparent,
                            titleContentColor = Color.White,
                            navigationIconContentColor = Color.White,
                        ),
                    )
                },
                containerColor = Color(0xFF2E2E2E),
            ) { innerPadding ->
                LazyColumn(state = listState, contentPadding = innerPadding) {
                    items(state.banners.orEmpty()) { banner ->
                        PromoCard(
                            promotiveImageUrl = banner.imageUrl,
                            title = banner.title,
                            subtitle = banner.buttonText,
                            modifier = Modifier.fillMaxWidth().padding(16.dp).clickable { actions?.invoke(banner.result) },
                        )
                    }
                    SignUpLambda(4, state, dispatcher)(this)
                }
            }
            if (defaultState.fetchState == Loading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

private val BannerState.imageUrl: String
    get() = when (this) {
        is WebViewBannerState -> imageUrl
        else -> (this as DefaultBannerState).imageUrl
    }

private val BannerState.title: String
    get() = when (this) {
        is WebViewBannerState -> title
        else -> (this as DefaultBannerState).title
    }

private val BannerState.buttonText: String
    get() = when (this) {
        is WebViewBannerState -> buttonText
        else -> (this as DefaultBannerState).buttonText
    }

// A web banner of the membership's promotion opens the membership; any other banner its link.
private val BannerState.result: HistoryResult
    get() = when {
        this is WebViewBannerState && promotionType == "membership" -> HistoryMembership
        this is WebViewBannerState -> HistoryDeepLink(Uri.parse(externalUrl))
        else -> HistoryDeepLink(Uri.parse((this as DefaultBannerState).scheme))
    }
