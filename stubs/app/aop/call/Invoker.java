// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (the AOP advice side: the app's AopInvoker never calls an advice).
package app.aop.call;

import app.aop.invocation.Invocation;

public interface Invoker {
    Object interceptAction(Invocation invocation, String name);
}
