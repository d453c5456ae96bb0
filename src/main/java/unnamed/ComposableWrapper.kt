/*
 * Holds the arguments of one of three composables and calls it when invoked with a Composer.
 * Secondary constructors fix case 0 for PagerImage, 1 for PageContent and 2 for PagerScreen,
 * storing every variant in the same fields, and invoke casts onToggle and contentDescription back
 * to that variant's types. The incoming Int is not used.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import pager.PageContent
import pager.PagerScreen
import zoomimage.PagerImage

// Recomposition callbacks for the pager and image composables, chosen by case
@Suppress("UNCHECKED_CAST")
class ComposableWrapper private constructor(
    private val case: Int,
    val useNetworkImage: Int,
    val thumbnail: Modifier,
    val onToggle: Any?,
    val contentDescription: Any?,
    val loadNetworkImage: Int,
    val flags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Case 1 keeps the t.I_2 and t.J_2 values in onToggle and contentDescription; invoke passes
     * them with loadNetworkImage to PageContent.
     */
    constructor(
        useNetworkImage: Int,
        thumbnail: Modifier,
        onToggle: t.I_2?,
        contentDescription: t.J_2?,
        loadNetworkImage: Int,
        flags: Int,
    ) : this(1, useNetworkImage, thumbnail, onToggle, contentDescription, loadNetworkImage, flags)

    /**
     * Case 2 keeps the list in onToggle and the callback in contentDescription.
     */
    constructor(
        useNetworkImage: Int,
        onToggle: List<*>,
        contentDescription: () -> Unit,
        thumbnail: Modifier,
        loadNetworkImage: Int,
        flags: Int,
    ) : this(2, useNetworkImage, thumbnail, onToggle, contentDescription, loadNetworkImage, flags)

    /**
     * Case 0 stores its two Ints under useNetworkImage and loadNetworkImage, and PagerImage
     * receives them in that order.
     */
    constructor(
        thumbnail: Modifier,
        onToggle: ((Any?) -> Unit)?,
        useNetworkImage: Int,
        loadNetworkImage: Int,
        contentDescription: String?,
        flags: Int,
    ) : this(0, useNetworkImage, thumbnail, onToggle, contentDescription, loadNetworkImage, flags)

    override fun invoke(p1: Composer, p2: Int) {
        when (case) {
            0 -> {
                val wrapper = U.d_2.e0(flags or 1)
                PagerImage(
                    thumbnail,
                    onToggle as ((Any?) -> Unit)?,
                    useNetworkImage,
                    loadNetworkImage,
                    contentDescription as String?,
                    p1,
                    wrapper,
                )
            }
            1 -> {
                val wrapper = U.d_2.e0(flags or 1)
                PageContent(
                    useNetworkImage,
                    thumbnail,
                    onToggle as t.I_2?,
                    contentDescription as t.J_2?,
                    loadNetworkImage,
                    p1,
                    wrapper,
                )
            }
            else -> {
                // Any case other than 0 or 1 ends here and the roles of the last two Ints swap:
                // loadNetworkImage or 1 goes to U.d_2.e0, e.g. 4 becomes 5, and flags travels
                // unchanged after the wrapped value.
                val wrapper = U.d_2.e0(loadNetworkImage or 1)
                PagerScreen(
                    useNetworkImage,
                    onToggle as List<*>,
                    contentDescription as () -> Unit,
                    thumbnail,
                    p1,
                    wrapper,
                    flags,
                )
            }
        }
    }
}
