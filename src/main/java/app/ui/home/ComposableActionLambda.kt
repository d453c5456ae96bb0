/*
 * Stores three untyped values, a boolean and a set of Compose change flags, and when invoked as
 * (Composer, Int) dispatches on a stored case number to one of eighteen composables, casting the
 * stored values back to the types that composable expects. The secondary constructors fix which
 * argument lands in the first, second and third slots, so each case's casts must match the
 * constructor used to build it. Every case passes the stored flags with bit 0x1 set, run through
 * updateChangedFlags, and the changed argument given to invoke is not used.
 */
package app.ui.home

import P.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.alarm.tts.ViewModelFunctionRef
import app.alarm.ui2.alarmControls
import app.callbacks.CommentComposables
import app.callbacks.PostActionHandler
import app.chat.EvaluationLabelModel
import app.comments.ReportTarget
import app.compose.helpers.BaseMetadataDecoder
import app.character.ui2.SettingsScreens
import app.character.ui2.ToggleItemHandler
import app.events.DefaultState
import app.font.util.ComposeFontUtils
import app.membership.ui.renderMembershipRoute
import app.membership2.MembershipViewModel
import app.monetize.ui.ElectricToggle
import app.profile.ActionHandler
import app.profile.SwitchableTask
import app.settings.Marketing
import app.settings.PushNotification
import app.settings.SettingsItem
import app.ui.components.batteryLevelText
import app.ui.components.batteryProgressAction
import app.ui.indicator.IndicatorStyle
import app.ui.panel.PanelState
import app.ui.support.UiUtils
import app.ui.common.profileSection
import app.ui2.ChatFilterControl
import app.ui3.ComposeHelpers
import app.ui3.UiHelpers
import com.google.android.material.sidesheet.a_2
import com.prinovio.loki.domain.chat.model.ChatPreset
import com.prinovio.loki.domain.contents.model.CharacterSimple
import com.prinovio.loki.domain.monetize.model.Electric
import com.prinovio.loki.feature.core.preference.AlarmTime
import n0.J_2
import n0.Z_2

/**
 * Vuelve a componer uno de varios elementos según [caseIndex], con los valores capturados.
 */
