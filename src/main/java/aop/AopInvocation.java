package aop;

/**
 * The real body of a woven method: calls {@code target.<name>$$...$$AndroidAOP(args)}.
 * y.d_2 (its short spelling) extends it.
 */
public interface AopInvocation {
    Object invoke(Object target, Object[] args);
}
