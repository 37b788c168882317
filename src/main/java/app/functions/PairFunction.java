/*
 * Two-argument kotlin.Function: invoke takes two Objects and returns an Object.
 */
package app.functions;

public interface PairFunction extends kotlin.Function {

    Object invoke(Object t1, Object t2);
}
