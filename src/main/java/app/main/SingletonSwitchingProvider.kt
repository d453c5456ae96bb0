package app.main

/** The provider of one application-wide object by index: the component's ServiceProvider. */
typealias SingletonSwitchingProvider = ServiceProvider
