/*
 * Stores the arguments of a toggle row call so Compose can call it again as a function of a
 * Composer and an Int. The file-level suppression makes updateChangedFlags, which is internal to
 * the runtime, reachable here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package saving

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.helpers.UiHelpers

// Re-runs the toggle row when its recompose scope restarts.
class SaveOperation(
    val autoSave: Boolean,
    val force: Boolean,
    val onSave: () -> Unit,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Uses the stored flags, not the changed argument. Bit 1 is set before updateChangedFlags
        // adjusts them, and autoSave and force become checked and enabled.
        UiHelpers.ToggleRow(
            checked = autoSave,
            enabled = force,
            onCheckedChange = onSave,
            composer = composer,
            changed = updateChangedFlags(flags or 1)
        )
    }
}
