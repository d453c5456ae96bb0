package types

/**
 * Describes a type as the app's type lookups see it.
 */
interface TypeDescriptor
