package app.paging2

import apicalls.FeatureApiCall
import app.cursor.ItemCursor
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.common.internal.A_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.prinovio.loki.domain.chat.model.SharedPostsPagingResult
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.contents.model.CharacterPostsResult
import com.prinovio.loki.domain.contents.usecase.PostUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.model.ElectricHistoryResult
import com.prinovio.loki.domain.monetize.usecase.ElectricsUseCaseImpl
import frames.FrameTask
import polling.PollingTask
import views.ViewAnimations

// kind 0: electric history, 1: shared chat posts, others: character posts;
// 3 builds an API call, 4 and 5 post sheet state updates.
class PagingLoader private constructor(
    val kind: Int,
    var callback: Any?,
    var source: Any?,
    var page: Int
) : ItemCursor {
    /**
     * For paging kinds this mirrors the server's hasMore; for sheet kinds it marks a frame
     * callback already posted; build passes it on.
     */
    var scheduled: Boolean = false

    /**
     * Kind 3 starts with no callback, so build fails until one is set.
     */
    constructor() : this(3, null, null, 0)
    constructor(callback: String?, source: Any?, kind: Int) : this(kind, callback, source, 1)
    constructor(callback: String?, source: com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase) : this(1, callback, source, 1)
    /**
     * The task needs this loader, so it is created after delegation.
     */
    constructor(source: SideSheetBehavior<*>?) : this(5, null, source, 0) {
        this.callback = PollingTask(this, 18)
    }
    constructor(source: BottomSheetBehavior<*>?) : this(4, null, source, 0) {
        this.callback = FrameTask(this, 23)
    }

    fun build(): FeatureApiCall {
        // Fails with this message when callback is null.
        A_2.a("execute parameter required", (callback as t_2<*>?) != null)
        return FeatureApiCall(this, source as Array<Feature?>?, scheduled, page)
    }

    override suspend fun advance(): Any? {
        return when (kind) {
            0 -> {
                // Reset first so a failed first-page request leaves hasNext false and page at 1.
                scheduled = false
                page = 1
                // Electric history loads 10 per page; the other kinds load 9.
                val result = (source as ElectricsUseCaseImpl).getElectricHistory(callback as String, "1", "10")
                if (result.isSuccess()) {
                    val pageCursor = ((result as ServiceResult.Success<*>).data as ElectricHistoryResult).pageCursor
                    scheduled = pageCursor.hasMore
                    // A null token means page 1; a non-numeric token throws NumberFormatException.
                    page = pageCursor.token?.toInt() ?: 1
                }
                result
            }
            1 -> {
                scheduled = false
                page = 1
                val result = (source as ChatRoomUseCase).getSharedPosts(callback as String, "1", "9")
                if (result.isSuccess()) {
                    val pageCursor = ((result as ServiceResult.Success<*>).data as SharedPostsPagingResult).pageCursor
                    scheduled = pageCursor.hasMore
                    page = pageCursor.token?.toInt() ?: 1
                }
                result
            }
            else -> {
                scheduled = false
                page = 1
                val result = (source as PostUseCaseImpl).getPosts(callback as String, "1", "9")
                if (result.isSuccess()) {
                    val pageCursor = ((result as ServiceResult.Success<*>).data as CharacterPostsResult).pageCursor
                    scheduled = pageCursor.hasMore
                    page = pageCursor.token?.toInt() ?: 1
                }
                result
            }
        }
    }

    /**
     * Fetches the page stored in page; on failure scheduled and page stay unchanged, so calling
     * again retries the same page.
     */
    override suspend fun peek(): Any? {
        return when (kind) {
            0 -> {
                val result = (source as ElectricsUseCaseImpl).getElectricHistory(callback as String, page.toString(), "10")
                if (result.isSuccess()) {
                    val pageCursor = ((result as ServiceResult.Success<*>).data as ElectricHistoryResult).pageCursor
                    scheduled = pageCursor.hasMore
                    page = pageCursor.token?.toInt() ?: 1
                }
                result
            }
            1 -> {
                val result = (source as ChatRoomUseCase).getSharedPosts(callback as String, page.toString(), "9")
                if (result.isSuccess()) {
                    val pageCursor = ((result as ServiceResult.Success<*>).data as SharedPostsPagingResult).pageCursor
                    scheduled = pageCursor.hasMore
                    page = pageCursor.token?.toInt() ?: 1
                }
                result
            }
            else -> {
                val result = (source as PostUseCaseImpl).getPosts(callback as String, page.toString(), "9")
                if (result.isSuccess()) {
                    val pageCursor = ((result as ServiceResult.Success<*>).data as CharacterPostsResult).pageCursor
                    scheduled = pageCursor.hasMore
                    page = pageCursor.token?.toInt() ?: 1
                }
                result
            }
        }
    }

    fun postStateUpdate(page: Int) {
        // Every kind but 4 is treated as a side sheet.
        if (kind != 4) {
            val behavior = source as com.google.android.material.sidesheet.SideSheetBehavior<*>
            val ref = behavior.p
            // If the view is gone, the update is dropped and page keeps its old value.
            if (ref == null || ref.get() == null) return
            this.page = page
            // Only the first call posts the task; later calls while scheduled is set just
            // overwrite page.
            if (!scheduled) {
                val view = behavior.p.get() as android.view.View
                val action = callback as PollingTask
                val observers = ViewAnimations.animatorMap
                view.postOnAnimation(action)
                scheduled = true
            }
            return
        }
        val behavior = source as BottomSheetBehavior<*>
        val ref = behavior.U
        if (ref == null || ref.get() == null) return
        this.page = page
        if (!scheduled) {
            val view = behavior.U.get() as android.view.View
            val action = callback as FrameTask
            val observers = ViewAnimations.animatorMap
            view.postOnAnimation(action)
            scheduled = true
        }
    }

    /**
     * For sheet kinds this reports a pending post, not more data.
     */
    override fun hasNext(): Boolean = scheduled
}
