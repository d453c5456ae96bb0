package app.main

import app.chat.flow.MappedFlow
import com.prinovio.loki.LokiApplication
import kotlinx.coroutines.flow.first

class UserInfoLoader(
    private val application: LokiApplication
) {
    suspend fun run() {
        val sessionHolder = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()

        // 세션에 유저 ID 설정
        val meRepository = application.userInfoService.meRepository
        // first() suspends until userId emits, and the cast throws if the value is not a String.
        sessionHolder.setUserId(MappedFlow(meRepository.userId, 11).first() as String)

        // 트래킹 유저 ID 설정
        val userId = MappedFlow(application.userInfoService.meRepository.userId, 11).first() as String
        app.analytics2.TrackingManager.setUserId(userId)
    }
}
