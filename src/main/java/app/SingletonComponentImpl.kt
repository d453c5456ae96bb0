package app

/** The application-wide object graph. */
typealias SingletonComponentImpl = app.main.ApplicationComponent
