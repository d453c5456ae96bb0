/*
 * Captures the arguments of one composable call and replays it when invoked with a Composer. Each
 * secondary constructor fixes a case number and maps its parameters onto the shared untyped
 * fields, and invoke casts those fields back to the parameter types of the composable chosen by
 * case. The Int passed to invoke is not used; every branch passes the Composer and then
 * U.d_2.e0(changed or 1) as its last two arguments.
 */
package unnamed

import actions.ActionHandler
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.user.model.User
import comments.CommentActionHandler
import comments.CommentThread
import media.PostMediaPager
import app.callbacks.PostActionHandler
import app.signup2.ProfileImageSelection
import rapport.RapportState
import score.RapportCard
import score.ScoreUpdateContent
import signup.ProfileImageContent
import video.VideoController
import home.ViewModelActionCallback
import zoomimage.ZoomableImage

// Recomposition callbacks for several screen composables, chosen by case
@Suppress("UNCHECKED_CAST")
class ComposableContentWrapper private constructor(
    private val case: Int,
    val viewModel: Any?,
    val details: Any?,
    val contentFilters: Any?,
    val options: Any?,
    private val previousPageAction: Function<*>?,
    private val nextPageAction: Function<*>?,
    val modifier: Any?,
    val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * Builds case 2: the RapportState goes into the modifier field and the four strings into
     * viewModel, details, contentFilters and options, which invoke hands to RapportCard in that
     * order.
     */
    constructor(
        modifier: RapportState,
        viewModel: String,
        details: String,
        contentFilters: String,
        options: String,
        previousPageAction: Function0<*>,
        nextPageAction: Function0<*>,
        changed: Int,
    ) : this(2, viewModel, details, contentFilters, options, previousPageAction, nextPageAction, modifier, changed)

    /**
     * Builds case 4 for PostMediaPager, with the details lambda and the nullable VideoController
     * stored under details and options.
     */
    constructor(
        viewModel: cf.b_2,
        contentFilters: PagerState,
        previousPageAction: Function0<*>,
        nextPageAction: Function0<*>,
        modifier: Modifier,
        details: Function1<*, *>,
        options: VideoController?,
        changed: Int,
    ) : this(4, viewModel, details, contentFilters, options, previousPageAction, nextPageAction, modifier, changed)

    /**
     * Takes the case number from the caller and accepts untyped values, so it is the only
     * constructor that can yield case 3 or a value outside 0 to 4; the casts in invoke then depend
     * on the caller storing matching types.
     */
    constructor(
        viewModel: Any?,
        details: Any?,
        contentFilters: Any?,
        options: Any?,
        previousPageAction: Function1<*, *>?,
        nextPageAction: Function1<*, *>?,
        modifier: Modifier,
        changed: Int,
        case: Int,
    ) : this(case, viewModel, details, contentFilters, options, previousPageAction, nextPageAction, modifier, changed)

    /**
     * Builds case 0 for ZoomableImage; previousPageAction and nextPageAction must be the Offset
     * and Float suppliers that invoke casts them to.
     */
    constructor(
        viewModel: String?,
        modifier: Modifier,
        details: Function1<*, *>?,
        previousPageAction: Function0<*>,
        nextPageAction: Function0<*>,
        contentFilters: Function1<*, *>,
        options: Function1<*, *>,
        changed: Int,
    ) : this(0, viewModel, details, contentFilters, options, previousPageAction, nextPageAction, modifier, changed)

    /**
     * Builds case 1 for ScoreUpdateContent, with the RapportState held in contentFilters and the
     * optional callback in options.
     */
    constructor(
        viewModel: String?,
        details: String,
        previousPageAction: Function0<*>,
        contentFilters: RapportState?,
        nextPageAction: Function0<*>,
        options: Function0<*>?,
        modifier: Modifier,
        changed: Int,
    ) : this(1, viewModel, details, contentFilters, options, previousPageAction, nextPageAction, modifier, changed)

    override fun invoke(p1: Composer, p2: Int) {
        when (case) {
            0 -> {
                // Sets bit 0 of changed before U.d_2.e0 receives it, e.g. 6 becomes 7 and 7 stays
                // 7.
                val wrapper = U.d_2.e0(changed or 1)
                // Function-type casts check only that the value is a Function of the right arity,
                // so a supplier returning the wrong type fails only where ZoomableImage uses its
                // result.
                ZoomableImage(
                    viewModel as String?,
                    modifier as Modifier,
                    details as ((Any?) -> Unit)?,
                    previousPageAction as () -> Offset,
                    nextPageAction as () -> Float,
                    contentFilters as (Any?) -> Unit,
                    options as (Any?) -> Unit,
                    p1,
                    wrapper,
                )
            }
            1 -> {
                val wrapper = U.d_2.e0(changed or 1)
                ScoreUpdateContent(
                    viewModel as String?,
                    details as String,
                    previousPageAction as () -> Any?,
                    contentFilters as RapportState?,
                    nextPageAction as () -> Float,
                    options as (() -> Unit)?,
                    modifier as Modifier,
                    p1,
                    wrapper,
                )
            }
            2 -> {
                // Unlike the other branches this passes the modifier field first, since case 2
                // stores the RapportState there.
                RapportCard(
                    modifier as RapportState,
                    viewModel as String,
                    details as String,
                    contentFilters as String,
                    options as String,
                    previousPageAction as () -> Float,
                    nextPageAction as () -> Unit,
                    p1,
                    U.d_2.e0(changed or 1),
                )
            }
            3 -> {
                val wrapper = U.d_2.e0(changed or 1)
                // A null in viewModel, contentFilters, options or modifier throws at the cast,
                // while details and both actions may be null.
                CommentThread(
                    viewModel as ServiceResult<*>,
                    details as User?,
                    contentFilters as cf.d_2,
                    options as LazyListState,
                    previousPageAction as CommentActionHandler?,
                    nextPageAction as PostActionHandler?,
                    modifier as Modifier,
                    p1,
                    wrapper,
                )
            }
            4 -> {
                val wrapper = U.d_2.e0(changed or 1)
                // contentFilters is passed before the two actions and details after modifier,
                // following PostMediaPager's parameter order rather than the field order.
                PostMediaPager(
                    viewModel as cf.b_2,
                    contentFilters as PagerState,
                    previousPageAction as () -> Boolean,
                    nextPageAction as () -> Boolean,
                    modifier as Modifier,
                    details as (Any?) -> Unit,
                    options as VideoController?,
                    p1,
                    wrapper,
                )
            }
            else -> {
                // Every case outside 0 to 4 lands here, which only the generic constructor can
                // produce; details must then be a cf.d_2 and options a nullable
                // ViewModelActionCallback.
                val wrapper = U.d_2.e0(changed or 1)
                ProfileImageContent(
                    viewModel as SignUpTutorialsCharacter,
                    details as cf.d_2,
                    contentFilters as ProfileImageSelection,
                    options as ViewModelActionCallback?,
                    previousPageAction as ActionHandler?,
                    nextPageAction as ActionHandler?,
                    modifier as Modifier,
                    p1,
                    wrapper,
                )
            }
        }
    }
}
