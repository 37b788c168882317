package app.aop.invocation;

/** The join point a tracking advice sees: the target, its arguments, and the body to proceed to. */
public interface Invocation {
    Object[] getArgs();

    Object getTarget();

    Object proceed();
}
