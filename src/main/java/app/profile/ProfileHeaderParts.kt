package app.profile

import U.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.prinovio.loki.R

/*
 * The profile header's parts that app/ui/compose2's restart lambdas (ScreenContent kind 1,
 * CopyOrActionContent kind 0) call with an explicit composer, written from those callers.
 */

/**
 * The user's header: the picture at [profileImageUrl], [nickname] (with a member's mark while
 * [isSubscribed]), the id [userId], whose tap hands it to [onCopyId], and the edit button, which
 * runs [onEditProfile].
 */
@Suppress("UNUSED_PARAMETER")
fun ScreenBody(
    isSubscribed: Boolean, nickname: String?, userId: String?, profileImageUrl: String?,
    onCopyId: (String) -> Unit, onEditProfile: () -> Unit, composer: Composer?, changed: Int,
) = callComposable(composer!!) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(
            model = profileImageUrl,
            contentDescription = null,
            modifier = Modifier.size(64.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Column(Modifier.padding(start = 12.dp).weight(1f)) {
            Text(if (isSubscribed) "${nickname.orEmpty()} ★" else nickname.orEmpty(), color = Color.White)
            CopyId(0, onCopyId, composer, userId)
        }
        TextButton(onClick = onEditProfile) { Text(stringResource(R.string.profile_edit)) }
    }
}

/** The user's id [text] in grey; a tap hands it to [onCopyId] (which copies it). */
@Suppress("UNUSED_PARAMETER")
fun CopyId(changed: Int, onCopyId: (String) -> Unit, composer: Composer?, text: String?) = callComposable(composer!!) {
    Text(
        text.orEmpty(),
        Modifier.clickable(enabled = text != null) { onCopyId(text!!) },
        color = Color.Gray,
    )
}
