/*
 * Returns a device identifier string. It reads the id from the session's deviceIdStore, and when
 * none is stored it builds one and saves it so later calls return the same value. The built id is
 * a name-based UUID made from the Android secure id plus one digit per build property length. The
 * whole body runs in a single step with no suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.network

import android.content.ContentResolver
import android.os.Build
import android.provider.Settings
import java.nio.charset.Charset
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class DeviceIdLambda(
    val session: SessionManager2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DeviceIdLambda(session, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(
        dispatcher: Any?,
        completion: Any?
    ): Any? {
        return (create(dispatcher as CoroutineScope, completion as Continuation<*>) as DeviceIdLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()

        val store = session.deviceIdStore
        var deviceId = store.deviceId as String?
        if (deviceId == null) {
            // android_id와 빌드 정보 길이로 기기 UUID를 만들어 캐시
            val androidId = Settings.Secure.getString(store.contentResolver as ContentResolver, "android_id")
            // Each appended digit is a build field's length modulo 10. For example, a BRAND of
            // length 7 appends 7 and a MODEL of length 12 appends 2. A null secure id falls back
            // to a fixed literal.
            val seed = (androidId ?: "android_Id") + StringBuffer("35")
                .append(Build.BOARD.length % 10).append(Build.BRAND.length % 10)
                .append(Build.SUPPORTED_ABIS[0].length % 10).append(Build.DEVICE.length % 10)
                .append(Build.MANUFACTURER.length % 10).append(Build.MODEL.length % 10)
                .append(Build.PRODUCT.length % 10).append(Build.TAGS.length % 10)
                .append(Build.TYPE.length % 10).append(Build.USER.length % 10)
            // nameUUIDFromBytes is deterministic, so equal seeds give equal UUIDs. The bytes
            // depend on the platform default charset.
            val id: UUID = UUID.nameUUIDFromBytes(seed.toByteArray(Charset.defaultCharset()))
            val uuid: String = id.toString()
            store.deviceId = uuid
            deviceId = uuid
        }

        return deviceId
    }
}
