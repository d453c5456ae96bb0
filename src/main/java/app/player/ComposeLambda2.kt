/*
 * Stores the arguments of one of three composables, the player container, a coin history row or a
 * navigation top bar, and calls that composable again with them when invoked with a composer. The
 * constructor used fixes tag, and each tag reuses the shared fields differently, so a field's
 * meaning depends on which constructor built the instance.
 */
package app.player

import app.packages.AppSupport
import app.player.RawVideo as PlayerComposables
import coins.CoinHistoryItemKt
import com.prinovio.loki.domain.monetize.model.CoinHistory
import player.MediaPlayerHolder

// Restart lambda shared by several composables; the tag selects which one is re-invoked.
class ComposeLambda2 : Re.e_2 {
    @JvmField val tag: Int
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val modifier: g0.r_2?
    @JvmField val longValue: Long
    @JvmField val intValue: Int
    @JvmField val flags: Int

    /**
     * Tag 2: here intValue carries the changed flags and flags carries the defaults mask, whereas
     * the other constructors put the changed flags in flags.
     */
    internal constructor(content: c0.b_2?, navigationOnClick: Re.a_2?, modifier: g0.r_2?, color: Long, changed: Int, defaults: Int) {
        this.tag = 2
        this.primary = content
        this.secondary = navigationOnClick
        this.modifier = modifier
        this.longValue = color
        this.intValue = changed
        this.flags = defaults
    }

    /**
     * Tag 0, built by PlayerContainer from its own arguments; intValue is the resize mode and
     * flags the incoming changed flags.
     */
    constructor(mediaPlayerHolder: MediaPlayerHolder?, baseMod: g0.r_2?, resizeMode: Int, backgroundColor: Long, onPlayerListener: Re.a_2?, flags: Int) {
        this.tag = 0
        this.primary = mediaPlayerHolder
        this.modifier = baseMod
        this.intValue = resizeMode
        this.longValue = backgroundColor
        this.secondary = onPlayerListener
        this.flags = flags
    }

    /**
     * Tag 1, for a coin history row; intValue is the count and longValue the amount.
     */
    constructor(text: String?, amount: Long, count: Int, coinType: CoinHistory.CoinType?, modifier: g0.r_2?, flags: Int) {
        this.tag = 1
        this.primary = text
        this.longValue = amount
        this.intValue = count
        this.secondary = coinType
        this.modifier = modifier
        this.flags = flags
    }

    /**
     * Only the first argument is read, as the composer. Each branch sets bit 0 of the stored
     * changed flags before passing them through U.d_2.e0, and returns Ee.z_2.a.
     */
    override fun invoke(parent: Any?, frameNumber: Any?): Any? {
        val tag = this.tag
        val composer = parent as U.l_2
        when (tag) {
            0 -> {
                val exoPlayerController = primary as MediaPlayerHolder
                val updatedFlags = U.d_2.e0(flags or 1)
                val backgroundColor = longValue
                val onPlayerListener = secondary as Re.a_2?
                PlayerComposables.PlayerContainer(
                    exoPlayerController, modifier, intValue, backgroundColor, onPlayerListener, composer, updatedFlags
                )
                return Ee.z_2.a
            }
            1 -> {
                val name = primary as String
                val coinType = secondary as CoinHistory.CoinType?
                val updatedFlags = U.d_2.e0(flags or 1)
                val count = intValue
                val modifier = modifier
                CoinHistoryItemKt.CoinHistoryItem(name, longValue, count, coinType, modifier, composer, updatedFlags)
                return Ee.z_2.a
            }
            else -> {
                // Only tag 2 reaches this branch, since no constructor sets any other tag.
                val content = primary as c0.b_2?
                val navigationOnClick = secondary as Re.a_2
                val updatedFlags = U.d_2.e0(intValue or 1)
                val color = longValue
                val defaults = flags
                AppSupport.NavigationTopBar(content, navigationOnClick, modifier, color, composer, updatedFlags, defaults)
                return Ee.z_2.a
            }
        }
    }
}
