/*
 * Installs the session in TrackingManager, then reports the first user id from MeRepository if it
 * is non-null.
 */
package app.analytics2

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun loadUserId(session: TrackingSession, meRepository: MeRepositoryHolder) {
    TrackingManager.session = session
    val userId = meRepository.meRepository.userId.map { (it as String?)?.toString() }.first()
    if (userId != null) TrackingManager.setUserId(userId)
}
