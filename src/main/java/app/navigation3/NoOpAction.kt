/*
 * A single shared instance can be passed wherever a builder lambda is required.
 */
package app.navigation3

import androidx.navigation.NavOptionsBuilder

// 何も設定しないナビゲーションオプション
object NoOpAction : (NavOptionsBuilder) -> Unit {
  override fun invoke(p: NavOptionsBuilder) {}
}
