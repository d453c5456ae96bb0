package inject

/** A provider of one object of the object graph, as the component's provider fields hold it. */
typealias InstanceProvider = dagger.internal.Provider<Any>
