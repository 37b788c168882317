/*
 * Marker interface extending kotlin.Function, adding no invoke signature of its own.
 */
package app.functions;

public interface FinishCallback extends kotlin.Function {
}
