/*
 * Keeps a layer's geometry (top-left, optional size override, corner radius or a custom path) and
 * turns it into a cached shape and an Android Outline that is pushed to its DrawTarget.
 * updateGeometry stores any changed values, clears the cached shape and the path, and calls
 * updateClip, which rebuilds the outline only while needsUpdate is set. draw wraps scope.drawLayer
 * in bookkeeping on the layers holder, then drops one reference on each held layer. release frees
 * a layer only when it is marked released and its refCount is 0, and it cascades through the
 * layers it holds.
 */
package render

import android.graphics.Outline
import android.os.Build

class RenderLayer(val scope: DrawTarget) {

    /**
     * The Outline is created on first need and kept, so later updates reshape the same object.
     */
    var outline: Outline? = null
    var cornerRadius: Float = 0f
    /**
     * Built lazily on first read and cached in the backing field. Setting it to null, as
     * updateGeometry does, forces a rebuild from the current geometry.
     */
    var shape: n0.O? = null
        get() {
            field?.let { return it }

            val path = path

            // Branch order sets precedence: a custom path wins, then a positive cornerRadius, and
            // otherwise a plain rectangle.
            val outline: n0.O = when {
                path != null -> {
                    n0.L_2(path)
                }
                cornerRadius > 0f -> {
                    val radii = m0.b_2.b(
                        cornerRadius,
                        cornerRadius,
                    )

                    val radius = m0.b_2.b(
                        m0.a_2.b(radii),
                        m0.a_2.c(radii),
                    )

                    // An explicit size override wins over the layer's own size.
                    var sizeValue = a5.s_2.P(intrinsicSize)
                    if (sizeOverride != 9205357640488583168L) {
                        sizeValue = sizeOverride
                    }

                    // The rectangle spans from topLeft to topLeft plus the size. For example,
                    // parts (10, 20) and a size of 100 by 50 give corners (10, 20) and (110, 70).
                    val x0 = m0.e_2.e(topLeft)
                    val y0 = m0.e_2.f(topLeft)
                    val x1 = x0 + m0.k.e(sizeValue)
                    val y1 = y0+ m0.k.c(sizeValue)

                    n0.N_2(
                        m0.i_2(
                            x0,
                            y0,
                            x1,
                            y1,
                            radius,
                            radius,
                            radius,
                            radius
                        )
                    )
                }
                else -> {
                    var sizeValue = a5.s_2.P(intrinsicSize)
                    if (sizeOverride != 9205357640488583168L) {
                        sizeValue = sizeOverride
                    }

                    n0.M_2(
                        m0.g_2(
                            m0.e_2.e(topLeft),
                            m0.e_2.f(topLeft),
                            m0.e_2.e(topLeft) + m0.k.e(sizeValue),
                            m0.e_2.f(topLeft) + m0.k.c(sizeValue)
                        )
                    )
                }
            }
            this.shape = outline

            return outline
        }

    var path: n0.j? = null
    var clipPath: n0.j? = null
    /**
     * Set when the outline reports it cannot clip, or when a non-convex path on SDK 28 or lower
     * gets no outline. updateGeometry resets it to false.
     */
    var cannotClip = false
    var brush: n0.h_2? = null
    /**
     * Number of holders still using this layer. release does nothing until this reaches 0 and
     * released is also set.
     */
    var refCount = 0
    var released = false
    var density: b1.b_2 = p0.c_2.a
    var layoutDirection: b1.k = b1.k.Ltr
    var drawBlock: Function1<p0.d_2, Unit> = DrawAction.NoOpAction
    /**
     * Starts as true so that the first updateClip builds the outline.
     */
    var needsUpdate = true

    init {
        scope.setCachingEnabled(false)
    }

    var topLeft: Long = 0L

    // Two packed NaN floats: no size override given.
    var sizeOverride: Long = 9205357640488583168L

    val layers = Q.D_2()

    /**
     * Does work only while needsUpdate is set, and always clears the flag afterwards, so repeated
     * calls without a geometry change do nothing.
     */
    fun updateClip() {
        if (needsUpdate) {
            // When the target needs no clip and its opacity is not above 0 (0 or NaN), the outline
            // is removed rather than rebuilt.
            if ((!scope.requiresClip() && !(scope.getOpacity() > 0f))) {
                scope.setOutline(outline = null)
            } else {
                val currentPath = path
                if (currentPath != null) {
                    val outline = outline
                    // On SDK 28 and lower, a non-convex path gets no outline: any existing outline
                    // is emptied, cannotClip is set, and null is pushed to the target.
                    val newOutline = if (!Build.VERSION.SDK_INT.let { it > 28 } && !currentPath.a.isConvex()) {
                        outline?.setEmpty()
                        cannotClip = true
                        null
                    } else if (outline == null) {
                        val outline = Outline()
                        if (Build.VERSION.SDK_INT.let { it >= 30 }) {
                            j.a.a(outline, currentPath)
                        } else {
                            outline.setConvexPath(currentPath.a)
                        }
                        cannotClip = !outline.canClip()
                        this.outline = outline
                        outline
                    } else {
                        if (Build.VERSION.SDK_INT.let { it >= 30 }) {
                            j.a.a(outline, currentPath)
                        } else {
                            outline.setConvexPath(currentPath.a)
                        }
                        cannotClip = !outline.canClip()
                        outline
                    }
                    path = currentPath
                    newOutline?.setAlpha(scope.getAlpha())
                    scope.setOutline(outline = newOutline)
                } else {
                    // Without a path the outline is a rounded rectangle, either reusing the stored
                    // Outline or creating and keeping a new one.
                    val outline = outline ?: run {
                        val outline = Outline()
                        this.outline = outline
                        outline
                    }

                    var sizeValue = a5.s_2.P(intrinsicSize)
                    if (sizeOverride != 9205357640488583168L) {
                        sizeValue = sizeOverride
                    }

                    val x0 = m0.e_2.e(topLeft)
                    val y0 = m0.e_2.f(topLeft)
                    val x1 = x0 + m0.k.e(sizeValue)
                    val y1 = y0+ m0.k.c(sizeValue)
                    
                    // Corners are rounded to whole pixels while the radius stays fractional. For
                    // example, (10.4, 20.6) to (110.4, 70.6) becomes 10, 21, 110, 71.
                    outline.setRoundRect(
                        Math.round(x0),
                        Math.round(y0),
                        Math.round(x1) ,
                        Math.round(y1) ,
                        cornerRadius,
                    )
                    outline.setAlpha(scope.getAlpha())
                    scope.setOutline(outline = outline)
                }
            }
        }
        needsUpdate = false
    }

