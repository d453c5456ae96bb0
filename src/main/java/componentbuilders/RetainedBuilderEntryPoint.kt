package componentbuilders

/** Marks the component from which the activity-retained parts of the object graph are built. */
interface RetainedBuilderEntryPoint
