/*
 * Combines Kotlin's one-receiver property type with ItemConsumer, exposing value, delegate and
 * getter lookups.
 */
package app.reflect;

import app.functions.ItemConsumer;

public interface PropertyAccessor extends kotlin.reflect.KProperty1, ItemConsumer {
    Object get(Object obj);

    Object getDelegate(Object obj);

    kotlin.reflect.KProperty1.Getter getGetter();
}
