package Cf

import okhttp3.internal.connection.RealCall

/** OkHttp's RealCall under its short name. */
typealias j = RealCall

/** Whether the call was canceled (RealCall.isCanceled). */
val RealCall.o: Boolean get() = isCanceled()
