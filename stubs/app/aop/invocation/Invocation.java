// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (the AOP advice side: the app's AopInvoker never calls an advice).
package app.aop.invocation;

public interface Invocation {
    Object[] getArgs();

    Object getTarget();

    Object proceed();
}
