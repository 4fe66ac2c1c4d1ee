/*
 * Value class holding session details, an optional background time and an optional process-data
 * map, with equals, hashCode and toString over all three. One constructor takes the fields
 * directly and rejects null details. The other is driven by a presence bitmask: it requires bit 1
 * and nulls out fields whose bits are clear. copy builds a new instance through the first
 * constructor.
 */
package unnamed;

import java.util.Map;

@SerializableClass
public final class SessionData {
    public static final LazyValue[] $childSerializers;
    public final SessionDetails sessionDetails;
    public final TimeValue backgroundTime;
    public final Map processDataMap;

    public static final SessionDataCompanion Companion = new SessionDataCompanion();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionData)) return false;
        final SessionData data = (SessionData) obj;
        return ObjectsUtil.areEqual(sessionDetails, data.sessionDetails)
                && ObjectsUtil.areEqual(backgroundTime, data.backgroundTime)
                && ObjectsUtil.areEqual(processDataMap, data.processDataMap);

    }

    @Override
    public final int hashCode() {
        int hashCode = sessionDetails.hashCode();
        // The time contributes Long.hashCode of its value. With h as the sessionDetails hash, a
        // null time and a null map give 31*(31*h) = 961*h.
        return 31 * (31 * hashCode + (backgroundTime == null ? 0 : Long.hashCode(backgroundTime.value))) + (processDataMap != null ? processDataMap.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SessionData(sessionDetails=");
        builder.append(sessionDetails);
        builder.append(", backgroundTime=");
        builder.append(backgroundTime);
        builder.append(", processDataMap=");
        builder.append(processDataMap);
        builder.append(")");
        return builder.toString();
    }

    static {
        Initializers q = new Initializers(26);
        // Only the third property, processDataMap, has a child serializer, and it is created
        // lazily on first use; the first two slots are null.
        $childSerializers = new LazyValue[]{null, null, Lazies.create(LazyMode.PUBLICATION, q)};
    }

    public SessionData(SessionDetails sessionDetails, TimeValue time, Map data) {
        // getClass throws NullPointerException for null, which makes sessionDetails required here.
        sessionDetails.getClass();
        this.sessionDetails = sessionDetails;
        backgroundTime = time;
        processDataMap = data;
    }

    /**
     * type is a presence bitmask: bit 1 is sessionDetails, bit 2 backgroundTime and bit 4
     * processDataMap. For type 5 the details and map are kept and backgroundTime is null, while
     * any type without bit 1 fails. Unlike the other constructor, this one does not check
     * sessionDetails for null.
     */
    public SessionData(int type, SessionDetails sessionDetails, TimeValue time, Map data) {
        if ((type & 1) == 0) {
            SerializationChecks.throwMissingFields(type, 1, SessionDataSerializer.INSTANCE.getDescriptor());
            // throw null ends the constructor even if throwMissingFields returns, since throwing
            // null raises NullPointerException.
            throw null;
        }
        this.sessionDetails = sessionDetails;
        if ((type & 2) == 0) {
            backgroundTime = null;
        } else {
            backgroundTime = time;
        }
        if ((type & 4) == 0) {
            processDataMap = null;
        } else {
            processDataMap = data;
        }
    }

    /**
     * Each set bit in i takes that field from sessionData instead of the argument. With i = 6, the
     * given details are used, while the time and map come from the original. The result goes
     * through the checking constructor, so null details throw.
     */
    public static SessionData copy(SessionData sessionData, SessionDetails details, TimeValue time, Map map, int i) {
        if ((i & 1) != 0) {
            details = sessionData.sessionDetails;
        }
        if ((i & 2) != 0) {
            time = sessionData.backgroundTime;
        }
        if ((i & 4) != 0) {
            map = sessionData.processDataMap;
        }
        return new SessionData(details, time, map);
    }
}
