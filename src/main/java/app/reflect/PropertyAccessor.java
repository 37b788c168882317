package app.reflect;

import app.functions.ItemConsumer;

/**
 * Reads a property's value or delegate for a given receiver object.
 */
public interface PropertyAccessor extends OnItemActionListener, ItemConsumer {
    Object get(Object obj);

    Object getDelegate(Object obj);

    AnimatorEndListener2 getGetter();
}
