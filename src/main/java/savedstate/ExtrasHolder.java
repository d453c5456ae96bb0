package savedstate;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds an activity's default view model creation extras across configuration changes; the
 * activity fills it in onCreate and clears it in onDestroy.
 */
public final class ExtrasHolder {
	public CreationExtras source;
}
