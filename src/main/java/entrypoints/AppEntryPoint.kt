package entrypoints

/**
 * The application's view of its object graph: the application reads the objects it starts with
 * from the component that implements this.
 */
interface AppEntryPoint
