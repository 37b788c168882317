/*
 * Serializable record adding a label string and an int position to BaseRecord.
 */
package app.qr.model;

public final class HistoryRecord extends BaseRecord {

	private static final long serialVersionUID = -7576746812948420411L;

	public String label;
	public int    position;
}
