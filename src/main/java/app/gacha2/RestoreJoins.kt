package app.gacha2

import app.chat.preferences.GachaResultRestoreRepositoryImpl
import com.prinovio.loki.domain.gacha.usecase.GachaResultRestoreUseCaseImpl

/** The repository that keeps the id of the last draw, so that its result can be shown again. */
val GachaResultRestoreUseCaseImpl.repository: GachaResultRestoreRepositoryImpl
    get() = gachaResultRepository
