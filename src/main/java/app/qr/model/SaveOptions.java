package app.qr.model;

/**
 * BaseRecord subclass adding an int level and two flags, zero and false by default.
 */
public final class SaveOptions extends BaseRecord {

	private static final long serialVersionUID = -9021142886343356441L;

	public int level = 0;
	public boolean enabled = false;
	public boolean starred = false;
}
