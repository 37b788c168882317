/*
 * Typed marker over kotlin.Function; it declares no method of its own.
 */
package app.functions;

public interface ClickCallback extends kotlin.Function {
}
