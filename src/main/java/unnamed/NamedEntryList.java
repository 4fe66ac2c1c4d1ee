package unnamed;

import java.util.ArrayList;

/**
 * Holds NamedEntry objects; any other element type makes hasName throw ClassCastException.
 */
public final class NamedEntryList {
	
	/** The list of named entries. */
	
	public final ArrayList entries;

	public NamedEntryList() {
		this.entries = new ArrayList();
	}

	/**
	 * Test whether this list of named entries has an entry with the specified
	 * name.
	 * 
	 * @param name
	 *            the name for which we test the existence
	 * @return {@code true} if this list contains an entry for the specified
	 *         name.
	 */
	public boolean hasName(final String name) {
		// Linear scan that stops at the first match. A null name throws NullPointerException
		// unless the list is empty.
		for (Object namedEntryObject : entries) {
			final NamedEntry namedEntry = (NamedEntry) namedEntryObject;
			if (name.equals(namedEntry.name)) {
				return true;
			}
		}
		return false;
	}
}
