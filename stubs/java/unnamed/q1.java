/*
 * Stand-in for the AWS S3 SDK's SAX handler base (shrunk to q1): a holds the current element's
 * text, b the names of the open elements; b(name, attributes) sees each start, a(name) each end.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedList;

import org.xml.sax.Attributes;

public abstract class q1 extends XmlResponseHandler {
    public final StringBuilder a = new StringBuilder();
    public final LinkedList<String> b = new LinkedList<>();

    public abstract void a(String name);

    public abstract void b(String name, Attributes attributes);

    /** True when the open elements are exactly path, outermost first. */
    public final boolean c(String... path) {
        return b.equals(Arrays.asList(path));
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        a.setLength(0);
        b(localName, attributes);
        b.add(localName);
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        b.removeLast();
        a(localName);
    }

    @Override
    public final void characters(char[] ch, int start, int length) {
        a.append(ch, start, length);
    }
}
