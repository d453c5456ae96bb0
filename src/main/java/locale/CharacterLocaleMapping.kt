package locale

import com.prinovio.loki.data.core.common.CharacterLocaleEnums
import com.prinovio.loki.domain.core.model.CharacterLocale

/**
 * Maps the API's character language onto the domain's, constant by constant.
 */
fun CharacterLocaleEnums.toCharacterLocale(): CharacterLocale =
    when (this) {
        CharacterLocaleEnums.English -> CharacterLocale.English
        CharacterLocaleEnums.Korean -> CharacterLocale.Korean
        CharacterLocaleEnums.Japanese -> CharacterLocale.Japanese
    }
