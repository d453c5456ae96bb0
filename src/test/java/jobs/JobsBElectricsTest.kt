/*
 * Charges a character's energy through `ChatRoomElectricUseCaseImpl`, then reads the history back
 * through `ElectricsViewModel`, with both use cases on one repository over the graph's
 * `ElectricsApi`. The gem test shows that a failed charge comes back as a `Failure` whose alert
 * title comes from the server, and that it leaves no history row. The last test wraps the
 * repository so that it offers no packs, and checks that the chat room's `ElectricViewModel` still
 * loads with nothing selected.
 */
package jobs

import app.main.TestAppGraph
import app.main.awaitMain
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.avatar.state.ElectricsContentState
import app.chat.data.ChatRepositoryImpl
import app.chat.flow.ElectricViewModel
import app.chat3.ElectricsViewModel
import app.ui.common.GachaRepository
import com.prinovio.loki.data.core.network.ChatApi
import com.prinovio.loki.domain.chat.usecase.ChatUseCaseImpl
import com.prinovio.loki.domain.core.di.DispatchersModule_ProvidesIODispatcherFactory
import com.prinovio.loki.domain.monetize.model.Electric
import com.prinovio.loki.domain.monetize.repository.ElectricsRepository
import com.prinovio.loki.data.core.network.ElectricsApi
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandlerImpl
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.monetize.model.ElectricHistory
import com.prinovio.loki.domain.monetize.usecase.ChatRoomElectricUseCaseImpl
import com.prinovio.loki.domain.monetize.usecase.ElectricsUseCaseImpl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repositories.ElectricsRepositoryImpl

/** Job 7: charging a character's energy and reading its history, wired as app/main/SwitchingProvider.kt does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsBElectricsTest {
    /**
     * Default signed-in user.
     */
    private val graph = TestAppGraph.signedIn()
    /**
     * Shared by every use case here, so charges and history see the same server state.
     */
    private val repository = ElectricsRepositoryImpl(graph.api<ElectricsApi>())
    private val charge = ChatRoomElectricUseCaseImpl(repository, ErrorHandlerImpl())

    @After
    fun stop() = graph.shutdown()

    @Test
    fun aChargeShowsInTheCharactersHistory() {
        // Lists the packs on offer; the cast fails the test if loading did not succeed.
        val packs = runBlocking { charge.getElectrics() } as ServiceResult.Success
        val pack = packs.data.first { it.id == "701" }
        // Charges pack 701 for character "1"; the result carries the energy before and after.
        val charged = runBlocking { charge.chargeElectrics(pack.id, "1") } as ServiceResult.Success
        assertEquals(10, charged.data.currentElectric - charged.data.prevElectric)

        // The view model reads the character id from `characterIdArg` and loads its history by
        // itself once constructed.
        val viewModel = ElectricsViewModel(SavedStateHandle(mapOf("characterIdArg" to "1")), ElectricsUseCaseImpl(repository, ErrorHandlerImpl()))
        awaitMain { viewModel.history.value.isNotEmpty() }
        // `single` requires exactly one history entry.
        val shown = viewModel.history.value.single() as ElectricHistory
        assertEquals("charge", shown.historyType)
        assertEquals(10, shown.variantElectric)
        // The server's times are in seconds; the list shows the day of the charge.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date()), shown.createdAtFormatted.substringBefore(","))
        // Reads the history straight from the server; its one entry must have the shown entry's
        // id.
        val onServer = runBlocking { graph.api<ElectricsApi>().getElectricHistory("1", "1", "10") }.body()!!
        assertEquals(shown.id, onServer.electricHistories.single().id)
    }

    @Test
    fun aChargeBeyondTheGemsFailsWithTheServersAlertAndLeavesNoHistory() {
        // The user's 100 welcome gems pay for one "Full charge" (90 gems), not two.
        runBlocking { charge.chargeElectrics("703", "1") }
        // The second charge of the same pack must fail; each cast throws if the result has another
        // shape.
        val second = runBlocking { charge.chargeElectrics("703", "1") }
        assertEquals("Not enough gems", ((second as ServiceResult.Failure).error as ServiceError.AlertError).title)

        val viewModel = ElectricsViewModel(SavedStateHandle(mapOf("characterIdArg" to "1")), ElectricsUseCaseImpl(repository, ErrorHandlerImpl()))
        awaitMain { viewModel.history.value.isNotEmpty() }
        // One row only: the first charge's.
        assertEquals(1, viewModel.history.value.size)
    }

    @Test
    fun aChatRoomWithNoPacksOnOfferLoadsItsEnergyWithNoneSelected() {
        // Delegates every call to the real repository except `getElectrics`, which returns an
        // empty list.
        val noPacks = object : ElectricsRepository by repository {
            override suspend fun getElectrics(): List<Electric> = emptyList()
        }
        // Built from the graph's DAO, data store and the IO dispatcher from `DispatchersModule`.
        val chatRepository = ChatRepositoryImpl(GachaRepository(graph.api<ChatApi>(), graph.gson), graph.database.characterDao(),
            graph.dataStore, DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher())
        val energy = ElectricViewModel(ChatUseCaseImpl(chatRepository, graph.errorHandler), ChatRoomElectricUseCaseImpl(noPacks, ErrorHandlerImpl()), graph.meUseCase())
        // `loadPersona` suspends, so the state is set once `runBlocking` returns.
        runBlocking { energy.loadPersona() }
        val state = energy.electricState.value as ElectricsContentState
        // With no packs, nothing is selected, and loading does not fail on an empty list.
        assertEquals(null, state.selectedElectric)
        assertEquals(0, state.electrics.size)
    }
}
