package componentbuilders

/** Marks the component from which the service parts of the object graph are built. */
interface ServiceBuilderEntryPoint
