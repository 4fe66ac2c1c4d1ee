/*
 * Holds a message's presence bits, enum-valued ints, nested settings, a list and a label. The
 * static block registers the shared default instance, and dynamicMethod answers numbered requests
 * about the type.
 */
package unnamed;

public final class AesSivKeyProto extends MessageLite4 {

  private static final AesSivKeyProto DEFAULT_INSTANCE = new AesSivKeyProto();

  private int presenceBits_;

  private int algorithmId_;

  private int keyType_;

  private int state_;

  private int version_;

  private SettingsMessage2 params_;

  private ProtoList entries_ = ProtoLists.EMPTY;

  private String label_ = "";

  static {MessageLite4.registerDefaultInstance(AesSivKeyProto.class, DEFAULT_INSTANCE);}

  @Override
  public final Object dynamicMethod(int i) {
    // The switch works on i-1. So 1 gives byte 1, 3 the field layout with its enum verifiers, 4 a
    // new message, 5 a builder wrapper and 6 the default; any other number reaches throw null, a
    // NullPointerException.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", KeyTypeEnum.VERIFIER, "", EventLogger.VERIFIER, "", StateEnum.VERIFIER, "", VersionEnum.VERIFIER, "", ""});
      case 3:
        return new AesSivKeyProto();
      case 4:
        return new MessageWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }
}
