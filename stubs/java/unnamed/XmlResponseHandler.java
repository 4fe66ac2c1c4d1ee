/* Stand-in for the AWS S3 SDK's SAX response handler type (shrunk) that XmlResponseParser feeds; q1 is its base. */
package unnamed;

import org.xml.sax.helpers.DefaultHandler;

public abstract class XmlResponseHandler extends DefaultHandler {
}
