package touch;

/** A touch position in view pixels. */
public class TouchPoint {
    public float x;
    public float y;
}
