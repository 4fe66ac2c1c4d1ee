/*
 * Holds the newline, indent and pretty flag for text output; COMPACT and PRETTY_PRINT are the two
 * shared presets, built in the static block.
 */
package unnamed;

public final class FormatOptions {

	public static final FormatOptions COMPACT;

	public static final FormatOptions PRETTY_PRINT;

	public final String newline;

	public final String indent;

	public final boolean pretty;

	static {
		COMPACT = new FormatOptions("", "", false);
		PRETTY_PRINT = new FormatOptions("\n", "  ", true);
	}

	public FormatOptions(String newline, String indent, boolean pretty) {
		// Each string must match its pattern. Otherwise Preconditions.illegalArgument gets the
		// message, and the throw null after it keeps the constructor from completing.
		if (newline.matches("")) {
			this.newline = newline;
		} else {
			Preconditions.illegalArgument("Only combinations of \\n and \\r are allowed in newline.");
			throw null;
		}

		if (indent.matches("")) {
			this.indent = indent;
		} else {
			Preconditions.illegalArgument("Only combinations of spaces and tabs are allowed in indent.");
			throw null;
		}
		this.pretty = pretty;
	}
}
