package app.reflect;

/**
 * Exposes a function's modifier flags; isSuspend is redeclared from a parent.
 */
public interface FunctionModifiers extends AopAdvice, kotlin.a_2 {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
