package app.main

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap

/**
 * Builds the activity-retained part of the object graph ([AppComponentHolder]) when Hilt's
 * activity component manager asks the application component for it.
 */
class RetainedComponentBuilder(private val app: ApplicationComponent) : ActivityRetainedComponentBuilder {

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    override fun build(): ActivityRetainedComponent = AppComponentHolder(app)
}

/** Builds the per-activity part of the object graph ([ActivityGraph]) for one activity. */
class ActivityGraphBuilder(
    private val app: ApplicationComponent,
    private val retained: AppComponentHolder,
) : ActivityComponentBuilder {

    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
        this.activity = activity
        return this
    }

    override fun build(): ActivityComponent = ActivityGraph(app, retained, checkNotNull(activity))
}

/**
 * The per-activity part of the object graph: it gives Hilt's view model factory of the activity
 * the names of the view models the graph builds and the builder of their view model component.
 */
class ActivityGraph(
    @JvmField val app: ApplicationComponent,
    @JvmField val retained: AppComponentHolder,
    @JvmField val activity: Activity,
) : ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    GeneratedComponent {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, ViewModelGraphBuilder(app, retained))

    /** The classes of the view models the graph builds, each mapped to true. */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> =
        LazyClassKeyMap.of(ViewModelComponent.VIEW_MODEL_NAMES.associateWith { true })

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelGraphBuilder(app, retained)
}

/** Builds a [ViewModelComponent] for one view model, from the saved state handle Hilt gives it. */
class ViewModelGraphBuilder(
    private val app: ApplicationComponent,
    private val retained: AppComponentHolder,
) : ViewModelComponentBuilder {

    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): dagger.hilt.android.components.ViewModelComponent =
        ViewModelComponent(app, retained, checkNotNull(savedStateHandle))
}
