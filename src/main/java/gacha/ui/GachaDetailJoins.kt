package gacha.ui

import com.prinovio.loki.domain.gacha.model.Gacha

/** The mileage that a card turned into: its mileage reward. */
val Gacha.count: Int
    get() = mileageReward
