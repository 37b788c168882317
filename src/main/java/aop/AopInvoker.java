package aop;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Join point of a woven method. A call runs the real body ({@code bodyName}) once, on the
 * caller's thread, through the installed invocation (or by name when none is set), and passes
 * its exceptions on unchanged. The match classes (tracking) are names only.
 * u.b_2 and joinpoint.AopInvoker are this class under other names.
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
        Object[] values = args == null ? new Object[0] : args;
        if (invocation != null) {
            return invocation.invoke(target, values);
        }
        return callBody(target, bodyName, values);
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
