package app.aop.call;

import app.aop.invocation.Invocation;

/** A tracking advice (match class): records its event around the join point and proceeds to the body. */
public interface Invoker {
    Object interceptAction(Invocation invocation, String name);
}
