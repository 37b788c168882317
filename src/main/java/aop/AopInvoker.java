package aop;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Join point of a woven method. A call runs the real body ({@code bodyName}) once, on the
 * caller's thread, through the installed invocation (or by name when none is set), and passes
 * its exceptions on unchanged. A tracking match class with an advice records its event first.
 */
public class AopInvoker {
    public final String invokeKey;
    public final Class<?> targetClass;
    public final String methodName;
    public final String bodyName;
    public final Object target;
    public String[] matchClassNames;
    public String[] cutMatchClassNames;
    public Class<?>[] parameterTypes;
    public Class<?>[] paramTypes;
    public Class<?>[] argClasses;
    public String[] parameterNames;
    public String[] paramNames;
    public String[] argNames;
    public Class<?> returnType;
    private AopInvocation invocation;

    public AopInvoker(String invokeKey, Class<?> targetClass, String methodName, String bodyName, Object target) {
        this.invokeKey = invokeKey;
        this.targetClass = targetClass;
        this.methodName = methodName;
        this.bodyName = bodyName;
        this.target = target;
    }

    public void setInvocation(AopInvocation invocation) {
        this.invocation = invocation;
    }

    public void setInvoke(AopInvocation invocation) {
        setInvocation(invocation);
    }

    public void setInvoker(AopInvocation invocation) {
        setInvocation(invocation);
    }

    public void setInvokeHandler(AopInvocation invocation) {
        setInvocation(invocation);
    }

    public void setInvokeCallback(AopInvocation invocation) {
        setInvocation(invocation);
    }

    public void setDispatcher(AopInvocation invocation) {
        setInvocation(invocation);
    }

    public void setOriginalInvoke(AopInvocation invocation) {
        setInvocation(invocation);
    }

    public void setOriginalInvoker(AopInvocation invocation) {
        setInvocation(invocation);
    }

    public Object invoke(Object[] args) {
        final Object[] values = args == null ? new Object[0] : args;
        app.aop.call.Invoker advice = trackAdvice(matchNames());
        if (advice == null) {
            return body(values);
        }
        // The tracking advice records its event and proceeds to the body.
        return advice.interceptAction(new app.aop.invocation.Invocation() {
            @Override
            public Object[] getArgs() {
                return values;
            }

            @Override
            public Object getTarget() {
                return target;
            }

            @Override
            public Object proceed() {
                return body(values);
            }
        }, methodName);
    }

    private Object body(Object[] values) {
        if (invocation != null) {
            return invocation.invoke(target, values);
        }
        return callBody(target, bodyName, values);
    }

    /** The match classes named for this join point. */
    protected String[] matchNames() {
        return matchClassNames != null ? matchClassNames : cutMatchClassNames;
    }

    /**
     * The app's tracking match classes that have an advice (merged into ActionHandler by the
     * optimiser); the other matches only let the body run.
     */
    static app.aop.call.Invoker trackAdvice(String[] names) {
        for (String name : names == null ? new String[0] : names) {
            if (name.endsWith(".CreateAdapterTrackMatch")) return new app.qr.dispatch.ActionHandler(18);
            if (name.endsWith(".DecorationActivityTrackMatch")) return new app.qr.dispatch.ActionHandler(19);
            if (name.endsWith(".HistoryAdapterTrackMatch")) return new app.qr.dispatch.ActionHandler(20);
            if (name.endsWith(".ScanModelTrackMatch")) return new app.qr.dispatch.ActionHandler(21);
        }
        return null;
    }

    public Object proceed(Object[] args) {
        return invoke(args);
    }

    public Object execute(Object[] args) {
        return invoke(args);
    }

    /** Calls the body method {@code name} of target by reflection (for classes that cannot be named, e.g. anonymous ones). */
    public static Object callBody(Object target, String name, Object[] args) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.getName().equals(name) || m.getParameterTypes().length != args.length) {
                    continue;
                }
                m.setAccessible(true);
                try {
                    return m.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw AopInvoker.<RuntimeException>rethrow(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no body " + name + " in " + target.getClass());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
