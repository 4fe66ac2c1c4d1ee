/*
 * Protocol-buffer style message holding a title, payload bytes, a URL, a timestamp and a repeated
 * list of items. One default instance is registered at class load. It serves as the template for
 * parsing and builders and as the object dynamicMethod returns. The setters record which optional
 * fields were set in a bit mask, and the item list is copied into a mutable list on the first add.
 */
package unnamed;

import java.io.FileInputStream;

public final class PageConfig extends ProtoMessage {
    private static final PageConfig DEFAULT_INSTANCE;
    /**
     * Bit 1 marks the title, 2 the payload, 4 the URL and 8 the timestamp; the setters only ever
     * set bits.
     */
    private int presenceBits;
    private long timestamp_;
    private String title_ = "";
    private ProtoBytes payload_ = ProtoBytes.EMPTY;
    private String url_ = "";
    /**
     * Starts as the shared immutable empty list; addItems replaces it before the first write.
     */
    private MutableProtoList items_ = ProtoArrayList.EMPTY_LIST;

    static {
        PageConfig pageConfig = new PageConfig();
        DEFAULT_INSTANCE = pageConfig;
        ProtoMessage.registerDefaultInstance(PageConfig.class, pageConfig);
    }

    public static PageConfig parseFrom(FileInputStream fileInputStream, RegistrySingleton registry) throws ProtoParseException {
        // Parses without the required-field check, then runs that check as a separate step, so an
        // incomplete message is rejected after parsing.
        ProtoMessage message = ProtoMessage.parsePartialFrom(DEFAULT_INSTANCE, ProtoInput.fromStream(fileInputStream), registry);
        ProtoMessage.checkMessageInitialized(message);
        return (PageConfig) message;
    }

    public static PageConfigBuilder newBuilder() {
        return (PageConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PageConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setTitle(String str) {
        // Null check: a null title throws NullPointerException before any field changes.
        str.getClass();
        this.presenceBits |= 1;
        this.title_ = str;
    }

    public final void setPayload(ProtoBytes payload) {
        payload.getClass();
        this.presenceBits |= 2;
        this.payload_ = payload;
    }

    public final void setUrl(String str) {
        str.getClass();
        this.presenceBits |= 4;
        this.url_ = str;
    }

    public final void setTimestamp(long j) {
        this.presenceBits |= 8;
        this.timestamp_ = j;
    }

    public final void addItems(PageItem item) {
        MutableProtoList mutableProtoList = this.items_;
        // The shared empty list is not mutable, so the first add copies it; later adds reuse that
        // copy.
        if (!((AbstractProtoList) mutableProtoList).isMutable) {
            this.items_ = ProtoListUtil.mutableCopy(mutableProtoList);
        }
        this.items_.add(item);
    }

    @Override // unnamed.ProtoMessage
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one: 0 yields the byte 1, 2 the schema info, 3 a new empty
        // message, 4 a builder, 5 the default instance and 6 a parser, while any other code yields
        // null.
        int i2 = i - 1;
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", "", "", PageItem.class};
            PageConfig pageConfig = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(pageConfig, "", objArr);
        }
        if (i2 != 3) {
            if (i2 != 4) {
                if (i2 != 5) {
                    return i2 != 6 ? (i2 == 0 ? Byte.valueOf((byte) 1) : null) : ProtoMessage.parserFor(PageConfig.class);
                }
                return DEFAULT_INSTANCE;
            }
            return new PageConfigBuilder(DEFAULT_INSTANCE);
        }
        return new PageConfig();
    }

    public final String getTitle() {
        return this.title_;
    }

    public final ProtoBytes getPayload() {
        return this.payload_;
    }

    public final String getUrl() {
        return this.url_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final MutableProtoList getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }
}
