/*
 * Builds and sends statsd events: each method starts a StatsEvent builder, sets a fixed atom id,
 * writes the values in field order, tags one field with a boolean annotation, uses a pooled buffer
 * and hands the built event to StatsLog.write. Fields a caller does not supply are written as
 * constants so later values keep their positions. The methods share no state and can be called in
 * any order.
 */
package unnamed;

import android.util.StatsEvent;
import android.util.StatsLog;

// Writes statsd atoms; parameters are named after the atom field they fill.
public abstract class StatsAtomLogger {
    /**
     * The order of write calls fixes each value's field position, so inserting or reordering a
     * write shifts every later field. addBooleanAnnotation tags the field written just before it,
     * here field1.
     */
    public static void logAtom215001(int field1, int field2, int field3, int field4, int field5) {
        StatsEvent.Builder builder = StatsEvent.newBuilder();
        builder.setAtomId(215001);
        builder.writeInt(field1);
        builder.addBooleanAnnotation(((byte) 1), true);
        builder.writeInt(field2);
        builder.writeInt(field3);
        builder.writeInt(field4);
        builder.writeInt(field5);
        // usePooledBuffer draws the event's buffer from a shared pool; the event goes straight to
        // StatsLog.write, and neither it nor the builder is kept.
        builder.usePooledBuffer();
        StatsLog.write(builder.build());
    }

    /**
     * Same layout rules as logAtom215001: the annotation follows field1, then a long and two
     * booleans complete the five fields.
     */
    public static void logAtom215000(int field1, int field2, long field3, boolean field4, boolean field5) {
        StatsEvent.Builder builder = StatsEvent.newBuilder();
        builder.setAtomId(215000);
        builder.writeInt(field1);
        builder.addBooleanAnnotation(((byte) 1), true);
        builder.writeInt(field2);
        builder.writeLong(field3);
        builder.writeBoolean(field4);
        builder.writeBoolean(field5);
        builder.usePooledBuffer();
        StatsLog.write(builder.build());
    }

    /**
     * Eight parameters fill ten fields: field4 is always written as -1 (0xFFFFFFFF) and field5 as
     * 0. The annotation comes after field10, the last field.
     */
    public static void logAtom764(long field1, int field2, int field3, long[] field6, long[] field7, String field8, int field9, int field10) {
        StatsEvent.Builder builder = StatsEvent.newBuilder();
        builder.setAtomId(0x2FC);
        builder.writeLong(field1);
        builder.writeInt(field2);
        builder.writeInt(field3);
        int field4 = 0xFFFFFFFF;
        builder.writeInt(field4);
        int field5 = 0;
        builder.writeInt(field5);
        builder.writeLongArray(field6);
        builder.writeLongArray(field7);
        builder.writeString(field8);
        builder.writeInt(field9);
        builder.writeInt(field10);
        builder.addBooleanAnnotation(((byte) 1), true);
        builder.usePooledBuffer();
        StatsLog.write(builder.build());
    }

    /**
     * Fourteen fields in order, one long then thirteen ints; the annotation tags field14.
     */
    public static void logAtom762(long field1, int field2, int field3, int field4, int field5, int field6, int field7, int field8, int field9, int field10, int field11, int field12, int field13, int field14) {
        StatsEvent.Builder builder = StatsEvent.newBuilder();
        builder.setAtomId(0x2FA);
        builder.writeLong(field1);
        builder.writeInt(field2);
        builder.writeInt(field3);
        builder.writeInt(field4);
        builder.writeInt(field5);
        builder.writeInt(field6);
        builder.writeInt(field7);
        builder.writeInt(field8);
        builder.writeInt(field9);
        builder.writeInt(field10);
        builder.writeInt(field11);
        builder.writeInt(field12);
        builder.writeInt(field13);
        builder.writeInt(field14);
        builder.addBooleanAnnotation(((byte) 1), true);
        builder.usePooledBuffer();
        StatsLog.write(builder.build());
    }

