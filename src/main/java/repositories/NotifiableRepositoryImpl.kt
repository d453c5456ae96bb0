package repositories

import app.network.unwrap
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.domain.policy.model.UpdateNotice
import com.prinovio.loki.domain.policy.repository.NotifiableRepository

/** The update guides that the server has for this user, read from [MeApi]. */
class NotifiableRepositoryImpl(private val api: MeApi) : NotifiableRepository {

    override suspend fun getUpdateNotices(): List<UpdateNotice> = api.getUpdateGuides().unwrap().map { it.toDomain() }
}
