package views;

/** The page a ZoomView zooms for (ScanFragment, whose camera controller it reads). */
public interface ZoomListener {
}
