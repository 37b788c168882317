package app.invoke;

/** Same as aop.AopInvocation. */
public interface AopInvocation extends aop.AopInvocation {
}
