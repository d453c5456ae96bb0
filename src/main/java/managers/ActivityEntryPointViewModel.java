package managers;

import androidx.lifecycle.ViewModel;

import savedstate.ExtrasHolder;

/**
 * The retained view model of an injected activity: it keeps the activity's creation extras
 * holder while the activity is recreated.
 */
public final class ActivityEntryPointViewModel extends ViewModel {
	public final ExtrasHolder repository = new ExtrasHolder();

	@Override
	protected void onCleared() {
		super.onCleared();
		// The retained scope ends here, so the extras of the last activity are dropped too.
		repository.source = null;
	}
}
