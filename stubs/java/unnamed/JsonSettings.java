/* Stand-in for Gson's settings (shrunk) that a JSON writer is made with. */
package unnamed;

public final class JsonSettings {
    public String indent;
    public boolean lenient;
    public boolean serializeNulls;
    public boolean escapeHtml;
}
