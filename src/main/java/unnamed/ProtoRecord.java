/*
 * Protobuf-lite style message with name and label text, a time, float and double values, and a
 * repeated list of ProtoRecord items. Each optional scalar has one presence bit in presenceBits (1
 * name, 2 label, 4 time, 8 float, 0x10 double); setters set the bit, and clear methods drop it and
 * restore the default value. The item list starts as the shared empty list and is replaced by a
 * mutable copy on the first write.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ProtoRecord extends BaseProtoMessage {
    private static final ProtoRecord defaultInstance;
    private double doubleValue;
    private int presenceBits;
    private float floatValue;
    private long timeValue;
    private String nameText = "";
    private String labelText = "";
    private MutableProtoList itemList = ProtoArrayList.EMPTY;

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        defaultInstance = protoRecord;
        BaseProtoMessage.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    public static ProtoRecordBuilder newBuilder() {
        return (ProtoRecordBuilder) defaultInstance.createBuilder();
    }

    public final boolean hasFloatValue() {
        return (this.presenceBits & 8) != 0;
    }

    public final float getFloatValue() {
        return this.floatValue;
    }

    public final boolean hasDoubleValue() {
        return (this.presenceBits & 0x10) != 0;
    }

    public final double getDoubleValue() {
        return this.doubleValue;
    }

    /**
     * Returns the stored list object, not a copy. A list fetched before the first add keeps
     * pointing at the old immutable one, because addItem swaps in a new list.
     */
    public final List getItemList() {
        return this.itemList;
    }

    public final int getItemCount() {
        return this.itemList.size();
    }

    // Generated-message operations, selected by operation number.
    @Override // unnamed.BaseProtoMessage
    public final Object dynamicMethod(int operationType) {
        // Operation 3 yields the descriptor, 4 a new message, 5 a builder, 6 the default instance
        // and 7 the parser for ProtoRecord. Operations 1, 2 and any other number return null
        // rather than throwing.
        switch (operationType - 1) {
            case 2:
                return new MessageInfoData(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", ProtoRecord.class});
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoRecordBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return BaseProtoMessage.parserFor(ProtoRecord.class);
            default:
                return null;
        }
    }

    public final boolean hasNameText() {
        return (this.presenceBits & 1) != 0;
    }

    public final String getNameText() {
        return this.nameText;
    }

    public final boolean hasLabelText() {
        return (this.presenceBits & 2) != 0;
    }

    public final String getLabelText() {
        return this.labelText;
    }

    public final boolean hasTimeValue() {
        return (this.presenceBits & 4) != 0;
    }

    public final long getTimeValue() {
        return this.timeValue;
    }

    public final void setNameText(String str) {
        // A null argument throws before the presence bit or the field changes, so the message is
        // left as it was.
        Objects.requireNonNull(str);
        this.presenceBits |= 1;
        this.nameText = str;
    }

    public final void setLabelText(String str) {
        Objects.requireNonNull(str);
        this.presenceBits |= 2;
        this.labelText = str;
    }

    public final void clearLabelText() {
        // -3 is ~2, so only the label bit clears; for example, presenceBits 0b10110 (22) becomes
        // 0b10100 (20), and the text takes the default instance's value.
        this.presenceBits &= -3;
        this.labelText = defaultInstance.labelText;
    }

    public final void setTimeValue(long j) {
        this.presenceBits |= 4;
        this.timeValue = j;
    }

    public final void clearTimeValue() {
        // -5 is ~4, and the -17 in clearDoubleValue is ~16, so each clears one bit and zeroes its
        // value.
        this.presenceBits &= -5;
        this.timeValue = 0L;
    }

    public final void setDoubleValue(double d) {
        this.presenceBits |= 0x10;
        this.doubleValue = d;
    }

    public final void clearDoubleValue() {
        this.presenceBits &= -17;
        this.doubleValue = 0.0d;
    }

    public final void addItem(ProtoRecord protoRecord) {
        MutableProtoList mutableProtoList;
        mutableProtoList = this.itemList;
        // Copy the list before the first write if it is still immutable.
        if (!((BaseProtoList) mutableProtoList).mutable) {
            this.itemList = ProtoLists.mutableCopy(mutableProtoList);
        }
        this.itemList.add(protoRecord);
    }

    public final void addAllItems(ArrayList items) {
        MutableProtoList mutableProtoList;
        mutableProtoList = this.itemList;
        if (!((BaseProtoList) mutableProtoList).mutable) {
            this.itemList = ProtoLists.mutableCopy(mutableProtoList);
        }
        ProtoCollections.addAll(items, this.itemList);
    }

    public final void clearItems() {
        // Puts the shared empty list back instead of emptying the current one, so a list handed
        // out earlier keeps its elements and the next add copies again.
        this.itemList = ProtoArrayList.EMPTY;
    }
}