    /**
     * Thirty-six parameters fill thirty-seven fields, with field13 always written as 0 between
     * field12 and the field14 string; the annotation tags field37.
     */
    public static void logAtom703(long field1, int field2, int field3, int field4, int field5, int field6, boolean field7, boolean field8, int field9, boolean field10, boolean field11, boolean field12, String field14, int field15, int field16, int field17, int field18, int field19, int field20, int field21, int field22, int field23, int field24, int field25, int field26, int field27, int field28, int field29, int field30, int field31, int field32, int field33, int field34, int field35, long field36, int field37) {
        StatsEvent.Builder builder = StatsEvent.newBuilder();
        builder.setAtomId(0x2BF);
        builder.writeLong(field1);
        builder.writeInt(field2);
        builder.writeInt(field3);
        builder.writeInt(field4);
        builder.writeInt(field5);
        builder.writeInt(field6);
        builder.writeBoolean(field7);
        builder.writeBoolean(field8);
        builder.writeInt(field9);
        builder.writeBoolean(field10);
        builder.writeBoolean(field11);
        builder.writeBoolean(field12);
        int field13 = 0;
        builder.writeInt(field13);
        builder.writeString(field14);
        builder.writeInt(field15);
        builder.writeInt(field16);
        builder.writeInt(field17);
        builder.writeInt(field18);
        builder.writeInt(field19);
        builder.writeInt(field20);
        builder.writeInt(field21);
        builder.writeInt(field22);
        builder.writeInt(field23);
        builder.writeInt(field24);
        builder.writeInt(field25);
        builder.writeInt(field26);
        builder.writeInt(field27);
        builder.writeInt(field28);
        builder.writeInt(field29);
        builder.writeInt(field30);
        builder.writeInt(field31);
        builder.writeInt(field32);
        builder.writeInt(field33);
        builder.writeInt(field34);
        builder.writeInt(field35);
        builder.writeLong(field36);
        builder.writeInt(field37);
        builder.addBooleanAnnotation(((byte) 1), true);
        builder.usePooledBuffer();
        StatsLog.write(builder.build());
    }

    /**
     * Twenty-eight parameters fill thirty-nine fields. The fixed values are false for fields 10
     * and 11, -1L for fields 15, 16 and 33 to 37, and 0 for fields 22 and 23.
     */
    public static void logAtom704(long field1, int field2, int field3, int field4, int field5, int field6, long field7, int field8, int field9, int field12, int field13, int field14, int field17, int field18, int field19, int field20, int field21, int field24, int field25, int field26, String field27, int field28, long field29, long field30, long field31, long field32, int field38, int field39) {
        StatsEvent.Builder builder = StatsEvent.newBuilder();
        builder.setAtomId(0x2C0);
        builder.writeLong(field1);
        builder.writeInt(field2);
        builder.writeInt(field3);
        builder.writeInt(field4);
        builder.writeInt(field5);
        builder.writeInt(field6);
        builder.writeLong(field7);
        builder.writeInt(field8);
        builder.writeInt(field9);
        builder.writeBoolean(false);
        builder.writeBoolean(false);
        builder.writeInt(field12);
        builder.writeInt(field13);
        builder.writeInt(field14);
        // 0xFFFFFFFFFFFFFFFFL is -1 as a signed long.
        long unsetLong = 0xFFFFFFFFFFFFFFFFL;
        builder.writeLong(unsetLong);
        builder.writeLong(unsetLong);
        builder.writeInt(field17);
        builder.writeInt(field18);
        builder.writeInt(field19);
        builder.writeInt(field20);
        builder.writeInt(field21);
        // Placed right after field21, so the annotation tags field21 rather than the last field;
        // moving this line retags another field.
        builder.addBooleanAnnotation(((byte) 1), true);
        int zero = 0;
        builder.writeInt(zero);
        builder.writeInt(zero);
        builder.writeInt(field24);
        builder.writeInt(field25);
        builder.writeInt(field26);
        builder.writeString(field27);
        builder.writeInt(field28);
        builder.writeLong(field29);
        builder.writeLong(field30);
        builder.writeLong(field31);
        builder.writeLong(field32);
        builder.writeLong(unsetLong);
        builder.writeLong(unsetLong);
        builder.writeLong(unsetLong);
        builder.writeLong(unsetLong);
        builder.writeLong(unsetLong);
        builder.writeInt(field38);
        builder.writeInt(field39);
        builder.usePooledBuffer();
        StatsLog.write(builder.build());
    }
}
