/*
 * Extends Kotlin's KCallable and Function with flags for external, infix, inline, operator and
 * suspend modifiers.
 */
package app.reflect;

public interface FunctionModifiers extends kotlin.reflect.KCallable, kotlin.Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
