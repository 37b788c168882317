/*
 * Zero-argument kotlin.Function: invoke takes nothing and returns an Object.
 */
package app.functions;

public interface ValueSupplier extends kotlin.Function {

    Object invoke();
}
