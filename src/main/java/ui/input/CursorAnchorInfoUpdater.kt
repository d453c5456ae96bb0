package ui.input

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import composeutil.ComposeUtils
import app.font.util.Rect2
import graphics.ColorConverter
import graphics.MatrixValues
import app.alarm.ui.ComposeUiHelpers
import text.TextLayoutResult
import text.TextRangeValue
import textediting.OffsetMapper
import textediting.TextEditingValue
import textstyle.ResolvedDirection
import app.ui.gacha.StateHolderFactory

/**
 * Collects the selection, insertion marker, composing-character, editor and text bounds into one
 * CursorAnchorInfo and sends it to the input method.
 */
class CursorAnchorInfoUpdater(
    /**
     * Maintains a current state with which to gather with needed data
     */
    val stateProvider: InputStateProvider,
    /**
     * Host that provides the view and its input method manager
     */
    val host: InputMethodHost,
) {

    var isTracking: Boolean = false

    /**
     * Indicates if a cursor anchor info update has been queued
     */
    var isUpdatePending: Boolean = false

    /**
     * Indicates if the insertion marker position should be sent to the input method
     */
    var insertionMarkerEnabled: Boolean = false

    /**
     * Indicates if composition bounds should be sent to the input method
     */
    var composingEnabled: Boolean = false

    /**
     * Indicates if editor bounds should be sent to the input method
     */
    var editorBoundsEnabled: Boolean = false

    /**
     * Indicates if text bounds should be sent to the input method
     */
    var textBoundsEnabled: Boolean = false

    /**
     * Text information
     */
    var textFieldValue: TextEditingValue? = null

    /**
     * The text layout result
     */
    var textLayout: TextLayoutResult? = null

    /**
     * Mapping between transformed text string and its non-transformed form
     */
    var offsetMapping: OffsetMapper? = null

    /**
     * Bounds used to determine which parts of the text are visible
     */
    var clipBounds: Rect2? = null

    /**
     * Rectangle whose origin the matrix is translated by, also sent as the editor bounds
     */
    var cursorRect: Rect2? = null

    val lock = Any()
    /**
     * Reused on every update, so update() must call reset() before filling it or values from the
     * previous update would remain.
     */
    val infoBuilder = CursorAnchorInfo.Builder()

    /**
     * Reused across calls and reset at the start of each update, so no transform carries over from
     * a previous update.
     */
    val matrixValues = MatrixValues.create()
    val matrix = Matrix()

    fun update() {
        val imm = host.inputMethodManager()
        val view = host.view
        // Every nullable field is checked here before the `!!` reads below. An early return sends
        // nothing and leaves isUpdatePending unchanged.
        if (!imm.isActive(view) || textFieldValue == null || offsetMapping == null || textLayout == null ||
            clipBounds == null || cursorRect == null
        ) {
            return
        }

        MatrixValues.reset(matrixValues)

        // Apply the layout coordinates of the associated composable into the matrix values
        val coordinates = stateProvider.fieldState.layoutCoordinates.value
        // If the coordinates are missing or detached, the matrix holds only the cursor-rectangle
        // translation.
        coordinates?.takeIf { it.isAttached() }?.transformToScreen(matrixValues)

        // Translate the origin by cursor rectangle origin
        MatrixValues.translate(
            matrixValues,
            -cursorRect!!.left,
            -cursorRect!!.top,
            0f
        )
        ColorConverter.setFrom(matrix, matrixValues)

        // Copied into locals so the builder block reads one consistent, non-null set of values.
        val textFieldValue = textFieldValue!!
        val offsetMapping = offsetMapping!!
        val textLayoutResult = textLayout!!
        val clipBounds = clipBounds!!
        val cursorRect = cursorRect!!
        val insertionMarkerEnabled = insertionMarkerEnabled
        val composingEnabled = composingEnabled
        val shouldIncludeEditorBounds = editorBoundsEnabled
        val shouldIncludeTextBounds = textBoundsEnabled

        /**
         * Gather building blocks
         */
        val tmpMatrix = matrix
        val builder = infoBuilder.apply {
            // Clears whatever the shared builder kept from the previous update.
            reset()
            setMatrix(tmpMatrix)

            val textFieldSelection = textFieldValue.selection
            /**
             * Selection
             * Send anyway
             */
            val selectionStart = TextRangeValue.start(textFieldSelection)
            val selectionEnd = TextRangeValue.end(textFieldSelection)

            // The selection range is always set, whichever optional parts are enabled.
            setSelectionRange(selectionStart, selectionEnd)

            val additionalCharacterFlags = ResolvedDirection.Rtl

            /**
             * Insertion marker
             */
            if (insertionMarkerEnabled && selectionStart >= 0) {

                // Get the insertion marker data
                val layoutStartOffset = offsetMapping.toTransformed(selectionStart)
                // Reached only when the marker is enabled and selectionStart is not negative. The
                // layout is queried at the transformed offset, not the raw selection offset.
                val bounds = textLayoutResult.getCursorRect(layoutStartOffset)
                // The upper 32 bits of the packed size are used as the content width.
                val contentWidth = (textLayoutResult.size shr 32).toInt()

                // The horizontal position is coerced into the range 0 to the content width before
                // the visibility tests.
                val baseline = StateHolderFactory.coerceIn(bounds.left, 0f, contentWidth.toFloat())
                val isTopRectContained = ComposeUtils.rectContains(clipBounds, baseline, bounds.top)
                val isBottomRectContained = ComposeUtils.rectContains(clipBounds, baseline, bounds.bottom)

                val isRtl = textLayoutResult.directionAt(layoutStartOffset) == additionalCharacterFlags

                var insertionMarkerFlags = 0
                // The marker counts as visible if either its top or bottom point lies in the clip
                // bounds. If it is only partly visible, it gets both the visible and invisible
                // flags.
                if (isTopRectContained || isBottomRectContained) {
                    // FLAG_HAS_VISIBLE_REGION
                    insertionMarkerFlags =
                        insertionMarkerFlags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                }
                if (!isTopRectContained || !isBottomRectContained) {
                    // FLAG_HAS_INVISIBLE_REGION
                    insertionMarkerFlags = insertionMarkerFlags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                }
                if (isRtl) {
                    // FLAG_IS_RTL
                    insertionMarkerFlags = insertionMarkerFlags or
                            CursorAnchorInfo.FLAG_IS_RTL
                }

                // The marker's line bottom is also passed as its baseline.
                setInsertionMarkerLocation(
                    baseline,
                    bounds.top,
                    bounds.bottom,
                    bounds.bottom,
                    insertionMarkerFlags
                )
            }

            /**
             * Composing text start and end offsets in the editing buffer, update
             */
            if (composingEnabled) {
                // A missing composition gives -1 for both ends.
                val compositionRangeStart =
                    textFieldValue.composition?.packedValue?.let { TextRangeValue.start(it) } ?: -1
                val compositionRangeEnd =
                    textFieldValue.composition?.packedValue?.let { TextRangeValue.end(it) } ?: -1
                // Skips an absent composition (start -1) and an empty or reversed one (start not
                // below end), so subSequence and the array size below stay valid.
                if (compositionRangeStart in 0 until compositionRangeEnd) {

                    setComposingText(
                        compositionRangeStart,
                        textFieldValue.annotatedString.text.subSequence(
                            startIndex = compositionRangeStart,
                            endIndex = compositionRangeEnd
                        )
                    )

                    val minTransformedOffset = offsetMapping.toTransformed(compositionRangeStart)
                    val maxTransformedOffset = offsetMapping.toTransformed(compositionRangeEnd)

                    // Four floats per transformed character. A transformed range 3..6 gives 12
                    // floats.
                    val characterBoxes = FloatArray((maxTransformedOffset - minTransformedOffset) * 4)
                    val highlight = ComposeUiHelpers.createTextRange(minTransformedOffset, maxTransformedOffset)

                    textLayoutResult.paragraphs.fillBoundingBoxes(characterBoxes, highlight)

                    /**
                     * Walk through each composing offset and add its character bounds
                     */
                    var characterOffset = compositionRangeStart
                    // Walks the untransformed offsets. Each one is mapped to find its box, but it
                    // is reported under its untransformed offset.
                    while (characterOffset < compositionRangeEnd) {
                        val transformedOffset = offsetMapping.toTransformed(characterOffset)
                        // With minTransformedOffset 3, transformed offset 5 reads its box from
                        // indices 8 to 11.
                        val characterBaseOffset = (transformedOffset - minTransformedOffset) * 4
                        /**
                         * Order is left top right bottom within 4 element group
                         */
                        val left = characterBoxes[characterBaseOffset]
                        val top = characterBoxes[characterBaseOffset + 1]
                        val right = characterBoxes[characterBaseOffset + 2]
                        val bottom = characterBoxes[characterBaseOffset + 3]

                        var codePointFlags: Int = 0
                        // True when the box lies wholly outside the clip on either axis. A box
                        // that only touches a clip edge counts as outside.
                        val codePointStartsOffScreen = clipBounds.right <= left || right <= clipBounds.left ||
                                clipBounds.bottom <= top || bottom <= clipBounds.top
                        val bottomRectContained = ComposeUtils.rectContains(clipBounds, left, top)
                        val topRectContained = ComposeUtils.rectContains(clipBounds, right, bottom)

                        if (!codePointStartsOffScreen) {
                            codePointFlags = codePointFlags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                        }
                        // Marked as having an invisible region unless both opposite corners lie in
                        // the clip bounds.
                        if (!bottomRectContained || !topRectContained) {
                            codePointFlags = codePointFlags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                        }
                        if (textLayoutResult.directionAt(transformedOffset) == additionalCharacterFlags) {
                            codePointFlags = codePointFlags or CursorAnchorInfo.FLAG_IS_RTL
                        }

                        addCharacterBounds(
                            characterOffset,
                            left,
                            top,
                            right,
                            bottom,
                            codePointFlags
                        )

                        characterOffset++
                    }
                }
            }

            /**
             * Editor bounds
             */
            if (Build.VERSION.SDK_INT >= 33 && shouldIncludeEditorBounds) {
                // Editor bounds are sent only on API 33 and later, and only when enabled.
                EditorBoundsHelper.setEditorBounds(this, cursorRect)
            }

            /**
             * Text bounds
             */
            if (Build.VERSION.SDK_INT >= 34 && shouldIncludeTextBounds) {
                // Line bounds are sent only on API 34 and later, and only when enabled.
                LineBoundsHelper.addLineBounds(this, textLayoutResult, clipBounds)
            }
        }.build()

        // isUpdatePending is cleared only after a successful send.
        host.inputMethodManager()
            .updateCursorAnchorInfo(host.view, builder)

        // Clear pending state
        isUpdatePending = false
    }
}
