/*
 * Creates parsers from a context alone, or with source and options.
 */
package unnamed;

public interface ParserFactory extends ParserBase {
	Object createParser(ParseContext context);

	Object createParserWith(ParseSource source, ParseOptions options, ParseContext context);
}
