/*
 * Returns the destination body as a lambda on AnimatedContentScope that ignores its
 * NavBackStackEntry and passes onNavigate to either screen. In the feed branch, the empty
 * BackHandler consumes back presses while enabled, so system back does nothing there.
 */
package app.navigation3

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import contentsui.ContentsScreen
import feed.FeedScreen

/**
 * ナビゲーション先の画面内容を返す。
 * [variant] が 0 の場合はコンテンツ画面、それ以外は戻る操作を処理したうえでフィード画面を表示する。
 */
internal fun NavComposable(
  variant: Int,
  onNavigate: (Any) -> Unit,
  enabled: Boolean,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
  when (variant) {
    0 -> { _ ->
      ContentsScreen(enabled, onNavigate)
    }

    else -> { _ ->
      BackHandler(enabled) {}
      FeedScreen(onNavigate, null, null)
    }
  }
