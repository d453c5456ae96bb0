/*
 * One class serves several factory and selector interfaces, and the `kind` fixed at construction
 * steers the two methods that branch on it. `createInstance` picks a JCA service type, and
 * `resolveFlagValue` picks which accessor to read. The version methods delegate to
 * `ModuleVersions` and combine local and remote numbers into a selection. The companion holds
 * stateless helpers for public-suffix lookup, ALPN-style protocol encoding, okio path conversion
 * and runtime checks.
 */
package app.platform

import android.content.Context
import android.os.Looper
import app.common.InvitationStep
import app.common.MapDtoListContinuation
import app.common.ModuleVersion
import app.common.Sink
import app.common.SinkImpl
import app.flags.FlagResolver
import lottie.network.CacheConfig
import app.network.NetworkFactory
import app.network.NetworkOptions
import app.network.client.NetworkClient
import app.security.Releasable
import app.ui.helpers.ModuleVersionListener
import app.ui.helpers.ModuleVersions
import app.ui.helpers.VersionSelector
import com.google.android.gms.internal.measurement.zznk
import com.google.android.gms.internal.measurement.zznx
import com.google.android.gms.internal.measurement.zzmz
import com.google.android.gms.internal.measurement.zzpa
import java.io.File
import java.nio.charset.StandardCharsets
import java.security.KeyPairGenerator
import java.security.Provider
import java.security.Signature
import javax.crypto.Cipher
import okhttp3.Protocol
import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

class PlatformFactory(private val kind: Int) : InvitationStep, NetworkFactory, Releasable, VersionSelector, ModuleVersionListener, FlagResolver {
    companion object {
        // Binary search over newline-separated entries for the labels from labelIndex on, joined by dots.
        fun findPublicSuffix(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // Search range [low, high) over byte offsets. It relies on the entries being in
            // ascending unsigned byte order.
            var low = 0
            var high = bytes.size
            while (low < high) {
                // Back up to the start of the line that holds the midpoint.
                var mid = (low + high) / 2
                // Byte 10 is the line feed. Reaching -1 means the midpoint lies on the first line.
                while (mid > -1 && bytes[mid] != 10.toByte()) {
                    mid--
                }
                val lineStart = mid + 1
                var end = 1
                while (bytes[lineStart + end] != 10.toByte()) {
                    end++
                }
                val lineEnd = lineStart + end
                val lineLength = lineEnd - lineStart

                // Walks the query labels and the line byte by byte, inserting a '.' (46) between
                // labels. For labels ["co","uk"] and line "co.uk", the walk matches c, o, '.', u
                // and k, and stops at the end of the line with compare 0.
                var currentLabel = labelIndex
                var expectDot = false
                var labelByte = 0
                var lineByte = 0
                var compare = 0
                while (true) {
                    val labelValue = if (expectDot) {
                        expectDot = false
                        46
                    } else {
                        // Bytes are masked to 0..255 so the order is unsigned, matching the file's
                        // byte order.
                        labels[currentLabel][labelByte].toInt() and 0xFF
                    }
                    compare = labelValue - (bytes[lineStart + lineByte].toInt() and 0xFF)
                    if (compare != 0) {
                        break
                    }
                    lineByte++
                    labelByte++
                    if (lineByte == lineLength) {
                        break
                    }
                    if (labels[currentLabel].size == labelByte) {
                        if (currentLabel == labels.size - 1) {
                            break
                        }
                        currentLabel++
                        expectDot = true
                        // Set to -1 so the increment after the dot comparison brings it back to 0,
                        // the start of the next label.
                        labelByte = -1
                    }
                }
                // A negative result means the query sorts before this line, so the search keeps
                // the lower half. A positive result moves the search past this line.
                if (compare < 0) {
                    high = mid
                } else if (compare > 0) {
                    low = lineEnd + 1
                } else {
                    // All compared bytes matched, so the shorter side sorts first. In the "co.uk"
                    // trace both remaining counts are 0, and the line is returned.
                    val lineRemaining = lineLength - lineByte
                    var labelsRemaining = labels[currentLabel].size - labelByte
                    val size = labels.size
                    var index = currentLabel + 1
                    while (index < size) {
                        labelsRemaining += labels[index].size
                        index++
                    }
                    // The query ran out first, so it is a prefix of the line and sorts before it.
                    if (labelsRemaining < lineRemaining) {
                        high = mid
                    } else if (labelsRemaining > lineRemaining) {
                        low = lineEnd + 1
                    } else {
                        val charset = StandardCharsets.UTF_8
                        return String(bytes, lineStart, lineLength, charset)
                    }
                }
            }
            // The range emptied without an exact match.
            return null
        }

        /**
         * Removes HTTP_1_0 and maps each remaining protocol through okhttp's `toString`, which
         * gives its protocol id, for example "h2". The input order is kept.
         */
        fun toProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            val list = ArrayList<Protocol>()
            for (protocol in protocols) {
                if (protocol != Protocol.HTTP_1_0) {
                    list.add(protocol)
                }
            }
            val names = ArrayList<String>(list.size)
            for (protocol in list) {
                names.add(protocol.toString())
            }
            return names
        }

