/*
 * Message with nine presence-tracked scalar fields and two string-to-string maps. Each field has
 * its own bitField bit: title 1, subtitle 2, label 4, timestamp 8, host 0x10, path 0x20, url 0x40,
 * duration 0x80, token 0x100. A setter sets the bit and the value. A clear method unsets the bit
 * and copies the default instance's value. A has method reads only the bit. The map getters copy
 * on write, so the shared initial map is not modified through them.
 */
package unnamed;

public final class SettingsMessage extends ProtoMessage {
  private static final SettingsMessage defaultInstance = new SettingsMessage();
  private int bitField;
  private long timestamp;
  private long duration;
  private ProtoMapField primaryConfig;
  /**
   * primaryConfig is assigned EMPTY first, and that same instance then goes to secondaryConfig, so
   * both start out sharing one immutable map.
   */
  private ProtoMapField secondaryConfig = primaryConfig = ProtoMapField.EMPTY;
  private String title = "";
  private String subtitle = "";
  private String label = "";
  private String host = "";
  private String path = "";
  private String url = "";
  private String token = "";

  static {
    // The static field initializer runs before this block in textual order, so defaultInstance is
    // already built when it is registered.
    ProtoMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
  }

  public static SettingsMessageBuilder newBuilder() {
    return (SettingsMessageBuilder) defaultInstance.createBuilder();
  }

  public static SettingsMessage getDefaultInstance() {
    return defaultInstance;
  }

  public final void setUrl(String str) {
    bitField |= 64;
    this.url = str;
  }

  public final void clearUrl() {

    // Only bit 0x40 is masked off; the other presence bits stay as they were, and url takes the
    // value a fresh instance starts with.
    bitField = (bitField & ~64);
    this.url = defaultInstance.url;
  }

  public final void setDuration(long j) {
    bitField |= 128;
    this.duration = j;
  }

  /**
   * On the first call, a non-mutable map is swapped for a mutable copy and stored, so later calls
   * return that same copy and edits stay in this message.
   */
  public final ProtoMapField getPrimaryConfig() {
    ProtoMapField mapField = this.primaryConfig;
    if (!mapField.isMutable) {
      this.primaryConfig = mapField.mutableCopy();
    }
    return this.primaryConfig;
  }

  public final ProtoMapField getSecondaryConfig() {
    ProtoMapField mapField = this.secondaryConfig;
    if (!mapField.isMutable) {
      this.secondaryConfig = mapField.mutableCopy();
    }
    return this.secondaryConfig;
  }

  public final void setToken(String str) {
    bitField |= 0x100;
    this.token = str;
  }

  public final void clearToken() {

    bitField = (bitField & ~0x100);
    this.token = defaultInstance.token;
  }

  /**
   * A title that was cleared or never set reports false here, even though getTitle still returns a
   * string.
   */
  public final boolean hasTitle() {
    return (bitField & 1) != 0;
  }

  public final String getTitle() {
    return this.title;
  }

  public final boolean hasSubtitle() {
    return (bitField & 2) != 0;
  }

  public final String getSubtitle() {
    return this.subtitle;
  }

  public final boolean hasLabel() {
    return (bitField & 4) != 0;
  }

  public final String getLabel() {
    return this.label;
  }

  public final boolean hasTimestamp() {
    return (bitField & 8) != 0;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final boolean hasHost() {
    return (bitField & 0x10) != 0;
  }

  public final String getHost() {
    return this.host;
  }

  public final boolean hasPath() {
    return (bitField & 0x20) != 0;
  }

  public final String getPath() {
    return this.path;
  }

  public final boolean hasUrl() {
    return (bitField & 0x40) != 0;
  }

  public final String getUrl() {
    return this.url;
  }

  public final boolean hasDuration() {
    return (bitField & 0x80) != 0;
  }

  public final long getDuration() {
    return this.duration;
  }

  public final boolean hasToken() {
    return (bitField & 0x100) != 0;
  }

  public final String getToken() {
    return this.token;
  }

  public final void setTitle(String str) {
    bitField |= 1;
    this.title = str;
  }

  public final void clearTitle() {

    bitField = (bitField & ~1);
    this.title = defaultInstance.title;
  }

  public final void setSubtitle(String str) {
    bitField |= 2;
    this.subtitle = str;
  }

  public final void clearSubtitle() {

    bitField = (bitField & ~2);
    this.subtitle = defaultInstance.subtitle;
  }

  public final void setLabel(String str) {
    bitField |= 4;
    this.label = str;
  }

  // Dispatches the message runtime's numbered operations; unknown ones yield null.
  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    Object[] objArr;
    // Requests are numbered from 1: 3 builds the schema, 4 a new instance, 5 a builder, 6 the
    // default and 7 the parser; any other number returns null.
    switch (methodToInvoke - 1) {
      case 2:
        ProtoFieldType stringType = ProtoFieldType.STRING;
        // Both map-entry descriptors use string keys and string values.
        objArr = new Object[]{"", "", "", "", "", "", "", "", "", "", new ProtoMapEntry(stringType, stringType, ""), "", new ProtoMapEntry(stringType, stringType, ""), ""};
        return new SchemaInfo(defaultInstance, "", objArr);
      case 3:
        return new SettingsMessage();
      case 4:
        return new SettingsMessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        return ProtoMessage.parserFor(SettingsMessage.class);
      default:
        return null;
    }
  }

  public final void clearLabel() {

    bitField = (bitField & ~4);
    this.label = defaultInstance.label;
  }

  public final void setTimestamp(long j) {
    // timestamp and duration are longs, so they can be cleared only through the bit and have no
    // clear method here.
    bitField |= 8;
    this.timestamp = j;
  }

  public final void setHost(String str) {
    bitField |= 0x10;
    this.host = str;
  }

  public final void clearHost() {

    bitField = (bitField & ~0x10);
    this.host = defaultInstance.host;
  }

  public final void setPath(String str) {
    bitField |= 0x20;
    this.path = str;
  }

  public final void clearPath() {

    // Masking with ~0x20 clears only path's bit, so clearing one field never changes whether
    // another field reports presence.
    bitField = (bitField & ~0x20);
    this.path = defaultInstance.path;
  }
}
