package app.signup

import app.format.ContentTypeParser
import app.http.RequestPayload
import app.http.TextPayload
import com.google.gson.j
import com.prinovio.loki.data.core.network.SignUpApi

class SignUpRepository2(
    private val api: SignUpApi
) {
    private val gson = j()

    companion object {
        @JvmStatic
        fun createMultipartBody(s: String): TextPayload {
            // Every payload made here is labeled multipart/form-data, whatever s contains.
            val mediaType = ContentTypeParser.parse("multipart/form-data")
            return RequestPayload.create(s, mediaType)
        }
    }
}
