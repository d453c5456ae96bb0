package api

import com.google.gson.Gson
import com.prinovio.loki.data.core.network.InventoryApi
import com.prinovio.loki.data.core.network.MeApi

/**
 * The APIs that the gacha inventory repository reads, with the Gson that builds its request
 * bodies.
 */
class Apis(
    val gson: Gson,
    val meApi: MeApi,
    val inventoryApi: InventoryApi,
)
