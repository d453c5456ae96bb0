/*
 * Hosts a platform WebView inside Compose so the episode page plays full screen under a back
 * arrow. Every way out of the screen is a value handed to the one navigator callback, so the
 * caller decides what closing does. AndroidView's factory both sets up the web view and starts the
 * load. The arrow comes after it in the same Box, so it draws on top of the page.
 */
package app.content

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.episode3.EpisodeIntent
import app.episode3.EpisodeNotFoundNavigation
import app.ui.common.showToast
import com.prinovio.loki.R

/**
 * The episode player (the root graph's episode_play_route): the episode's page at [episodeUrl]
 * in a web view. Back closes the player through [navigator] ([EpisodeIntent.CloseTap]); a page
 * that answers 404 shows a toast and closes it as well ([EpisodeNotFoundNavigation]).
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun EpisodeScreen(episodeUrl: String, navigator: (Any?) -> Unit) {
    // The system back gesture and the on-screen arrow send the same CloseTap, so both leave the
    // player the same way.
    BackHandler { navigator(EpisodeIntent.CloseTap) }
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // The factory runs once, when the view is first created, and episodeUrl is read only
        // there, so a different URL passed on a later recomposition does not reload the page.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    setBackgroundColor(android.graphics.Color.BLACK)
                    settings.javaScriptEnabled = true
                    // The page is loaded with " webview" after the platform user agent.
                    settings.userAgentString = settings.userAgentString + " webview"
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    webViewClient = object : WebViewClient() {
                        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                            // Only a 404 on the main document closes the player; a missing image
                            // or script inside the page, or any other status code, leaves it open.
                            if (request.isForMainFrame && errorResponse.statusCode == 404) {
                                showToast(context, "404 Not Found")
                                navigator(EpisodeNotFoundNavigation)
                            }
                        }
                    }
                    loadUrl(episodeUrl)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
        IconButton(
            onClick = { navigator(EpisodeIntent.CloseTap) },
            modifier = Modifier.align(Alignment.TopStart).statusBarsPadding(),
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back), tint = Color.White)
        }
    }
}
