package app.base;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * A read-only collection over the one that it is given: every read hands on to it, and writes
 * throw (CollectionSet shows it as a Set).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseCollectionSet extends AbstractCollection {
    private final Collection collection;

    protected BaseCollectionSet(Collection<?> collection) {
        this.collection = Collections.unmodifiableCollection(collection);
    }

    @Override
    public Iterator iterator() {
        return collection.iterator();
    }

    @Override
    public int size() {
        return collection.size();
    }

    @Override
    public boolean contains(Object o) {
        return collection.contains(o);
    }
}
