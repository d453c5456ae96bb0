/*
 * Holds a SignUpApi and a Gson instance, and offers a static helper that turns a string into a
 * request body tagged multipart/form-data.
 */
package app.signup

import com.google.gson.Gson
import com.prinovio.loki.data.core.network.SignUpApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SignUpRepository2(
    private val api: SignUpApi
) {
    private val gson = Gson()

    companion object {
        // JvmStatic lets Java callers reach this through the class name.
        @JvmStatic
        fun createMultipartBody(s: String): RequestBody {
            val mediaType = "multipart/form-data".toMediaType()
            return s.toRequestBody(mediaType)
        }
    }
}
