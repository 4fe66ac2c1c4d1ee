/*
 * Keeps one shared UTF-8 Charset so callers need not look it up by name.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetConstants {

  /**
   * UTF-8 charset instance.
   */
  public static final Charset UTF_8 = Charset.forName("UTF-8");
}
