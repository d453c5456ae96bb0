package app.network.connectivity

/**
 * A data transfer object that can turn itself into its domain model of type [T].
 */
interface DomainConvertible<T> {

    /**
     * Produces a function that converts this DTO to its domain model.
     */
    val transform: () -> T

    /**
     * Converts this DTO to its domain model; by default it runs [transform].
     */
    fun toDomain(): T = transform()

    /**
     * The same contract, under the name that some DTOs declare.
     */
    interface Dto<T> : DomainConvertible<T>
}
