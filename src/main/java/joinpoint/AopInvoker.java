package joinpoint;

/** Same as aop.AopInvoker. */
public class AopInvoker extends aop.AopInvoker {
    public AopInvoker(String invokeKey, Class<?> targetClass, String methodName, String bodyName, Object target) {
        super(invokeKey, targetClass, methodName, bodyName, target);
    }
}
