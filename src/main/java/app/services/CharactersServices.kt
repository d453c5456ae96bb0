package app.services

import android.content.ContentResolver
import com.google.gson.Gson
import com.prinovio.loki.data.core.network.CharactersApi
import com.prinovio.loki.data.core.network.Live2dAssetsApi

/**
 * What the app's services reach the platform and the server through. Each constructor fills one
 * role: the device id store (the content resolver that android_id is read from and the id once
 * made), or the characters' APIs with the Gson that builds their bodies.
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

    constructor(contentResolver: ContentResolver) {
        this.contentResolver = contentResolver
    }

    constructor(charactersApi: CharactersApi, live2dAssetsApi: Live2dAssetsApi, gson: Gson) {
        this.charactersApi = charactersApi
        this.live2dAssetsApi = live2dAssetsApi
        this.gson = gson
    }

    companion object
}
