/*
 * Collects ServiceResult values for a character profile and pushes them into
 * CharacterProfileViewModel. A success marks the content as loaded, rebuilds the profile info part
 * of the screen state in a compare-and-set loop so other fields changed concurrently survive, and,
 * when notifyFollow is set, dispatches a ViewAiProfile tracking event. A Failure is handed to the
 * view model's setError. Each emission returns Unit and never suspends.
 */
package app.profile2;

import app.analytics.event.ViewAiProfile;
import app.analytics2.TrackingManager;
import app.event.CharacterProfileInfoState;
import app.event.CharacterProfileScreenState;
import app.events.FetchStateLoaded;
import com.prinovio.loki.domain.contents.model.Asset;
import com.prinovio.loki.domain.contents.model.Rapport;
import com.prinovio.loki.domain.contents.model.RapportGrade;
import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.core.ServiceResultKt;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CharacterProfileCollector implements FlowCollector {
    public final CharacterProfileViewModel viewModel;
    public final boolean notifyFollow;

    public CharacterProfileCollector(CharacterProfileViewModel viewModel, boolean notifyFollow) {
        this.viewModel = viewModel;
        this.notifyFollow = notifyFollow;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Every emitted value must be a ServiceResult; anything else fails with ClassCastException
        // here.
        ServiceResult result = (ServiceResult) value;

        if (ServiceResultKt.isSuccess(result)) {
            com.prinovio.loki.domain.contents.model.Character character =
                    (com.prinovio.loki.domain.contents.model.Character) ((ServiceResult.Success) result).getData();
            // The loaded fetch state is set before the screen state is rebuilt, so observers can
            // see it slightly earlier than the new info.
            viewModel.setContent(FetchStateLoaded.INSTANCE);
            // This local shadows the field with the same object; the tracking call below reads
            // characterProfileId from it.
            CharacterProfileViewModel viewModel = this.viewModel;
            MutableStateFlow stateFlow = viewModel.mutableState;
            // Read, rebuild, compareAndSet: if another writer replaced the state between getValue
            // and compareAndSet, the swap fails and the loop rebuilds from the newer value instead
            // of overwriting it.
            do {
                Object oldScreenState = stateFlow.getValue();
                CharacterProfileScreenState oldScreenState1 = (CharacterProfileScreenState) oldScreenState;
                String characterId = character.getId();
                String name = character.getName();
                Asset profileImage = character.getProfileImage();

                String mediumUrl = null;
                // The profile image is dereferenced directly, while the background image is
                // optional and leaves backImageUrl null when absent.
                String imageUrl = profileImage.getMediumUrl();
                Asset backgroundImage = character.getProfileBackgroundImage();
                if (backgroundImage != null) {
                    mediumUrl = backgroundImage.getMediumUrl();
                }
                String backImageUrl = mediumUrl;

                boolean followed = character.getFollowed();
                String introduction = character.getIntroduction();

                int follow = character.getFollowsCount();

                String gradeImageUrl = null;

                Map<Rapport.Grade, RapportGrade> rapportGrades = character.getRapportGrades();
                Rapport rapport = character.getRapport();
                // With no rapport the lookup uses a null key; whenever no grade is found,
                // gradeImageUrl stays null rather than failing.
                RapportGrade grade = rapportGrades.get(
                        rapport != null ? rapport.getCurrentGrade() : null
                );
                if (grade != null) {
                    gradeImageUrl = grade.getGradeImage();
                }

                int likes = character.getLikesCount();
                int postCount = character.getPostsCount();

                CharacterProfileInfoState infoState = new CharacterProfileInfoState(
                        characterId, name, imageUrl, backImageUrl,
                        followed, introduction, follow, gradeImageUrl,
                        likes, postCount
                );

                // Only the info state is replaced; menu visibility, alert dialog type, report
                // dialog id and title are carried over from the state read in this pass.
                CharacterProfileScreenState copied = oldScreenState1.copy(
                        infoState,
                        oldScreenState1.getMenuVisible(), oldScreenState1.getAlertDialogVisibleType(),
                        oldScreenState1.getShowReportDialogWithId(), oldScreenState1.getTitle()
                );
                if (stateFlow.compareAndSet(oldScreenState, copied))
                    break;
            } while (true);

            // The event pairs the view model's profile id with the freshly loaded name.
            if (notifyFollow) {
                TrackingManager.INSTANCE.dispatchEvent(new ViewAiProfile(viewModel.characterProfileId, character.getName()), null);
            }

        }

        // A separate check rather than an else: a result that is neither a success nor a Failure
        // leaves the view model unchanged.
        if (result instanceof ServiceResult.Failure) {
            viewModel.setError((ServiceResult.Failure) result);
        }

        return Unit.INSTANCE;
    }
}
