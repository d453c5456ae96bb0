/*
 * Draws one energy pack as a rounded, tappable card through callComposable, so callers that pass a
 * Composer by hand can use it; the card's fill shows whether it is selected, and a tap calls back
 * with the pack.
 */
package app.ui.electric

import U.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.prinovio.loki.domain.monetize.model.Electric

/**
 * An energy pack of the charge sheet (app/ui2/ContentLambda kind 0): its title and its price in
 * gems, marked while [selected]; a tap hands the pack to [onSelect].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ElectricItem(electric: Electric, selected: Boolean, onSelect: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
    callComposable(composer) {
        // The background comes before clickable and padding, so the rounded fill covers the whole
        // tappable area and the 12 dp padding lies inside it.
        Column(
            modifier.background(if (selected) Color(0xFF474747) else Color(0xFF1F1F1F), RoundedCornerShape(12.dp))
                .clickable { (onSelect as (Electric) -> Any?)(electric) }
                .padding(12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(electric.title, color = Color.White)
            // The gem count is shown as its plain toString form, with no formatting.
            Text(electric.gem.toString(), color = Color.White)
        }
    }
