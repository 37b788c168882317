package y;

/** Same as aop.AopInvocation. */
public interface d_2 extends aop.AopInvocation {
}
