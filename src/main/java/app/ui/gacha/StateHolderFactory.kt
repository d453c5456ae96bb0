package app.ui.gacha

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import app.state.StateHolderImpl
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.viewmodel.container

/**
 * Shared helpers of the screens: string lookup from composition and value clamping.
 */
object StateHolderFactory {

    /** The close icon (a cross) of app.gacha.ui4.IconLambdas, built on its first use. */
    @JvmField
    var clearIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** An orbit container for [viewModel]'s screen state, starting from [initialState]. */
    @JvmStatic
    fun <S : Any, SE : Any> create(viewModel: ViewModel, initialState: S): Container<S, SE> =
        viewModel.container(initialState)

    /** A [StateHolderImpl] for [viewModel]'s screen state, starting from [initialState]. */
    @JvmStatic
    fun <S : Any, SE : Any> createStateHolder(viewModel: ViewModel, initialState: S): StateHolderImpl<S, SE> =
        StateHolderImpl(viewModel.container(initialState))

    /** The string of the given resource id, read in composition. */
    @Composable
    @JvmStatic
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)

    /** [stringResource] run with the given composer, as decompiled code calls it. */
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = U.callComposable(composer) { stringResource(id) }

    /** The string of the given resource id, read in composition. */
    @Composable
    @JvmStatic
    fun text(id: Int): String = androidx.compose.ui.res.stringResource(id)

    /** The string of the given resource id, read through the given composer. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun resolveString(composer: Composer, id: Int): String {
        // Reading the configuration makes the caller recompose when it changes.
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id)
    }

    /** The string of the given resource id, read through the given composer. */
    @JvmStatic
    fun getString(composer: Composer, id: Int): String = resolveString(composer, id)

    /** value kept within [min, max]. */
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** value kept within [min, max]. */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** The smaller of value and max: value kept at or below max. */
    @JvmStatic
    fun clampMin(value: Float, max: Float): Float = value.coerceAtMost(max)

    /** The larger of value and min: value kept at or above min. */
    @JvmStatic
    fun clampMax(value: Float, min: Float): Float = value.coerceAtLeast(min)

    /** A room of the chat room list search ([SearchedChatRoomItem]). */
    @Composable
    fun ChatRoomItem(
        imageUrl: String,
        name: String,
        lastChat: String,
        time: String,
        textColor: androidx.compose.ui.graphics.Color,
        backgroundColor: androidx.compose.ui.graphics.Color,
        badge: String?,
        gradeImageUrl: String?,
        onAction: (app.chat.ui.ChatAction) -> Unit,
    ) = SearchedChatRoomItem(imageUrl, name, lastChat, time, textColor, backgroundColor, badge, gradeImageUrl, onAction)

    /**
     * A room of the chat list: the character's image, [characterName], [timeText] and [lastChat] in
     * the row's colours (packed longs); a tap hands [characterId] to [onClick].
     */
    @JvmStatic
    fun ChatItem(
        profileImageUrl: String,
        characterName: String,
        lastChat: String,
        timeText: String?,
        backgroundColor: Long,
        contentColor: Long,
        modifier: androidx.compose.ui.Modifier,
        characterId: String?,
        onClick: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) = U.callComposable(composer) {
        androidx.compose.foundation.layout.Box(modifier) {
            SearchedChatRoomItem(
                profileImageUrl, characterName, lastChat, timeText ?: "",
                androidx.compose.ui.graphics.Color(contentColor.toULong()),
                androidx.compose.ui.graphics.Color(backgroundColor.toULong()),
                null, null,
            ) { onClick(characterId) }
        }
    }

    /** A layer of [modifier]'s bounds drawing [content] (a composable of (Composer, Int)), as the Live2D stage stacks its item layers. */
    @JvmStatic
    fun ItemLayer(changed: Int, content: Any, composer: Composer, modifier: androidx.compose.ui.Modifier) = U.callComposable(composer) {
        androidx.compose.foundation.layout.Box(modifier) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
