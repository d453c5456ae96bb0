package repositories

import app.network.unwrap
import com.prinovio.loki.data.core.network.AlarmsApi
import com.prinovio.loki.domain.contents.repository.AlarmsRepository
import com.prinovio.loki.domain.core.Completion

/** The alarm voice clips on the server: buying one (the TTS product [productId]). */
class AlarmsRepositoryImpl(private val api: AlarmsApi) : AlarmsRepository {

    override suspend fun deleteChatTextToSpeech(productId: Int): Completion =
        api.purchaseTtsProduct(productId).unwrap().toDomain()
}
