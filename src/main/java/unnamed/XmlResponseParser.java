/*
 * Feeds UTF-8 XML response streams to a SAX handler through one XMLReader, created per instance
 * with external entities turned off. sanitizeXmlDocument buffers a whole stream, escapes its
 * carriage returns and returns an in-memory copy that parseXmlInputStream can then parse. I/O
 * errors from either path propagate unchecked, while other failures close the input stream and go
 * to ParseErrorReporter with the handler's class. Static helpers convert text values, mapping an
 * empty string to null and an unparsable number to -1.
 */
package unnamed;

import com.amazonaws.logging.Log;
import com.amazonaws.logging.LogFactory;
import com.amazonaws.services.s3.internal.S3HttpUtils;
import com.amazonaws.util.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public final class XmlResponseParser {
   public static final Log log = LogFactory.getLog(XmlResponseParser.class);
   /**
    * One reader per instance; each parse call installs its own handler as content and error
    * handler, replacing the previous one, so one instance parses one document at a time.
    */
   public XMLReader reader = null;

   public XmlResponseParser() {
      try {
         this.reader = XMLReaderFactory.createXMLReader();
      } catch (SAXException firstError) {
         // After a first failure, the SAX driver system property is set for the whole process and
         // creation is retried exactly once.
         System.setProperty("org.xml.sax.driver", "");

         try {
            this.reader = XMLReaderFactory.createXMLReader();
         } catch (SAXException secondError) {
            String message = "Couldn't initialize a sax driver for the XMLReader";
            // Only firstError is reported; the second failure is not passed on.
            ErrorLogger.report(message, firstError);
            // raise does not return normally
            throw null;
         }
      }
      // Runs for whichever attempt produced the reader.
      disableExternalEntities(this.reader);
   }

   // Turns off external entity resolution where the parser supports it.
   private static void disableExternalEntities(XMLReader xmlReader) {
      try {
         // Each feature sits in its own try, so a reader that rejects one feature still has the
         // other attempted.
         xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      } catch (SAXException ignored) {
      }
      try {
         xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (SAXException ignored) {
      }
   }

   public static String emptyToNull(String input) {
      String result;
      // An empty string becomes null and any other string is returned as is; a null input throws.
      if (input.length() == 0) {
         result = null;
      } else {
         result = input;
      }

      return result;
   }

   public static String decodeIfNeeded(String value, boolean decode) {
      String result;
      if (decode) {
         // Decodes only when asked: with decode true, "a%20b" becomes "a b".
         result = S3HttpUtils.urlDecode(value);
      } else {
         result = value;
      }

      return result;
   }

   public static int parseInteger(String in) {
      int result;
      try {
         // "42" gives 42; a malformed or null string is logged and gives -1, the same result as a
         // real "-1".
         result = Integer.parseInt(in);
      } catch (NumberFormatException e) {
         String message = "Unable to parse integer value '" + in + "'";
         log.error(message, e);
         result = -1;
      }

      return result;
   }

   public static long parseLong(String in) {
      long result;
      try {
         // Same rule as parseInteger: a failure is logged and gives -1L.
         result = Long.parseLong(in);
      } catch (NumberFormatException e) {
         String message = "Unable to parse long value '" + in + "'";
         log.error(message, e);
         result = -1L;
      }

      return result;
   }

   /**
    * Reads the whole stream into memory and returns a fresh UTF-8 copy for the handler to parse.
    */
   public static ByteArrayInputStream sanitizeXmlDocument(XmlResponseHandler destinationHandler, InputStream inputStream) {
      try {
         Log logger = log;
         if (logger.isDebugEnabled()) {
            String message = "Sanitizing XML document destined for handler " + destinationHandler.getClass();
            logger.debug(message);
         }

         try {
            StringBuilder rawResults = new StringBuilder();
            // Closing this reader at the end also closes the input stream.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            char[] buf = new char[8192];

            while (true) {
               int read = reader.read(buf);
               if (read == -1) {
                  break;
               }

               rawResults.append(buf, 0, read);
            }

            reader.close();
            // XML parsing turns a raw carriage return into a line feed, but the reference &#013;
            // comes through as CR, so "a\r\nb" becomes "a&#013;\nb" and keeps its CR.
            String acceptedXml = rawResults.toString().replaceAll("\r", "&#013;");
            return new ByteArrayInputStream(acceptedXml.getBytes(StringUtils.UTF8));
         } catch (IOException e) {
            // I/O failures propagate unchanged
            throw e;
         } catch (Throwable t) {
            try {
               // On any non-I/O failure the stream is closed before the error is reported; a close
               // error is only logged.
               inputStream.close();
            } catch (IOException closeError) {
               if (logger.isErrorEnabled()) {
                  logger.error("Unable to close response InputStream after failure sanitizing XML document", closeError);
               }
            }

            ParseErrorReporter.report("Failed to sanitize XML document destined for handler ", destinationHandler.getClass(), t);
            // Reached only if the report call returns.
            return null;
         }
      } catch (Throwable undeclared) {
         // Rethrows whatever escaped, including the IOException above, without wrapping it.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Streams the input straight into the SAX reader, with destinationHandler receiving both
    * content events and errors.
    */
   public final void parseXmlInputStream(XmlResponseHandler destinationHandler, InputStream inputStream) {
      try {
         XMLReader reader = this.reader;
         Log logger = log;

         try {
            if (logger.isDebugEnabled()) {
               String message = "Parsing XML response document with handler: " + destinationHandler.getClass();
               logger.debug(message);
            }

            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            reader.setContentHandler(destinationHandler);
            reader.setErrorHandler(destinationHandler);
            InputSource inputSource = new InputSource(br);
            // Parse errors reach destinationHandler first as the error handler; anything thrown
            // from the parse lands in the catches below.
            reader.parse(inputSource);
         } catch (IOException e) {
            // I/O failures propagate unchanged
            throw e;
         } catch (Throwable t) {
            try {
               // Non-I/O failures, including SAXException, close the stream and are reported with
               // the handler's class.
               inputStream.close();
            } catch (IOException closeError) {
               if (logger.isErrorEnabled()) {
                  logger.error("Unable to close response InputStream up after XML parse failure", closeError);
               }
            }

            ParseErrorReporter.report("Failed to parse XML document with handler ", destinationHandler.getClass(), t);
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast unchecked, so the original throwable is thrown unchanged; the
      // RuntimeException return type lets callers write throw sneakyThrow(x).
      throw (T) thrown;
   }
}
