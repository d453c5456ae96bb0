/*
 * Implements a Compose restart callback of type (Composer, Int) -> Unit. When invoked, it calls
 * one of several composables that each take two Unit callbacks, chosen by the Kind integer given
 * at construction. The stored callbacks and changed flags are passed through unchanged, apart from
 * the forced bit.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui7.RequestNotificationPermission
import app.ui7.RequestStoragePermission
import app.ui7.ConfirmDialog
import app.ui.support.PurchaseDialog
import app.ui.tts.renderTtsSelectionItem

// Restart callback shared by several two-callback composables; Kind selects which one is re-invoked
class CallbackLambda(
	private val first: Function0<Unit>,
	private val second: Function0<Unit>,
	private val changed: Int,
	private val Kind: Int
) : Function2<Composer, Int, Unit> {

	override fun invoke(
		p0: Composer,
		p1: Int
	) {
		// The incoming p1 is ignored, and every branch sets bit 0 of the saved changed flags
		// through updateChangedFlags. Any Kind outside 0 to 4, negatives included, falls to
		// PurchaseDialog.
		when (Kind) {
			0 -> {
				RequestNotificationPermission(
					first,
					second,
					p0,
					updateChangedFlags(changed or 1)
				)
			}

			1 -> {
				RequestStoragePermission(
					first,
					second,
					p0,
					updateChangedFlags(changed or 1)
				)
			}

			2 -> {
				com.google.android.material.sidesheet.a(
					first,
					second,
					p0,
					updateChangedFlags(changed or 1)
				)
			}

			3 -> {
				ConfirmDialog(
					first,
					second,
					p0,
					updateChangedFlags(changed or 1)
				)
			}

			4 -> {
				renderTtsSelectionItem(
					first,
					second,
					p0,
					updateChangedFlags(changed or 1)
				)
			}

			else -> {
				PurchaseDialog(
					first,
					second,
					p0,
					updateChangedFlags(changed or 1)
				)
			}
		}
	}
}
