// Stand-in for a Google Play services internal that only AdsHolder's unused roles name; no job reaches it. (a Task: h() complete-and-successful, e() its exception).
package I0;

public abstract class j_2<T> {
    public abstract boolean h();

    public abstract Exception e();

    // sdk (dispatch.TaskRunnable): f = getResult, a/b = add a completion/success listener.
    public abstract T f();

    public void a(Object executor, Object listener) {
    }

    public void b(Object executor, Object listener) {
    }
}
