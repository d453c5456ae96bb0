/*
 * Fetches the properties through propertiesUseCase and, on success, rewrites uiState from a
 * ChooseDestination step to a SelectCharacterLanguage step. That step carries over the profile
 * fields and adds the preselected language, the language options built from properties.locales and
 * the pending destination. A failed fetch leaves uiState untouched.
 */
package app.home4

import app.signup2.ChooseDestination
import app.signup2.SelectCharacterLanguage
import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.core.model.CharacterLocale
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.collections.immutable.toImmutableList

// Moves from the destination step to the language step, preselecting the device language.
suspend fun HomeViewModel.applyLocale(pendingSelection: SignUpInfo.Destination) {
    val getProperties = this.propertiesUseCase.getProperties()

    if (getProperties.isSuccess) {
        val properties = (getProperties as ServiceResult.Success).data
        val languageCode = Locale.getDefault().displayLanguage
        // Both sides are display names in the default locale's language, so they match when the
        // default language is English, Korean or Japanese; a French default, for instance, falls
        // to English.
        val language = when (languageCode) {
            Locale.ENGLISH.displayLanguage -> CharacterLocale.English
            Locale.KOREAN.displayLanguage -> CharacterLocale.Korean
            Locale.JAPANESE.displayLanguage -> CharacterLocale.Japanese
            else -> CharacterLocale.English
        }

        this.uiState.update { lastUiState ->
            val lastTransientData = lastUiState.step
            // The step is read inside update, so a step that stopped being ChooseDestination
            // during the fetch is kept as it is.
            val nextStep = if (lastTransientData is ChooseDestination) {
                SelectCharacterLanguage(
                    lastTransientData.character,
                    lastTransientData.nickname,
                    lastTransientData.gender,
                    lastTransientData.age,
                    language,
                    properties.locales.mapNotNull { code -> CharacterLocale.entries.find { it.code == code } }.toImmutableList(),
                    pendingSelection
                )
            } else {
                lastTransientData
            }
            lastUiState.withStep(nextStep)
        }
    }
}
