/*
 * Builds the retained scope's view model: any class satisfying the check gets a fresh
 * ActivityEntryPointViewModel, anything else is refused.
 */
package managers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates the retained {@link ActivityEntryPointViewModel} of an injected activity; it makes no
 * other view model.
 */
public final class ComponentViewModelFactory implements ViewModelProvider.Factory {
	public final Context context;

	public ComponentViewModelFactory(Context context) {
		this.context = context;
	}

	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
		// The check runs from the requested class, so ActivityEntryPointViewModel itself and any
		// supertype of it, ViewModel included, pass.
		if (modelClass.isAssignableFrom(ActivityEntryPointViewModel.class)) {
			return (T) new ActivityEntryPointViewModel();
		}
		// Any other class fails at once instead of yielding null.
		throw new IllegalArgumentException("Unknown view model class: " + modelClass.getName());
	}
}
