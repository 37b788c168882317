package invocation;

/** Same as aop.AopInvocation. */
public interface AopInvocation extends aop.AopInvocation {
}
