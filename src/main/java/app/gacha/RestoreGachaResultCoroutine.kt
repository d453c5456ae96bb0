/*
 * Removes only the draw id key from the preferences DataStore behind the result-restore
 * repository, in one edit transaction; other stored keys stay.
 */
package app.gacha

import app.chat.preferences.RemovePreferenceAction
import app.chat.preferences.GachaResultRestoreRepositoryImpl
import androidx.datastore.preferences.core.edit

suspend fun MisaTraViewModel.restoreGachaResult() {
        resultRestoreUseCase.gachaResultRepository.dataStore.edit { it.remove(GachaResultRestoreRepositoryImpl.DRAW_ID_KEY) }
    }
