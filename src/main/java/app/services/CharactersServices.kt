package app.services

import android.content.ContentResolver
import com.google.gson.Gson
import app.network.requireBody
import com.prinovio.loki.data.core.network.CharactersApi
import com.prinovio.loki.data.core.network.Live2dAssetsApi
import com.prinovio.loki.data.core.network.MembershipsApi
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.monetize.model.Membership
import kotlin.coroutines.cancellation.CancellationException

/**
 * What the app's services reach the platform and the server through. Each constructor fills one
 * role: the device id store (the content resolver that android_id is read from and the id once
 * made), the characters' APIs with the Gson that builds their bodies, or the memberships API with
 * the error handler that turns its failures into service errors (the billing manager's membership
 * service).
 */
class CharactersServices {

    var contentResolver: ContentResolver? = null

    /**
     * The device id, made once from android_id and kept here for the process.
     */
    var deviceId: String? = null

    lateinit var charactersApi: CharactersApi
    lateinit var live2dAssetsApi: Live2dAssetsApi
    lateinit var gson: Gson

    lateinit var membershipsApi: MembershipsApi
    lateinit var errorHandler: ErrorHandler

    constructor(contentResolver: ContentResolver) {
        this.contentResolver = contentResolver
    }

    constructor(charactersApi: CharactersApi, live2dAssetsApi: Live2dAssetsApi, gson: Gson) {
        this.charactersApi = charactersApi
        this.live2dAssetsApi = live2dAssetsApi
        this.gson = gson
    }

    constructor(membershipsApi: MembershipsApi, errorHandler: ErrorHandler) {
        this.membershipsApi = membershipsApi
        this.errorHandler = errorHandler
    }

    /**
     * The membership plans and their subscriptions from the server; any failure becomes a Failure
     * through the error handler.
     */
    suspend fun getMembership(): ServiceResult<Membership> {
        return try {
            ServiceResult.Success(membershipsApi.getMemberships().requireBody().toDomain())
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }

    companion object
}
