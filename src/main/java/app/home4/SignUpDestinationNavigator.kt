/*
 * Maps the sign-up destination to a navigation event and emits it. When the character locale
 * differs from the device language, it first saves the locale on the user profile.
 */
package app.home4

import action.NavigateToMain
import action.NavigateToTutorials
import com.prinovio.loki.domain.account.model.SignUpInfo.Destination
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.core.model.CharacterLocale
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

internal suspend fun SignUpDestinationNavigator(scope: CoroutineScope, locale: CharacterLocale, viewModel: HomeViewModel, destination: Destination) {
val destinationEvent = when (destination) {
Destination.Home -> NavigateToMain
Destination.ChatRoom -> NavigateToTutorials
}
// Navigate directly when the locale matches the device language, otherwise update the user first
if (locale.name == Locale.getDefault().displayLanguage) {
viewModel.setSuccess(destinationEvent)
return
}
// Only the locale argument is set. If this update fails, no navigation event is emitted.
val result = viewModel.meUseCase.updateUserInfo(null, null, null, null, null, locale)
if (!result.isSuccess) {
} else {
val data = (result as ServiceResult.Success).data
viewModel.setSuccess(destinationEvent)
}
}
