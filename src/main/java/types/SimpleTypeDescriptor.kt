package types

/**
 * A [TypeDescriptor] of a plain type: one with no type arguments.
 */
interface SimpleTypeDescriptor : TypeDescriptor
