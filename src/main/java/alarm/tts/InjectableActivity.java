/*
 * Base activity that supplies a lazily built ComponentManager for Hilt's GeneratedComponentManager
 * contract. It also wraps the default ViewModel factory. When the application is a component
 * manager, onCreate fetches an ActivityEntryPointViewModel through a ViewModelProvider and keeps
 * its repository as creationExtras. If that holder has no source yet, it is filled with this
 * activity's default creation extras, and onDestroy clears the source again.
 */
package alarm.tts;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prinovio.loki.feature.alarm.dalvovik.DalvoVikActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.ViewModelFactoryHelper;

import managers.ActivityEntryPointViewModel;
import managers.ComponentHolder;
import managers.ComponentManager;
import managers.ComponentViewModelFactory;

import savedstate.ExtrasHolder;

public abstract class InjectableActivity extends ComponentActivity implements GeneratedComponentManager<Object> {

	public InjectableActivity(){
		// The cast means only a DalvoVikActivity can construct this class; the listener is
		// registered here so it runs once a context is available.
		this.addOnContextAvailableListener(new ActivityInitializer((DalvoVikActivity) this, 0));
	}
	public ExtrasHolder creationExtras;
	/**
	 * The field is volatile so the double-checked read in getComponentManager sees a fully built
	 * instance without taking the lock.
	 */
	public volatile ComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;
	@Override
	public final Object generatedComponent() {
		return this.getComponentManager().generatedComponent();
	}
	public final ComponentManager getComponentManager() {
		if (componentManager == null) {
			// Only the first caller builds the manager, and the second null check stops a racing
			// thread from building a second one.
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ComponentManager(this);
				}
			}
		}
		return componentManager;
	}
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The lookup runs only when the Application is itself a GeneratedComponentManager;
		// otherwise creationExtras stays null.
		if (this.getApplication() instanceof GeneratedComponentManager) {
			ComponentHolder holder = this.getComponentManager().holder;
			ViewModelProvider viewModelProvider =
					new ViewModelProvider(
							holder.owner,
							new ComponentViewModelFactory(holder.activity));
			ActivityEntryPointViewModel entryPointViewModel =
					viewModelProvider.get(ActivityEntryPointViewModel.class);
			creationExtras = entryPointViewModel.repository;
			// The extras are filled only if the source is empty, so an existing source on the
			// holder is kept rather than replaced.
			if (creationExtras.source == null) {
				creationExtras.source = this.getDefaultViewModelCreationExtras();
			}
		}
	}
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// creationExtras is null when onCreate skipped the lookup, so this null check is needed
		// before its source is cleared.
		if (creationExtras != null) {
			creationExtras.source = null;
		}
	}
}
