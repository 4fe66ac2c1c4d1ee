/*
 * Static helpers with no shared state: integer codes turned into names, string joining, DynamoDB
 * string AttributeValue builders, fragment view visibility handling, JSON number parsing and
 * Conscrypt FIPS checks. parseNumber hands decimal and overflowing text to parseDouble, and
 * getEffectiveVisibility relies on mapVisibilityState, whose results 2, 3 and 4 are the codes
 * visibilityName calls VISIBLE, GONE and INVISIBLE. The name lookups differ on unknown codes:
 * directionName and adFormatName throw a NullPointerException, while the others return the
 * four-letter string "null".
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.applovin.mediation.MaxAdListener;
import com.applovin.shadow.okio.Path;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class CommonUtils {
    /**
     * Codes 2 and 3 give "Source" and "Sink"; any code outside 1 to 3 reaches throw null, which
     * raises a NullPointerException.
     */
    public static String directionName(int direction) {
        if (direction == 1) {
            return "";
        }
        if (direction == 2) {
            return "Source";
        }
        if (direction == 3) {
            return "Sink";
        }
        throw null;
    }

    /**
     * region, space and data go only to ArgumentChecks.check; the new Region is built from raw and
     * input alone, and only after the check returns.
     */
    public static Region createRegion(Region region, String space, String data, String raw, String input) {
        ArgumentChecks.check(region, space, data);
        return new Region(raw, input);
    }

    /**
     * withS sets the string (S) member of a fresh AttributeValue, so the result carries the text
     * as a DynamoDB string attribute.
     */
    public static AttributeValue toAttributeValue(String string) {
        return new AttributeValue().withS(string);
    }

    /**
     * Example: joinWithChar('/', "a", "b") returns "a/b".
     */
    public static String joinWithChar(char separator, String left, String right) {
        return new StringBuilder(left).append(separator).append(right).toString();
    }

    /**
     * The prefix comes first: s "root" and a path "x/y" give "rootx/y"; a null path appends the
     * text "null", as StringBuilder does for any null object.
     */
    public static String concatPath(Path pathing, String s) {
        return new StringBuilder(s).append(pathing).toString();
    }

    /**
     * Appends the Class's toString, so ("type=", String.class) yields "type=class
     * java.lang.String".
     */
    public static String concatClassName(Class name, String s) {
        return new StringBuilder(s).append(name).toString();
    }

    /**
     * The caller's builder is changed in place and its whole content returned; a null message adds
     * the text "null".
     */
    public static String appendExceptionMessage(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    /**
     * Also mutates sb: a builder holding "took " with 5 and " ms" returns "took 5 ms".
     */
    public static String appendLongAndString(StringBuilder sb, long value, String word) {
        sb.append(value);
        sb.append(word);
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(String string) {
        return new StringBuilder().append(string);
    }

    /**
     * Each single call on the returned map locks the wrapper, but iterating over it still needs
     * the caller to synchronize on the map.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * Acts on the index from AttributeWriter.stateIndex: 0 detaches the view from its parent; 1, 2
     * and 3 set VISIBLE (0), GONE (8) and INVISIBLE (4); any other index leaves the view
     * untouched. Each branch logs only when FragmentLogger.isLoggable(2) is true.
     */
    public static final void applyState(int state, View view) {
        int index = AttributeWriter.stateIndex(state);
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index == 3) {
                        if (FragmentLogger.isLoggable(2)) {
                            Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                        }
                        view.setVisibility(4);
                    }
                }
                else {
                    if (FragmentLogger.isLoggable(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                    }
                    view.setVisibility(8);
                }
            }
            else {
                if (FragmentLogger.isLoggable(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                view.setVisibility(0);
            }
        }
        else {
            // A view without a parent is skipped, so removal does nothing instead of failing.
            ViewGroup container = (ViewGroup)view.getParent();
            if (container != null) {
                if (FragmentLogger.isLoggable(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + container);
                }

                container.removeView(view);
            }
        }
    }

    /**
     * The listener's string form is appended to s before s is passed to logger.a under tag, so the
     * caller's builder keeps the appended text.
     */
    public static void logListenerEvent(StringBuilder s, MaxAdListener maxAdListener, com.applovin.impl.sdk.p logger, String tag) {
        s.append(maxAdListener);
        logger.a(tag, s.toString());
    }

    /**
     * Returns true at once when ConscryptChecker.isFipsOnly() is false; otherwise the answer comes
     * from Conscrypt.isBoringSslFIPSBuild, looked up by name at run time.
     */
    public static final boolean isFipsBoringSsl(int version) {
        boolean is_fips = false;
        if (ConscryptChecker.isFipsOnly()) {
            Boolean is_boring_ssl_fips = null;
            try {
                is_boring_ssl_fips = (Boolean)Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild").invoke(null);
            } catch (Exception e) {
                // Any failure here, such as a missing class or method, is logged and counts as
                // false.
                ConscryptChecker.logger.info("Conscrypt is not available or does not support checking for FIPS build.");
                is_boring_ssl_fips = Boolean.FALSE;
            }

            is_fips = is_boring_ssl_fips;
        } else {
            is_fips = true;
        }
        return is_fips;
    }

    public static final boolean isConscryptNotFips(int version) {
        // Plain negation of ConscryptChecker.isFipsOnly(); no Conscrypt lookup is made.
        return !ConscryptChecker.isFipsOnly();
    }

    /**
     * Codes 2 to 8 map to format names; any code outside 1 to 8 throws a NullPointerException
     * through throw null.
     */
    public static String adFormatName(int format) {
        switch (format) {
            case 1:
                return "";
            case 2:
                return "video";
            case 3:
                return "rewarded_video";
            case 4:
                return "playable";
            case 5:
                return "interstitial";
            case 6:
                return "offer_wall";
            case 7:
                return "banner";
            case 8:
                return "app_open";
            default: {
                throw null;
            }
        }
    }

    /**
     * The strictness argument picks the parse: 1 reads a double directly, 2 wraps the raw text in
     * a LazyNumber without parsing, 3 prefers long and falls back to double, and any other value
     * goes through NumberUtils.parseDecimal.
     */
    public static Number parseNumber(int strictness,JsonReaderAdapter jsonReader) throws JsonWriterException {
        if (strictness != 1) {
            if (strictness == 2) {
                return new LazyNumber(jsonReader.nextString());
            }
            if (strictness == 3) {
                String s = jsonReader.nextString();
                if (s.indexOf('.') >= 0) {
                    return parseDouble(s, jsonReader);
                }
                // Text without a dot is tried as long first: "12" gives 12L, while "1e5" or
                // "99999999999999999999" (beyond long range) fail and come back from parseDouble
                // as 100000.0 and 1.0E20.
                try {
                    return Long.parseLong(s);
                } catch (NumberFormatException e) {
                    return parseDouble(s, jsonReader);
                }
            } else {
                String s = jsonReader.nextString();
                try {
                    return NumberUtils.parseDecimal(s);
                } catch (NumberFormatException e) {
                    // Wraps the failure with the offending text and the reader's current path so
                    // the error points at the bad value.
                    throw new JsonParseException(StringBuilders.of("Cannot parse ", s, "; at path ").append(jsonReader.getPath()).toString(), e);
                }

            }
        } else {
            return jsonReader.nextDouble();
        }
    }

    /**
     * Maps View visibility flags to the codes named in visibilityName: 0 (VISIBLE) gives 2, 4
     * (INVISIBLE) gives 4, 8 (GONE) gives 3. Any other value goes to Preconditions.reportError and
     * yields 0 once that returns.
     */
    public static int mapVisibilityState(int visibility) {
        if (visibility != 0) {
            if (visibility != 4) {
                if (visibility == 8) {
                    return 3;
                }
                Preconditions.reportError(Errors.appendInt(visibility, "Unknown visibility "));
                return 0;
            }

            return 4;
        }

        return 2;
    }

    public static int getEffectiveVisibility(View view) {
        // A view that is VISIBLE but fully transparent counts as 4, the INVISIBLE code; all other
        // views are judged by their visibility flag alone.
        if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
            return 4;
        }

        return mapVisibilityState(view.getVisibility());
    }

    /**
     * Double.valueOf accepts "NaN" and "Infinity", and an overflow such as "1e400" becomes
     * Infinity; these are rejected unless the reader's own strictness field is 1, which is
     * separate from the argument parseNumber switched on.
     */
    public static Double parseDouble(String value, JsonReaderAdapter jsonReader) throws JsonWriterException {
        try {
            Double result = Double.valueOf(value);
            if ((result.isInfinite() || result.isNaN()) && jsonReader.strictness != 1) {
                throw new JsonWriterException("JSON forbids NaN and infinities: " + result + "; at path " + jsonReader.getPath());
            }

            return result;
        } catch (NumberFormatException e) {
            throw new JsonParseException(StringBuilders.of("Cannot parse ", value, "; at path ").append(jsonReader.getPath()).toString(), e);
        }
    }

    public static void putAttributeValue(String value, String key, Map item) {
        // Stores value as a string AttributeValue under key, replacing any earlier entry for that
        // key.
        item.put(key, new AttributeValue().withS(value));
    }

    /**
     * Codes 1 to 10 give token names; unknown codes return the string "null", not a null
     * reference.
     */
    public static String jsonTokenName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";

            default:{
                return "null";
            }
        }
    }

    public static String priceTypeName(int priceType) {
        if (priceType == 1) {
            return "UNKNOWN";
        }
        if (priceType == 2) {
            return "ESTIMATED";
        }
        if (priceType == 3) {
            return "PUBLISHER_PROVIDED";
        }
        if (priceType != 4) {
            return "null";
        }

        return "PRECISE";
    }

    public static String changeTypeName(int changeType) {
        if (changeType == 1) {
            return "NONE";
        }
        if (changeType == 2) {
            return "ADDING";
        }
        if (changeType != 3) {
            return "null";
        }
        return "REMOVING";
    }

    /**
     * Codes 2, 3 and 4 are what mapVisibilityState and getEffectiveVisibility produce; neither of
     * them ever returns 1 (REMOVED).
     */
    public static String visibilityName(int visibility) {
        if (visibility == 1) {
            return "REMOVED";
        }
        if (visibility == 2) {
            return "VISIBLE";
        }
        if (visibility == 3) {
            return "GONE";
        }
        if (visibility != 4) {
            return "null";
        }

        return "INVISIBLE";
    }
}
