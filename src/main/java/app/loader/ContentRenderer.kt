/*
 * Picks one of six composables by an integer kind. The constructor arguments are stored in untyped
 * fields, and render casts them back to the types its branch needs. The second public constructor
 * fixes kind to 4, while the first and third let the caller choose it. The first and second
 * constructors put a Modifier into callback; the third puts a lambda there and a ScrollableState
 * into state. A kind paired with the wrong constructor therefore fails with a ClassCastException
 * when render runs.
 */
package app.loader

import androidx.compose.runtime.Composable
import app.alarm2.showAlarmTime
import app.notification.NotificationActionHandler
import app.signup.ui.CharacterCard
import app.ui3.CategoryHeader
import app.ui5.LazyGridLoadMore
import app.ui5.LazyListLoadMore
import app.ui5.PagerLoadMore
import cf.StickerSlot
import com.prinovio.loki.feature.core.preference.AlarmData
import androidx.compose.ui.Modifier as r_2
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState

internal class ContentRenderer
    /**
     * Every public constructor funnels into this one. state and callback are typed Any? so that
     * one class can carry list, grid, pager, header, alarm or card arguments.
     */
    private constructor(
        private val kind: Int,
        private val index: Int,
        private val state: Any?,
        private val callback: Any?,
        private val flags: Int,
    ) {
        // render reads callback as a Modifier only for kinds 3 and 4 and for the else branch, so
        // kinds 0 to 2 with this constructor fail their lambda cast.
        constructor(
            index: Int,
            state: Any?,
            modifier: r_2,
            flags: Int,
            kind: Int,
        ) : this(kind = kind, index = index, state = state, callback = modifier, flags = flags)

        // Kind is always 4, so render shows this AlarmData through showAlarmTime with the given
        // modifier.
        constructor(
            state: com.prinovio.loki.feature.core.preference.AlarmData,
            modifier: r_2,
            index: Int,
            flags: Int,
        ) : this(kind = 4, index = index, state = state, callback = modifier, flags = flags)

        // Kind should be 0, 1 or 2 to match a LazyListState, LazyGridState or PagerState, because
        // render casts state to that exact type and callback to a no-argument lambda.
        constructor(
            state: ScrollableState,
            index: Int,
            callback: () -> Unit,
            flags: Int,
            kind: Int,
        ) : this(kind = kind, index = index, state = state, callback = callback, flags = flags)

        @Composable
        fun render() {
            // Example: kind 1 with a LazyGridState and a lambda runs LazyGridLoadMore(state,
            // index, callback), while any kind outside 0 to 4, such as 7, falls into the else
            // branch and expects a StickerSlot.
            when (kind) {
                0 -> {
                    LazyListLoadMore(
                        state as LazyListState,
                        index,
                        callback as () -> Unit,
                    )
                }

                1 -> {
                    LazyGridLoadMore(
                        state as LazyGridState,
                        index,
                        callback as () -> Unit,
                    )
                }

                2 -> {
                    PagerLoadMore(
                        state as PagerState,
                        index,
                        callback as () -> Unit,
                    )
                }

                3 -> {
                    CategoryHeader(
                        index,
                        state as NotificationActionHandler,
                        callback as r_2,
                    )
                }

                4 -> {
                    showAlarmTime(
                        state as AlarmData,
                        callback as r_2,
                    )
                }

                else -> {
                    CharacterCard(
                        index,
                        state as StickerSlot,
                        callback as r_2,
                    )
                }
            }
        }
    }
