package proxy;

/** Same as aop.AopInvocation. */
public interface AopInvocation extends aop.AopInvocation {
}
