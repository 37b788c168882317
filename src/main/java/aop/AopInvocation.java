package aop;

/**
 * The real body of a woven method: calls {@code target.<name>$$...$$AndroidAOP(args)}.
 */
public interface AopInvocation {
    Object invoke(Object target, Object[] args);
}
