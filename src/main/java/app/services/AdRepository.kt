package app.services

import com.google.gson.Gson
import com.prinovio.loki.data.core.network.DefaultProfileImagesApi
import com.prinovio.loki.data.core.network.MeApi

/**
 * The remote side of the signed-in user's repository: the me API, the default profile images API,
 * and the Gson that turns request maps into JSON bodies.
 */
class AdRepository(
    val meApi: MeApi,
    val defaultProfileImagesApi: DefaultProfileImagesApi,
    val gson: Gson,
)
