package app.main

/** The application-wide object graph, as the application and its entry points see it. */
interface AppComponent
