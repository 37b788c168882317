/*
 * One-argument kotlin.Function: invoke takes one Object and returns an Object.
 */
package app.functions;

public interface ItemConsumer extends kotlin.Function {

    Object invoke(Object t);
}
