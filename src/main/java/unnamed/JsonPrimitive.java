/*
 * Wraps one immutable JSON scalar, a Boolean, Number or String, and converts it on demand to
 * boolean, numeric or string forms. Each getter uses the stored value directly when its type fits
 * and otherwise parses the string form, so a non-numeric string makes the numeric getters throw
 * NumberFormatException. equals and hashCode compare numbers by value rather than by wrapper
 * class, so Integer 5 and Long 5 are equal and hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends DefaultFieldSet {
    /**
     * Set only by the three constructors, and each of them rejects null with a
     * NullPointerException.
     */
    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        this.value = (Serializable) Objects.requireNonNull(bool);
    }

    @Override
    public final DefaultFieldSet deepCopy() {
        // Returns the same instance, since value is final and nothing changes it after
        // construction.
        return this;
    }

    @Override
    public final boolean getAsBoolean() {
        if (this.value instanceof Boolean) {
            return ((Boolean) this.value).booleanValue();
        }
        // A String value is parsed ignoring case, so "TRUE" gives true and any other text, such as
        // "yes", gives false.
        return Boolean.parseBoolean(getAsString());
    }

    @Override
    public final double getAsDouble() {
        if (this.value instanceof Number) {
            return getAsNumber().doubleValue();
        }
        // A String such as "1.5" parses to 1.5; a Boolean value goes through "true" or "false" and
        // throws NumberFormatException.
        return Double.parseDouble(getAsString());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        if (this.value == null) {
            return jsonPrimitive.value == null;
        } else {
            // Two integral values compare exactly: through BigInteger if either side is one,
            // otherwise as longs, so Integer 7 equals Long 7.
            if (isIntegral(this) && isIntegral(jsonPrimitive)) {
                if ((this.value instanceof BigInteger) || (jsonPrimitive.value instanceof BigInteger)) {
                    return getAsBigInteger().equals(jsonPrimitive.getAsBigInteger());
                }
                return getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue();
            }
            // If either side is not a Number, the wrapped objects' own equals decides, so the
            // string "1" does not equal the number 1.
            if (!(this.value instanceof Number) || !(jsonPrimitive.value instanceof Number)) {
                return this.value.equals(jsonPrimitive.value);
            }
            // BigDecimal.compareTo ignores scale, so 1.0 and 1.00 are equal; the side that is not
            // a BigDecimal is converted from its string form.
            if (this.value instanceof BigDecimal || (jsonPrimitive.value instanceof BigDecimal)) {
                BigDecimal asBigDecimal = this.value instanceof BigDecimal ? (BigDecimal) this.value : NumberUtils.toBigDecimal(getAsString());
                BigDecimal asBigDecimal2 = jsonPrimitive.value instanceof BigDecimal ? (BigDecimal) jsonPrimitive.value : NumberUtils.toBigDecimal(jsonPrimitive.getAsString());
                return asBigDecimal.compareTo(asBigDecimal2) == 0;
            }
            // Remaining numeric pairs compare as doubles, and NaN is treated as equal to NaN,
            // unlike ==, so a NaN value still equals itself.
            double asDouble = getAsDouble();
            double asDouble2 = jsonPrimitive.getAsDouble();
            return asDouble == asDouble2 || (Double.isNaN(asDouble) && Double.isNaN(asDouble2));
        }
    }

    @Override
    public final float getAsFloat() {
        if (this.value instanceof Number) {
            return getAsNumber().floatValue();
        }
        return Float.parseFloat(getAsString());
    }

    @Override
    public final int getAsInt() {
        if (this.value instanceof Number) {
            // Numbers are narrowed, so a Long holding 4294967297 (2^32 + 1) gives 1.
            return getAsNumber().intValue();
        }
        // Text such as "2.5" is not a valid int and throws NumberFormatException.
        return Integer.parseInt(getAsString());
    }

    @Override
    public final int hashCode() {
        if (this.value == null) {
            return 31;
        }
        long longValue;
        // Integral values hash by their long value folded to 32 bits, matching the long comparison
        // in equals; Long 5 hashes to 5 ^ 0 = 5.
        if (isIntegral(this)) {
            longValue = getAsNumber().longValue();
            return (int) (longValue ^ (longValue >>> 32));
        } else if (!(this.value instanceof Number)) {
            return this.value.hashCode();
        } else {
            // Non-integral numbers hash from the bit pattern of their double value.
            longValue = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (longValue ^ (longValue >>> 32));
        }
    }

    @Override
    public final long getAsLong() {
        if (this.value instanceof Number) {
            return getAsNumber().longValue();
        }
        return Long.parseLong(getAsString());
    }

    /**
     * True only for BigInteger, Long, Integer, Short and Byte; Float, Double and BigDecimal count
     * as non-integral even when whole-valued.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        if (!(jsonPrimitive.value instanceof Number)) {
            return false;
        }
        Number number = (Number) jsonPrimitive.value;
        if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short)) {
            return true;
        }
        return number instanceof Byte;
    }

    @Override
    public final Number getAsNumber() {
        if (this.value instanceof Number) {
            return (Number) this.value;
        }
        if (this.value instanceof String) {
            // String values are wrapped in a LazyNumber built from the text.
            return new LazyNumber((String) this.value);
        }
        // Reached only for a Boolean value, since the constructors accept only Boolean, Number or
        // String.
        ErrorReporter.report("Primitive is neither a number nor a string");
        return null;
    }

    @Override
    public final String getAsString() {
        if (this.value instanceof String) {
            return (String) this.value;
        }
        if (this.value instanceof Number) {
            return getAsNumber().toString();
        }
        if (this.value instanceof Boolean) {
            return ((Boolean) this.value).toString();
        }
        throw new AssertionError("Unexpected value type: " + this.value.getClass());
    }

    public JsonPrimitive(Number number) {
        this.value = (Serializable) Objects.requireNonNull(number);
    }

    public JsonPrimitive(String str) {
        this.value = (Serializable) Objects.requireNonNull(str);
    }

    public final BigInteger getAsBigInteger() {
        if (this.value instanceof BigInteger) {
            return (BigInteger) this.value;
        }
        BigInteger valueOf;
        if (isIntegral(this)) {
            // Integral values that are not BigInteger widen through long without loss.
            valueOf = BigInteger.valueOf(getAsNumber().longValue());
        } else {
            // Other values go through their string form and new BigInteger, so text like "1.5", or
            // a Double such as 2.0 (text "2.0"), fails rather than being truncated.
            String asString = getAsString();
            NumberUtils.validate(asString);
            valueOf = new BigInteger(asString);
        }
        return valueOf;
    }
}
