/*
 * A Set type whose behaviour all comes from BaseCollectionSet, built over the collection passed
 * in.
 */
package app.collections;

import app.base.BaseCollectionSet;

import java.util.Collection;
import java.util.Set;

public final class CollectionSet extends BaseCollectionSet implements Set {
    public CollectionSet(Collection collection) { super(collection); }
}
