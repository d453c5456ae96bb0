/*
 * Loads characters for a screen and turns them into BlockedCharacter rows. The constructor creates
 * a state flow starting at CharactersInitialState and exposes it read-only through state. It then
 * launches FetchCharactersJob on an IO dispatcher that runs one task at a time. mapToItems is a
 * static mapper from a Character list to those rows.
 */
package app.home2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.prinovio.loki.domain.contents.model.Character;
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl;
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow2.ReadonlyStateFlow;
import app.flow2.StateFlows;

import app.paging.UserPageFetcher;

import app.settings.BlockedCharacter;

import app.state2.CharactersInitialState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import scheduling.IoScheduler;

public final class CharactersViewModel extends ViewModel {
    public final CharactersUseCaseImpl charactersUseCase;
    public final MutableStateFlow mutableState;
    public final ReadonlyStateFlow state;
    public final CoroutineDispatcher dispatcher;
    public final UserPageFetcher userUpdater;
    /**
     * Guards the initial fetch. The constructor sets it true and clears it just before launching,
     * so the fetch starts once per view model.
     */
    public final AtomicBoolean started;

    public CharactersViewModel(CharactersUseCaseImpl charactersUseCase,
                               MeUseCaseImpl meUseCaseImpl) {
        this.charactersUseCase = charactersUseCase;
        this.mutableState = StateFlows.mutableStateFlow(CharactersInitialState.INSTANCE);
        this.state = new ReadonlyStateFlow(this.mutableState);
        // IO dispatcher limited to one task at a time, so loads run in order.
        this.dispatcher = IoScheduler.instance.limitedParallelism(1);
        this.userUpdater = new UserPageFetcher(meUseCaseImpl,  1);
        this.started = new AtomicBoolean(true);
        if (this.started.get()) {
            this.started.set(false);
            // Runs FetchCharactersJob in viewModelScope, so the job is cancelled together with the
            // view model, on the single-task dispatcher above.
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), this.dispatcher, null, new FetchCharactersJob(this, null), 2);
        }

    }


    /**
     * Maps each Character, in list order, to a BlockedCharacter of id, medium profile image URL,
     * name and introduction. An empty list gives an empty ArrayList.
     */
    public static final ArrayList mapToItems(CharactersViewModel viewModel, List list) {
        viewModel.getClass();
        Iterable characters = (Iterable)list;
        // Presized from the list so that adding the rows never grows the array.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(characters, 10));

        for (Character character : (Iterable<Character>) characters) {
            BlockedCharacter item = new BlockedCharacter(character.getId(), character.getProfileImage().getMediumUrl(), character.getName(), character.getIntroduction());
            items.add(item);
        }

        return items;
    }

}
