/*
 * Fetches the properties and, on success, turns a SayCongratulations step into a visible
 * ShowWelcomeBonus step with the same profile fields and the welcomeCoin amount. Any other step,
 * or a failed fetch, leaves uiState as it was.
 */
package app.home4

import app.signup2.SayCongratulations
import app.signup2.ShowWelcomeBonus
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

// Replaces the congratulations step with the welcome bonus step.
suspend fun HomeViewModel.applyProperties() {
    val getProperties = this.propertiesUseCase.getProperties()

    if (getProperties.isSuccess) {
        val welcomeCoin = (getProperties as ServiceResult.Success).data.welcomeCoin

        this.uiState.update { lastUiState ->
            val currentStep = lastUiState.step
            // as? yields null for any other step, so the elvis below keeps the current step.
            val welcomeBonusStep = (currentStep as? SayCongratulations)
                ?.let { sayCongratulations ->
                ShowWelcomeBonus(
                    character = sayCongratulations.character,
                    nickname = sayCongratulations.nickname,
                    gender = sayCongratulations.gender,
                    age = sayCongratulations.age,
                    visible = true,
                    welcomeBonus = welcomeCoin
                )
            }
            lastUiState.withStep(welcomeBonusStep ?: currentStep)
        }
    }
}
