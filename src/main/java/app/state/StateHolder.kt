package app.state

import com.prinovio.loki.domain.gacha.model.Gacha

/**
 * State of the gacha collection screen: the campaign's collection counts and images, the cards,
 * the mileage and whether the dialog shows.
 */
data class StateHolder(
    val showDialog: Boolean = false,
    val isRefreshed: Boolean = false,
    val totalItemCount: Int = 0,
    val collectedItemCount: Int = 0,
    val backgroundImageUrl: String? = null,
    val logoImageUrl: String? = null,
    val isCollectionLoaded: Boolean = false,
    val drawOptions: List<Gacha>? = null,
    val mileage: Int = 0,
)
