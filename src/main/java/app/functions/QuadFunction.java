/*
 * Four-argument kotlin.Function: invoke takes four Objects and returns an Object.
 */
package app.functions;

public interface QuadFunction extends kotlin.Function {

    Object invoke(Object t1, Object t2, Object t3, Object t4);
}
