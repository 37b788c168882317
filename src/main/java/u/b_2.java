package u;

import aop.AopInvocation;
import aop.AopInvoker;

/** aop.AopInvoker under its short spelling: j match names, c/e param types/names, d return type. */
public class b_2 extends AopInvoker {
    public String[] j;
    public Class<?>[] c;
    public String[] e;
    public Class<?> d;

    public b_2(String invokeKey, Class<?> targetClass, String methodName, String bodyName, Object target) {
        super(invokeKey, targetClass, methodName, bodyName, target);
    }

    public void c(AopInvocation invocation) {
        setInvocation(invocation);
    }

    @Override
    protected String[] matchNames() {
        return j != null ? j : super.matchNames();
    }

    public Object b(Object[] args) {
        return invoke(args);
    }
}
