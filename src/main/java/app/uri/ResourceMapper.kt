/*
 * Converts an input object for image requests, with kind fixing both the expected input type and
 * the conversion. A mismatched input type fails the cast with ClassCastException. Inputs that
 * cannot be mapped give null, except a named android.resource URI whose name does not resolve,
 * which throws.
 */
package app.uri

import android.content.res.Resources
import android.net.Uri
import app.http.WebUrl
import app.image.RequestOptions
import app.image.util.UriChecks
import java.io.File
import java.nio.ByteBuffer

class ResourceMapper(
    private val kind: Int
) {

    fun map(o: Any?, options: RequestOptions): Any? {
        when (kind) {
            0 -> {
                // The buffer wraps the given array without copying, so later writes to the array
                // show through.
                return ByteBuffer.wrap(o as ByteArray)
            }
            1 -> {
                val uri = o as Uri
                if (!UriChecks.isNonFileUri(uri)) {
                    val scheme = uri.scheme
                    if ((scheme == null || "file" == scheme) &&
                        (uri.path ?: "").startsWith('/') &&
                        uri.pathSegments.firstOrNull() != null
                    ) {
                        return if ("file" == uri.scheme) {
                            uri.path?.let { File(it) }
                        } else {
                            File(uri.toString())
                        }
                    }
                }
                return null
            }
            2 -> {
                val textSpec = o as WebUrl
                return textSpec.url
            }
            3 -> {
                val resId = (o as Number).toInt()
                val context2 = options.context
                try {
                    val resourceName = context2.getResources().getResourceEntryName(resId)
                    if (resourceName == null) return null
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://${context2.getPackageName()}/$resId")
            }
            4 -> {
                val uri = o as Uri
                if ("android.resource" != uri.scheme) return null
                val authority = uri.authority
                if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                    val authorityStr = uri.authority ?: ""
                    val context3 = options.context
                    val res = context3.getPackageManager().getResourcesForApplication(authorityStr)
                    val pathSegments = uri.pathSegments
                    val resolvedIdentifier = res.getIdentifier(pathSegments[1], pathSegments[0], authorityStr)
                    // getIdentifier returns 0 when no such resource exists.
                    if (resolvedIdentifier == 0) {
                        throw IllegalStateException("Invalid android.resource URI: $uri")
                    }
                    return Uri.parse("android.resource://$authorityStr/$resolvedIdentifier")
                }
                return null
            }
            else -> {
                // Any other kind treats the input as a String and parses it into a Uri.
                return Uri.parse(o as String)
            }
        }
    }
}
