/*
 * Abstract subclass of BaseMessageSource that adds no members of its own.
 */
package unnamed;

public abstract class AbstractMessageSource extends BaseMessageSource {}
