package app.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.helpers.InfoDialog
import com.prinovio.loki.R
import com.prinovio.loki.feature.gacha.collection.intent.GachaCollectionIntent

/**
 * The gacha collection's mileage row: the mileage icon, its name and the user's [mileage], on the
 * mileage row's colour (app.mileage.MileageComponents). [onIntent] takes the collection's intents;
 * no caller tells of one that the row sends.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun actionRow(mileage: Int, onIntent: (GachaCollectionIntent) -> Unit) {
    Row(
        modifier = Modifier
            .padding(16.dp)
            .background(Color(0xCCFF007A), RoundedCornerShape(50))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(R.drawable.achive), contentDescription = null, modifier = Modifier.size(16.dp))
        Text(stringResource(R.string.gacha_popup_mileage_title), color = Color.White)
        Text(mileage.toString(), color = Color.White)
    }
}

/** The dialog that the gacha collection opens after a failed load; its OK, or a tap outside it, goes to [onDismiss]. */
@Composable
fun DismissDialog(onDismiss: () -> Unit) =
    InfoDialog(title = "", message = stringResource(R.string.retry_heading), confirmText = stringResource(R.string.ok), onDismiss = onDismiss)
