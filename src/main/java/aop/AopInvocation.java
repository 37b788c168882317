package aop;

/**
 * The real body of a woven method: calls {@code target.<name>$$...$$AndroidAOP(args)}.
 * All invocation names of the AOP layer (y.d_2, app.invoke, invocation, proxy,
 * app.aop.intercept) extend this one.
 */
public interface AopInvocation {
    Object invoke(Object target, Object[] args);
}
