package unnamed;

import com.amazonaws.services.s3.internal.XmlWriter;
import com.amazonaws.services.s3.model.Tag;

// Stand-in for a shrunk SDK type that the build lacks; only what FilterPredicateXmlWriter uses
// (writes a filter's prefix and tag elements).
public final class XmlFilterHelper {
    public static void writeElement(XmlWriter writer, String name, String value) {
        if (value != null) {
            writer.start(name).value(value).end();
        }
    }

    public static void writeTag(XmlFilterHelper helper, XmlWriter writer, Tag tag) {
        if (tag == null) {
            return;
        }
        writer.start("Tag");
        writer.start("Key").value(tag.getKey()).end();
        writer.start("Value").value(tag.getValue()).end();
        writer.end();
    }
}