        /**
         * Writes each name as one length byte followed by its UTF-8 bytes, the ALPN protocol-list
         * layout. For ["h2"] the output is 2, 'h', '2'.
         */
        fun serializeProtocols(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            for (name in toProtocolNames(protocols)) {
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            return buffer.readByteArray(buffer.size)
        }

        /**
         * With `normalize` true, okio resolves "." and ".." segments.
         */
        fun toCanonicalHost(path: String, normalize: Boolean): Path {
            return path.toPath(normalize)
        }

        /**
         * Keeps the file's path string as is, without normalizing it.
         */
        fun fileToSource(file: File): Path {
            return toCanonicalHost(file.toString(), false)
        }

        fun isDalvikVm(): Boolean {
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        fun isMainThread(): Boolean {
            // True only on the thread whose looper is the main looper.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }


    /**
     * A null provider uses the default provider search. Kind 5 creates a Cipher, kind 6 a
     * KeyPairGenerator, and any other kind a Signature.
     */
    override fun createInstance(algorithm: String, provider: Provider?): Any {
        return when (kind) {
            5 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            6 -> if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }
    }

    override fun getRemoteVersion(context: Context, moduleId: String, force: Boolean): Int {
        return ModuleVersions.getRemoteVersion(context, moduleId, force)
    }

    override fun createOptions(config: CacheConfig): NetworkOptions {
        // Copies the config fields one to one into a new client.
        return NetworkClient(config.context, config.name, config.callback, config.useCache, config.skipMemory)
    }

    /**
     * A local version of 0 forces the remote lookup; otherwise the remote lookup runs without
     * forcing. Selection is 0 when both versions are 0, -1 when local is at least remote (4 and 4
     * give -1), and 1 otherwise (3 and 5 give 1).
     */
    override fun selectModuleVersion(context: Context, moduleId: String, versions: VersionSelector): ModuleVersion {
        val result = ModuleVersion()
        val localVersion = versions.getLocalVersion(context, moduleId).also { result.localVersion = it }
        val remoteVersion: Int
        if (localVersion != 0) {
            remoteVersion = versions.getRemoteVersion(context, moduleId, false)
            result.remoteVersion = remoteVersion
        } else {
            remoteVersion = versions.getRemoteVersion(context, moduleId, true)
            result.remoteVersion = remoteVersion
        }
        val selection: Int
        val local = result.localVersion
        if (local == 0 && remoteVersion == 0) {
            selection = 0
        } else {
            selection = if (local >= remoteVersion) -1 else 1
        }
        result.selection = selection
        return result
    }

    override fun getLocalVersion(context: Context, moduleId: String): Int {
        return ModuleVersions.getLocalVersion(context, moduleId)
    }

    override fun registerListener(listener: MapDtoListContinuation) {
    }

    override fun release() {
    }

    override fun createSink(id: Int, type: Int): Sink {
        // Both `id` and `type` are ignored, and each call returns a new sink.
        return SinkImpl()
    }

    override fun resolveFlagValue(): Any {
        // `kind` picks which accessor is read. Kinds 23 and 28, like the fallback, convert their
        // result with `toInt`.
        return when (kind) {
            15 -> zznx.zzc()
            16 -> zznx.zzb()
            17 -> zzmz.zzay()
            18 -> zzmz.zzar()
            19 -> zzmz.zzr()
            20 -> zzmz.zze()
            21 -> zzmz.zzs()
            22 -> zzmz.zzz()
            23 -> zzmz.zzg().toInt()
            24 -> zznk.zzd()
            25 -> zzpa.zzd()
            26 -> zzpa.zzb()
            27 -> zznk.zze()
            28 -> zzmz.zzm().toInt()
            else -> zzmz.zzn().toInt()
        }
    }
}
