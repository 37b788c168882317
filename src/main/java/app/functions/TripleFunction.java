/*
 * Three-argument kotlin.Function: invoke takes three Objects and returns an Object.
 */
package app.functions;

public interface TripleFunction extends kotlin.Function {

    Object invoke(Object t1, Object t2, Object t3);
}
