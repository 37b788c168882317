package callback;

/** Same as OnItemActionListener (the name CreateResultActivity builds it under). */
public class AdResponseWrapper extends OnItemActionListener {
    public AdResponseWrapper(Object target, int kind) {
        super(target, kind);
    }
}
