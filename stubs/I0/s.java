// Stand-in for the gms Tasks task implementation under its obfuscated name (d = cancelled, k = setResult, j = setException, l = cancel, b = listener queue, o = flush); the same thing as core's I0.TaskImpl.
package I0;

public class s<T> extends TaskImpl<T> {
    public boolean d;
    public final Queue b = new Queue();
    public void k(T value) { setResult(value); }
    public void j(Exception e) { setException(e); }
    public void l() { d = true; canceled = true; flushListeners(); }
    public void o() { flushListeners(); }
    public static final class Queue {
        public void c(Object listener) {}
    }
}
