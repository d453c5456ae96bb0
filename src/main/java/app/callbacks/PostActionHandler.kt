/*
 * Routes taps from post and comment screens to tracking, view-model work or dialog states. Fields
 * typed Any change role with the mode. With a PostFeedViewModel, actions go to onPostFeedAction.
 * With kind 0, they are comment actions, where post and viewModel are callbacks, navHandler is the
 * PostCommentState and context is the CommentsViewModel. Any other kind handles feed actions on a
 * FeedViewModel, chosen by the ActionKind ordinal. The MutableState fields act as triggers that
 * the handler sets and the UI reads. Tracking events are dispatched before the view-model call
 * they accompany.
 */
package app.callbacks

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.comment.action.CharacterProfileClick
import app.comment.action.CommentAction
import app.comment.action.Delete
import app.comment.action.Like
import app.comment.action.Report
import app.comment.action.Reply
import app.comment.action.Send
import app.comment.action.UserProfileClick
import app.comments2.CommentsViewModel
import androidx.compose.runtime.mutableStateOf
import app.content.DislikeAction
import app.content.PostFeedViewModel
import app.content.UnbookmarkAction
import app.content.bookmarkAction
import app.content.likePostCoroutine
import app.content.loadTtsUrlCoroutine
import app.content.submitPostCaptionCoroutine
import app.events.PostReportState as ReportPostState
import app.feed.ActionKind
import app.feed.PostItemUiState
import app.feed2.ClickDmAction
import app.feed2.FeedViewModel
import app.feed2.fetchItem
import app.feed2.LoadRoomAction
import app.feed2.loadTtsUri
import app.feed2.RefreshRoomAction
import app.feed2.ServiceLoadCoroutine
import app.feed2.serviceLoad
import app.feed2.WaitUntilFalseCoroutine
import app.navigation5.NavGraphResultHandler
import app.navigation5.ToCharacterProfile
import app.social.moderation.PostCommentState
import app.analytics.event.ClickDmOnPost
import app.analytics.event.ClickPostDescriptionHide
import app.analytics.event.ClickPostDescriptionSeeMore
import app.analytics.event.CommentOnPostEvent
import app.analytics.event.LikeComment
import app.analytics.event.LikePost
import app.analytics.event.SavePostEvent
import app.analytics2.TrackingManager
import app.subscription.SubscriptionStatus
import app.subscription.source.UserType
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.feature.core.preference.AppPreference
import kotlinx.coroutines.launch

