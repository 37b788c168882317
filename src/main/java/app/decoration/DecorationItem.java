package app.decoration;

/** Same as decoration.DecorationItem (the name ScanHelper and ActionHandler import). */
public class DecorationItem extends decoration.DecorationItem {
}
