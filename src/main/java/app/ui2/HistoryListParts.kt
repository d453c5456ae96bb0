package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.prinovio.loki.domain.monetize.model.ElectricHistory

/** The energy history's shared item contents (app/ui2/HistoryListBuilder). */
object HistoryListSingletons {
    /** The line under each day's changes. */
    val dateSeparator: @Composable LazyItemScope.() -> Unit = { HorizontalDivider(color = Color(0xFF3E3E3E)) }
}

/** When the change was made, as the history shows it ("yyyy-MM-dd, HH:mm": its day first). */
internal val ElectricHistory.createdAt: String
    get() = createdAtFormatted
