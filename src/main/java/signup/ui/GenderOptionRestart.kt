package signup.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.prinovio.loki.domain.account.model.SignUpInfo
import U.callComposable

/**
 * [GenderOption] as its restart lambda ([GenderSelectorContent]) calls it: the colour packed in a long,
 * the selection as [enabled], with an explicit composer.
 */
internal fun GenderOption(
    gender: SignUpInfo.Gender,
    selectedColor: Long,
    enabled: Boolean,
    onItemSelected: (SignUpInfo.Gender) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = callComposable(composer) { GenderOption(gender, Color(selectedColor.toULong()), enabled, onItemSelected, modifier) }
