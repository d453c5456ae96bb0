package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinovio.loki.domain.monetize.model.ElectricHistory

/**
 * The rows of the energy history, newest first as the server sends them: what changed the energy,
 * when, and by how much (a gain with a plus sign). [innerPadding] is the scaffold's padding, so
 * the first row starts below the top bar.
 */
@Composable
fun ElectricHistoryList(
    innerPadding: PaddingValues,
    listState: LazyListState,
    historyList: List<Any>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = innerPadding,
    ) {
        items(historyList.filterIsInstance<ElectricHistory>()) { history ->
            ElectricHistoryRow(history)
            HorizontalDivider(color = Color(0xFF3E3E3E))
        }
    }
}

/** One change of the energy: its kind and time on the left, the signed amount on the right. */
@Composable
internal fun ElectricHistoryRow(history: ElectricHistory) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = history.historyType, color = Color.White, fontSize = 15.sp)
            Text(text = history.createdAtFormatted, color = Color(0xFF9E9E9E), fontSize = 12.sp)
        }
        val amount = history.variantElectric
        Text(
            text = if (amount > 0) "+$amount" else amount.toString(),
            color = Color.White,
            fontSize = 16.sp,
        )
    }
}
