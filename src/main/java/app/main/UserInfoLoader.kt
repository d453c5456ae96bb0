/*
 * Waits for the first non-null user id, then sets it as the user id in Crashlytics and in the
 * tracking manager.
 */
package app.main

import com.prinovio.loki.LokiApplication
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class UserInfoLoader(
    private val application: LokiApplication
) {
    suspend fun run() {
        val sessionHolder = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()

        // 세션에 유저 ID 설정
        val meRepository = application.userInfoService.meRepository
        // first() suspends until a non-null id is emitted. The userId flow is collected separately
        // for each of the two targets.
        sessionHolder.setUserId(meRepository.userId.filterNotNull().first() as String)

        // 트래킹 유저 ID 설정
        val userId = application.userInfoService.meRepository.userId.filterNotNull().first() as String
        app.analytics2.TrackingManager.setUserId(userId)
    }
}
