package callback;

/** A holder of a target and the role it plays (the save dialog keeps its CreateResultActivity here). */
public class OnItemActionListener {
    public final Object target;
    public final int kind;

    public OnItemActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
