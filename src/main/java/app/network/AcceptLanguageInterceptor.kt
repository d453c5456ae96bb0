/*
 * Adds an Accept-Language header, built from the device's default locale list, to each outgoing
 * request and forwards it down the chain. Unknown-host, socket-timeout and connect failures are
 * caught and turned into a synthetic HTTP/1.1 response tied to the unmodified request, so callers
 * get a response object instead of an exception. Any other exception still propagates.
 */
package app.network

import android.os.LocaleList
import okhttp3.Response as EpisodesContinuation
import okhttp3.Interceptor as InvitationStep
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody as toJBody
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor.Chain as NavigationAction

internal class AcceptLanguageInterceptor : InvitationStep {

    override fun intercept(chain: NavigationAction): EpisodesContinuation {
        val originalRequest = chain.request()
        // toLanguageTags gives a comma-separated list in preference order, for example
        // "en-US,fr-FR" for two locales.
        val acceptLanguage = LocaleList.getDefault().toLanguageTags()

        // header replaces any Accept-Language value the request already carried instead of adding
        // a second one.
        val request = originalRequest.newBuilder().header("Accept-Language", acceptLanguage).build()
        // Network failures are turned into a synthetic response with a custom status code.
        return try {
            chain.proceed(request)
        } catch (uh: UnknownHostException) {
            val description = "AcceptLanguageInterceptor.UnknownHostException:${uh.message}"
            // The body is the exception's toString wrapped in braces, with no media type set.
            val jBody = "{${uh}}".toJBody(null)
            // Codes 999, 998 and 997 fall outside 200 to 299, so isSuccessful is false, and the
            // code tells which of the three failures happened.
            EpisodesContinuation.Builder()
                    .code(999)
                    .message(description)
                    .body(jBody)
                    .request(originalRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .build()
        } catch (st: SocketTimeoutException) {
            val description = "AcceptLanguageInterceptor.SocketTimeoutException:${st.message}"
            val jBody = "{${st}}".toJBody(null)
            EpisodesContinuation.Builder()
                    .code(998)
                    .message(description)
                    .body(jBody)
                    .request(originalRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .build()
        } catch (ca: ConnectException) {
            val description = "AcceptLanguageInterceptor.ConnectException:${ca.message}"
            val jBody = "{${ca}}".toJBody(null)
            EpisodesContinuation.Builder()
                    .code(997)
                    .message(description)
                    .body(jBody)
                    .request(originalRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .build()
        }
    }

}
