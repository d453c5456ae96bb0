package factories;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Gives an injected activity its default view model factory: the library's activity factory over
 * the activity's own default.
 */
public final class ViewModelFactoryHelper {
	private ViewModelFactoryHelper() {
	}

	public static ViewModelProvider.Factory wrapFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
		return DefaultViewModelFactories.getActivityFactory(activity, delegate);
	}
}
