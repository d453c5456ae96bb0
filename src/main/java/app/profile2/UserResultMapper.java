/*
 * Maps a state container to a new screen state built from the stored user: kind 0 copies an
 * EditSummaryScreenState with the user and a loaded fetch state, and any other kind copies an
 * AlarmPreviewScreenState with a flag set from whether the user has a membership.
 */
package app.profile2;

import alarm.preview.AlarmPreviewScreenState;
import app.container.StateContainer;
import app.event.EditSummaryScreenState;
import app.events.FetchStateLoaded;
import com.prinovio.loki.domain.user.model.User;
import kotlin.jvm.functions.Function1;

public final class UserResultMapper implements Function1 {
    public final int kind;
    public final User user;

    public UserResultMapper(User user, int kind) {
        this.kind = kind;
        this.user = user;
    }

    @Override
    public final Object invoke(Object state) {

        // Only 0 is matched explicitly, so kinds 1, 2 or -1 all take the alarm preview branch.
        switch (kind) {
            case 0 -> {
                EditSummaryScreenState state1 = (EditSummaryScreenState) ((StateContainer) state).state;
                FetchStateLoaded fetchStateLoaded = FetchStateLoaded.INSTANCE;
                return EditSummaryScreenState.copy(state1, user, null, fetchStateLoaded, 2);
            }
            default -> {
                AlarmPreviewScreenState screenState = (AlarmPreviewScreenState) ((StateContainer) state).state;
                // The single value taken from the user is membership presence: a user with a
                // membership yields true, one without yields false.
                return AlarmPreviewScreenState.copy(
                        screenState, false, false, false, false,
                        false, false, false, null,
                        null, null, null,
                        null, null, null, null,
                        user.membership != null, null,
                        null, 229375
                );
            }
        }
    }
}