class ComposableActionLambda private constructor(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val flag: Boolean,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * Always builds case 17, which is handled by the else branch: onNavResult goes to first,
     * viewModel to second and modifier to third, an order different from this parameter list. For
     * example, changedFlags 0x30 reaches the callee as updateChangedFlags(0x31).
     */
    constructor(
        onNavResult: ((Any?) -> Unit)?,
        modifier: Modifier?,
        flag: Boolean,
        viewModel: MembershipViewModel?,
        changedFlags: Int
    ) : this(17, onNavResult, viewModel, modifier, flag, changedFlags)

    /**
     * Always builds case 6, storing onChange in first, onClick in second and modifier in third,
     * which is the layout branch 6 casts back.
     */
    constructor(
        modifier: Modifier?,
        flag: Boolean,
        onChange: ((Any?) -> Unit)?,
        onClick: (() -> Unit)?,
        changedFlags: Int
    ) : this(6, onChange, onClick, modifier, flag, changedFlags)

    /**
     * The caller chooses caseIndex, so first and second must have the types that case casts them
     * to, or invoke throws when the cast fails.
     */
    constructor(
        first: Any?,
        second: Any?,
        modifier: Modifier?,
        flag: Boolean,
        changedFlags: Int,
        caseIndex: Int
    ) : this(caseIndex, first, second, modifier, flag, changedFlags)

    /**
     * Same slot order as the primary constructor with flag moved to second place; the caller still
     * picks caseIndex and must match that case's casts.
     */
    constructor(
        first: Any?,
        flag: Boolean,
        second: Any?,
        third: Any?,
        changedFlags: Int,
        caseIndex: Int
    ) : this(caseIndex, first, second, third, flag, changedFlags)

    /**
     * Flag-first variant that forwards every argument to the slot of the same name.
     */
    constructor(
        flag: Boolean,
        first: Any?,
        second: Any?,
        third: Any?,
        changedFlags: Int,
        caseIndex: Int
    ) : this(caseIndex, first, second, third, flag, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Cases 0 through 16 are explicit; 17, and any other index, falls through to the
        // membership route branch.
        when (caseIndex) {
            // first and second are cast as non-null, so a null in either throws here; third may be
            // null and becomes the modifier.
            0 -> {
                val name = first as String
                val style = second as TextStyle
                animatedText(
                    name,
                    flag,
                    style,
                    third as Modifier?,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }

            // Here third holds a nullable String rather than a Modifier, so this call receives no
            // modifier; second must be a non-null callback.
            1 -> {
                val onCopyId = second as (Any?) -> Unit
                val flags = updateChangedFlags(changedFlags or 0x1)
                val id = first as String?
                val text = third as String?
                profileSection(
                    flag,
                    id,
                    onCopyId,
                    text,
                    composer,
                    flags
                )
            }

            // Label and handler may both be null; flag is passed second, between them.
            2 -> {
                val label = first as EvaluationLabelModel?
                val handler = second as ActionHandler?
                ChatFilterControl(
                    label,
                    flag,
                    handler,
                    third as Modifier?,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }

            3 -> {
                // first may be null, but second must be a non-null callback or the cast throws.
                val electric = first as Electric?
                val onClick = second as (Any?) -> Unit
                ElectricToggle(
                    electric,
                    flag,
                    onClick,
                    third as Modifier?,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }

            4 -> {
                // The preset cast is non-null, so building this case with a null first slot fails
                // when it is invoked.
                val preset = first as ChatPreset
                val onClick = second as (Any?) -> Unit
                BaseMetadataDecoder.RenderChatPresetItem(
                    preset,
                    flag,
                    onClick,
                    third as Modifier?,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }

            5 -> {
                // Both the target and the handler may be null.
                val target = first as ReportTarget?
                val handler = second as PostActionHandler?
                CommentComposables.CommenterRow(
                    target,
                    flag,
                    handler,
                    third as Modifier?,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }

            6 -> {
                // Unlike most cases, third is cast to a non-null Modifier while first may be null.
                val modifier = third as Modifier
                val onChange = first as ((Any?) -> Unit)?
                val onClick = second as () -> Unit
                batteryProgressAction(
                    modifier,
                    flag,
                    onChange,
                    onClick,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }

            7 -> {
                // flag is passed after the modifier here; second must be a non-null g_2.
                val refreshing = first as () -> Unit
                val state = second as g_2
                UiUtils.RefreshIndicator(
                    refreshing,
                    state,
                    third as Modifier?,
                    flag,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }

            8 -> {
                // flag leads this call, followed by the two nullable PanelState values from first
                // and second.
                val start = first as PanelState?
                val end = second as PanelState?
                BaseMetadataDecoder.RenderAnimatedPanel(
                    flag,
                    start,
                    end,
                    third as Modifier?,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }

            9 -> {
                // third carries an IndicatorStyle instead of a Modifier, first and second are
                // nullable Int values, and no modifier is passed.
                val indicatorStyle = third as IndicatorStyle?
                val flags = updateChangedFlags(changedFlags or 0x1)
                val level = first as Int?
                val maxLevel = second as Int?
                batteryLevelText(
                    flag,
                    level,
                    maxLevel,
                    indicatorStyle,
                    composer,
                    flags
                )
            }

            10 -> {
                val character = first as CharacterSimple?
                val task = second as SwitchableTask?
                val flags = updateChangedFlags(changedFlags or 0x1)
                // Passes flag, then the nullable character, task and modifier to a_2.b in that
                // order.
                val modifier = third as Modifier?
                a_2.b(
                    flag,
                    character,
                    task,
                    modifier,
                    composer,
                    flags
                )
            }

            11 -> {
                // pushNotification must be non-null; flag goes after the modifier here and in
                // cases 12 and 13.
                val pushNotification = first as PushNotification
                val handler = second as ToggleItemHandler?
                ComposeHelpers.ListSection(
                    pushNotification,
                    handler,
                    third as Modifier?,
                    flag,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }

            12 -> {
                // Same slot layout as case 11, with a non-null Marketing in first.
                val marketing = first as Marketing
                val handler = second as ToggleItemHandler?
                ComposeHelpers.ResultSummary(
                    marketing,
                    handler,
                    third as Modifier?,
                    flag,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }

            13 -> {
                // Same slot layout as case 11, with a non-null SettingsItem in first and a
                // nullable ViewModelFunctionRef in second.
                val item = first as SettingsItem
                val action = second as ViewModelFunctionRef?
                UiHelpers.SettingsRow(
                    item,
                    action,
                    third as Modifier?,
                    flag,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }

            14 -> {
                // No modifier here: third holds a second callback, and all three slots must be
                // non-null.
                val baseState = first as DefaultState
                val onBaseIntent = second as (Any?) -> Unit
                val onNavResult = third as (Any?) -> Unit
                SettingsScreens.Content(
                    baseState,
                    flag,
                    onBaseIntent,
                    onNavResult,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }

            15 -> {
                val action = second as ViewModelFunctionRef?
                val flags = updateChangedFlags(changedFlags or 0x1)
                // alarmTime and action may be null; flag is passed first.
                val alarmTime = first as AlarmTime?
                val modifier = third as Modifier?
                alarmControls(
                    flag,
                    alarmTime,
                    action,
                    modifier,
                    composer,
                    flags
                )
            }

            16 -> {
                // first must be a non-null J_2, while second may be null.
                val enabledBrush = first as J_2
                val disabledValue = second as Z_2?
                ComposeFontUtils.drawEnabledIndicator(
                    flag,
                    enabledBrush,
                    disabledValue,
                    third as Modifier?,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }

            else -> {
                // Handles case 17 and any unrecognised index; first must be a non-null callback,
                // or the cast throws.
                val onNavResult = first as (Any?) -> Unit
                val flags = updateChangedFlags(changedFlags or 0x1)
                val viewModel = second as MembershipViewModel?
                renderMembershipRoute(
                    onNavResult,
                    third as Modifier?,
                    flag,
                    viewModel,
                    composer,
                    flags
                )
            }
        }
    }
}
