package componentbuilders

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint

/**
 * Marks the component from which the activity-retained parts of the object graph are built; Hilt's
 * activity component manager asks it for their builder.
 */
interface RetainedBuilderEntryPoint : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
