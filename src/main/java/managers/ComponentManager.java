package managers;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * The component manager of an injected activity: the activity component as the library builds it,
 * plus the {@link ComponentHolder} of the activity's retained scope.
 */
public class ComponentManager extends ActivityComponentManager {
	public final ComponentHolder holder;

	public ComponentManager(Activity activity) {
		super(activity);
		this.holder = new ComponentHolder((ComponentActivity) activity);
	}
}