public class PostActionHandler(
  public val post: Any,
  public val viewModel: Any,
  public val navHandler: Any,
  public val context: Any,
  public val postCommentState: MutableState<Any?>,
  public val showFollowDialog: MutableState<Any?>,
  public val showUnfollowDialog: MutableState<Any?>,
  public val showReportDialog: MutableState<Any?>,
  public val kind: Int,
) : Function1<Any, Unit> {
  /**
   * The actions of a post of the post screen (kind 1): post is the PostItemUiState, viewModel the
   * PostFeedViewModel; the screen's results go to onNavigate. A comment tap puts the post in
   * comments, a follow tap asks through follow (author's id, name, post id) or, for a followed
   * author, through unfollow (author's id and name).
   */
  @Suppress("UNCHECKED_CAST")
  public constructor(
    post: PostItemUiState,
    viewModel: PostFeedViewModel,
    context: Context,
    onNavigate: Function1<*, *>,
    comments: MutableState<*>,
    follow: MutableState<*>,
    unfollow: MutableState<*>,
    kind: Int,
  ) : this(
    post, viewModel, onNavigate, context, comments as MutableState<Any?>, follow as MutableState<Any?>,
    unfollow as MutableState<Any?>, mutableStateOf(null), kind,
  )

  /**
   * The PostFeedViewModel check comes before kind, so a handler built with that view model never
   * reaches the kind branches.
   */
  public open override fun invoke(item: Any) {
    if (viewModel is PostFeedViewModel) {
      onPostFeedAction(item as ActionKind, post as PostItemUiState, viewModel)
      return
    }
    // Kind 0 handles comment actions, any other kind handles post actions.
    if (kind == 0) {
      // These casts depend on the argument order used for kind 0. A handler built for another mode
      // fails here with a ClassCastException.
      var action = item as CommentAction
      var onReplyClick = post as Function1<Any?, Any?>
      var onCharacterProfileClick = viewModel as Function1<Any?, Any?>
      var postState = navHandler as PostCommentState
      var vm = context as CommentsViewModel
      when (action) {
        is Reply -> {
          onReplyClick(action.postComment)
        }

        is Delete -> {
          // Delete only stores the comment in postCommentState. Nothing is removed here; that is
          // left to whatever reads the state.
          postCommentState.value = action.postComment
        }

        is Report -> {
          // In comment mode, showFollowDialog holds the comment chosen for reporting.
          showFollowDialog.value = action.postComment
        }

        is CharacterProfileClick -> {
          onCharacterProfileClick(action.characterId)
        }

        is UserProfileClick -> {
          // In comment mode, showUnfollowDialog holds the current User. A tap on a commenter whose
          // id equals the current user's id publishes nothing.
          var currentUser = showUnfollowDialog.value as User?
          if (currentUser?.id != action.postComment.commenter.id) {
            showReportDialog.value = action
          }
        }

        is Like -> {
          // The LikeComment event combines the comment's id with the post's id, character id and
          // name, and is sent before the action is forwarded.
          TrackingManager.dispatchEvent(
		    LikeComment(
			  action.id,
			  postState.postId,
			  postState.characterId,
			  postState.characterName,
		    ),
		    null
	      )
          vm.onAction(postState.postId, action)
        }

        is Send -> {
          TrackingManager.dispatchEvent(
		    CommentOnPostEvent(
			  postState.postId,
			  postState.characterId,
			  postState.characterName,
		    ),
		    null
	      )
          vm.onAction(postState.postId, action)
        }

        else -> {
          // Any other comment action is forwarded to the view model without a tracking event.
          vm.onAction(postState.postId, action)
        }
      }
    } else {
      var actionKind = item as ActionKind
      var handler = navHandler as NavGraphResultHandler
      var appContext = context as Context
      var vm = viewModel as FeedViewModel
      var postState = post as PostItemUiState
      // Branches are chosen by ordinal, so each number follows ActionKind's declaration order.
      // Reordering that enum changes which branch runs. An ordinal above 13 throws.
      when (actionKind.ordinal) {
        0 -> {
          TrackingManager.dispatchEvent(
		    LikePost(
			  postState.postId,
			  postState.characterId,
			  postState.characterName,
		    ),
		    null
	      )
          var postId = postState.postId
          vm.viewModelScope.launch {
            fetchItem(vm, postId)
          }
        }

        1 -> {
          var postId = postState.postId
          vm.viewModelScope.launch {
            RefreshRoomAction(vm, postId)()
          }
        }

        2 -> {
          // Setting this state opens the comments for the post. It holds the post's id, character
          // id and name.
          postCommentState.value =
		    PostCommentState(
			  postState.postId,
			  postState.characterId,
			  postState.characterName,
		    )
        }

        3 -> {
          TrackingManager.dispatchEvent(
		    SavePostEvent(
			  postState.postId,
			  postState.characterId,
			  postState.characterName,
		    ),
		    null
	      )
          var postId = postState.postId
          vm.viewModelScope.launch {
            vm.serviceLoad(postId)
          }
        }

        4 -> {
          var postId = postState.postId
          vm.viewModelScope.launch {
            LoadRoomAction(vm, postId)()
          }
        }

        5 -> {
          handler.invoke(
		    ToCharacterProfile(
			  postState.characterId
		    )
	      )
        }

        6 -> {
          // A followed author gets a Pair of id and name in the unfollow state. Otherwise the
          // follow state gets a Triple that also carries the post id.
          if (postState.characterFollowed) {
            var characterId = postState.characterId
            var characterName = postState.characterName
            showUnfollowDialog.value = Pair(
			    characterId,
			    characterName
		      )
          } else {
            var characterId = postState.characterId
            var characterName = postState.characterName
            var postId = postState.postId
            showFollowDialog.value = Triple(
			    characterId,
			    characterName,
			    postId
		      )
          }
        }

        7 -> {
          // setPostReported is called only when the author is followed now but was not already
          // followed, and navigation to the profile happens in every case.
          if (postState.characterFollowed && !postState.characterAlreadyFollowed) {
            var postId = postState.postId
            vm.setPostReported(postId)
          }
          handler.invoke(
		    ToCharacterProfile(
			  postState.characterId
		    )
	      )
        }

        8 -> {
          showReportDialog.value = ReportPostState(
		    postState.postId,
		    postState.characterId,
		    postState.characterName,
		  )
        }

        9 -> {
          SubscriptionStatus.instance.setUserType(UserType.POST)
          TrackingManager.dispatchEvent(
		    ClickDmOnPost(
			  postState.postId,
			  postState.characterId,
			  postState.characterName,
		    ),
		    null
	      )
          var postId = postState.postId
          vm.viewModelScope.launch {
            ClickDmAction(vm, postId)()
          }
        }

        10 -> {
          TrackingManager.dispatchEvent(
		    ClickPostDescriptionSeeMore(
			  postState.postId,
			  postState.characterId,
			  postState.characterName,
		    ),
		    null
	      )
        }

        11 -> {
          TrackingManager.dispatchEvent(
		    ClickPostDescriptionHide(
			  postState.postId,
			  postState.characterId,
			  postState.characterName,
		    ),
		    null
	      )
        }

        12 -> {
          var postId = postState.postId
          vm.viewModelScope.launch {
            loadTtsUri(vm, postId)
          }
          var preference = AppPreference(appContext)
          // isDialogShown guards the second launch. Once this block has set the flag, later TTS
          // taps only load the TTS uri.
          if (!preference.isDialogShown) {
            vm.viewModelScope.launch {
              ServiceLoadCoroutine(vm)
            }
            preference = AppPreference(appContext)
            preference.isDialogShown = true
          }
        }

        13 -> {
          vm.viewModelScope.launch {
            WaitUntilFalseCoroutine(vm, null).invokeSuspend(Unit)
          }
        }

        else -> throw NoWhenBranchMatchedException()
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun onPostFeedAction(actionKind: ActionKind, postState: PostItemUiState, vm: PostFeedViewModel) {
    // Here actions are matched by enum constant, not by ordinal, so the when covers every
    // ActionKind and a reordered enum keeps its meaning.
    val postId = postState.postId
    val characterId = postState.characterId
    val characterName = postState.characterName
    val onNavigate = navHandler as Function1<Any?, Any?>
    when (actionKind) {
      ActionKind.LIKE -> {
        TrackingManager.dispatchEvent(LikePost(postId, characterId, characterName), null)
        vm.viewModelScope.launch { vm.likePostCoroutine(postId) }
      }
      ActionKind.UNLIKE -> vm.viewModelScope.launch { DislikeAction(vm, postId).run() }
      ActionKind.COMMENT -> postCommentState.value = PostCommentState(postId, characterId, characterName)
      ActionKind.BOOKMARK -> {
        TrackingManager.dispatchEvent(SavePostEvent(postId, characterId, characterName), null)
        vm.viewModelScope.launch { vm.bookmarkAction(postId) }
      }
      ActionKind.UNBOOKMARK -> vm.viewModelScope.launch { UnbookmarkAction(vm, postId).run() }
      // Both profile actions navigate through navHandler, which the post-screen constructor fills
      // with onNavigate.
      ActionKind.CHARACTER_PROFILE, ActionKind.FOLLOWED_PROFILE ->
        onNavigate(app.posts.viewmodel.ToCharacterProfile(characterId))
      // The condition is tested in the opposite order from ordinal 6, with the same result: an
      // unfollowed author leads to the follow Triple, a followed one to the unfollow Pair.
      ActionKind.FOLLOW -> if (!postState.characterFollowed) {
        showFollowDialog.value = Triple(characterId, characterName, postId)
      } else {
        showUnfollowDialog.value = Pair(characterId, characterName)
      }
      ActionKind.DM -> {
        // Sets the subscription user type to POST before tracking and launching the DM call.
        SubscriptionStatus.instance.setUserType(UserType.POST)
        TrackingManager.dispatchEvent(ClickDmOnPost(postId, characterId, characterName), null)
        vm.viewModelScope.launch { vm.submitPostCaptionCoroutine(postId) }
      }
      ActionKind.SEE_MORE_DESCRIPTION ->
        TrackingManager.dispatchEvent(ClickPostDescriptionSeeMore(postId, characterId, characterName), null)
      ActionKind.HIDE_DESCRIPTION ->
        TrackingManager.dispatchEvent(ClickPostDescriptionHide(postId, characterId, characterName), null)
      ActionKind.TTS -> vm.viewModelScope.launch { vm.loadTtsUrlCoroutine(postId) }
      // The post screen offers no report from a post, and no voice guide to wait for.
      ActionKind.REPORT, ActionKind.WAIT -> Unit
    }
  }
}
