package jobs

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.review.ReviewRequestFlow
import com.prinovio.loki.domain.policy.usecase.AppReviewUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.observeAppReview
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import review.ReviewPreferences
import services.AppReviewHelper

/**
 * Job 25: the in-app review prompt is due once the main screen asks for it (AppReviewTrigger sets the count to 1)
 * and no longer once the request is taken (ReviewRequestFlow), with the store that app/main gives the use case.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsBAppReviewTest {
    private val dir: File = Files.createTempDirectory("review").toFile()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val useCase = AppReviewUseCaseImpl(ReviewPreferences(
        PreferenceDataStoreFactory.create(scope = scope) { File(dir, "settings.preferences_pb") }))

    @After
    fun stop() {
        scope.cancel()
        dir.deleteRecursively()
    }

    @Test
    fun thePromptIsDueAfterTheRequestAndNotAfterItIsTaken() = runBlocking {
        assertEquals(false, useCase.observeAppReview().first())
        // As AppReviewTrigger does when the main screen asks for a review.
        useCase.setReviewPromptCount(1)
        assertEquals(true, useCase.observeAppReview().first())

        ReviewRequestFlow(AppReviewHelper(useCase)).run()
        assertEquals(false, useCase.observeAppReview().first())
    }
}
