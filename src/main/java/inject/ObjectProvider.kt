package inject

/** A provider that builds one kind of object of the object graph. */
typealias ObjectProvider<T> = dagger.internal.Provider<T>
