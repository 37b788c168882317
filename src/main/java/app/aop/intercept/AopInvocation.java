package app.aop.intercept;

/** Same as aop.AopInvocation. */
public interface AopInvocation extends aop.AopInvocation {
}