    /**
     * Forwards the alpha only when it differs from the target's current alpha.
     */
    fun setAlpha(alpha: Float) {
        if (scope.getAlpha() != alpha) {
            scope.setAlpha(alpha)
        }
    }

    fun updateGeometry(
        topLeft: Long,
        sizeOverride: Long,
        cornerRadius: Float,
    ) {
        // Each input that differs from the stored value is saved and flags a change. topLeft and
        // sizeOverride are compared through m0.e_2.c and m0.k.b, and cornerRadius with plain
        // inequality.
        var geometryChanged = false
        if (!m0.e_2.c(this.topLeft, topLeft)) {
            this.topLeft = topLeft
            geometryChanged = true
        }

        if (!m0.k.b(this.sizeOverride, sizeOverride)) {
            this.sizeOverride = sizeOverride
            geometryChanged = true
        }

        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius
            geometryChanged = true
        }
        // A custom path also forces this reset, so a call with unchanged geometry still drops the
        // path and falls back to a rectangle outline. With no path and no change, nothing happens.
        if (geometryChanged || path != null) {
            shape = null
            path = null
            needsUpdate = true
            cannotClip = false
            this.topLeft = topLeft
            this.sizeOverride = sizeOverride
            this.cornerRadius = cornerRadius
            updateClip()
        }
    }

    var cachedPosition: Long = 0L
    var intrinsicSize: Long = 0L
    var size: Long = 9205357640488583168L

    /**
     * Before drawing, b is copied into c. If d.h() is true, d is handed to e.i, using the existing
     * e or a new r.D_2, and d.b() is called.
     */
    fun draw() {
        layers.apply {
            c = b
            (d as r.D_2?)?.let {
                if (it.h()) {
                    e = (e as r.D_2?)?.also { deferred ->
                        deferred.i(it)
                    } ?: r.H_2.a.let { capacity ->
                        r.D_2().also { set ->
                            set.i(it)
                        }
                    }
                    it.b()
                }
            }
            // a stays true only while scope.drawLayer runs.
            a = true
        }
        scope.drawLayer(density, layoutDirection, this, drawBlock)
        layers.apply {
            // After drawing, the layer saved in c loses one reference and gets a release attempt,
            // which frees it only if it is marked released and has reached 0.
            a = false
            (c as RenderLayer?)?.let { previousLayer ->
                previousLayer.refCount--
                previousLayer.release()
            }
            // Every layer collected in e gets the same decrement and release attempt, and then
            // e.b() is called.
            val deferred = e as r.D_2?
            if (deferred != null && deferred.h()) {
                val elements = deferred.b
                val metadata = deferred.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    // Walks the set's control bytes eight slots at a time, visiting only occupied slots.
                    while (true) {
                        var slot = metadata[index]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // Each group except the last covers 8 slots. At index == lastIndex the
                            // shift yields 1, so only 7 slots are visited. With 3 metadata words,
                            // lastIndex is 1: index 0 visits 8 slots, index 1 visits 7, and then
                            // the loop stops.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    // Slot k of group i maps to element i * 8 + k; for example,
                                    // group 1, slot 2 is element 10.
                                    val deferredLayer = elements[(index shl 3) + slotIndex] as RenderLayer
                                    deferredLayer.refCount--
                                    deferredLayer.release()
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                deferred.b()
            }
        }
    }

    fun release() {
        // Both conditions are needed: a layer that is still referenced, or not yet marked
        // released, is left intact.
        if (released && refCount == 0) {
            layers.apply {
                (b as RenderLayer?)?.let { currentLayer ->
                    currentLayer.refCount--
                    currentLayer.release()
                    b = null
                }
                (d as r.D_2?)?.let { childLayers ->
                    val elements = childLayers.b
                    val metadata = childLayers.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        // Walks the set's control bytes eight slots at a time, visiting only occupied slots.
                        while (true) {
                            var slot = metadata[index]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val childLayer = elements[(index shl 3) + slotIndex] as RenderLayer
                                        childLayer.refCount--
                                        childLayer.release()
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    childLayers.b()
                }
            }
            // The target is flushed only when this freeing branch runs.
            scope.flush()
        }
    }
}
