/*
 * Immutable label and boolean pair, printed as the label in braces followed by the flag, e.g.
 * {a}true.
 */
package util.watch;

public final class TaggedFlag
{
	public final String label;
    public final boolean enabled;

	public TaggedFlag(String label, boolean enabled) {
		this.label = label;
		this.enabled = enabled;
	}

	@Override public final String toString() {return "{"+label+'}'+enabled;}
}
