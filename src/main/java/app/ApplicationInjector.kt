package app

/** The application's injector: the entry point through which it reads its starting objects. */
typealias ApplicationInjector = entrypoints.AppEntryPoint
