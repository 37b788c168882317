// Stand-in for RxJava 2's AppendOnlyLinkedArrayList as SerializedSubject uses it: nodes of four
// items, the fifth slot links to the next node.
package util;

public final class LinkedArrayList {
    public final Object[] head = new Object[5];
    public Object[] tail = head;
    public int offset;

    public LinkedArrayList(int unused) {
    }

    public void add(Object value) {
        if (offset == 4) {
            Object[] next = new Object[5];
            tail[4] = next;
            tail = next;
            offset = 0;
        }
        tail[offset++] = value;
    }
}
