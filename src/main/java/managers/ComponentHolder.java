package managers;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The activity's retained scope: the view model store that outlives recreation, and the
 * activity's context for the factory of that scope.
 */
public final class ComponentHolder {
	public final ViewModelStoreOwner owner;
	public final Context activity;

	public ComponentHolder(ComponentActivity activity) {
		this.owner = activity;
		this.activity = activity;
	}
}
