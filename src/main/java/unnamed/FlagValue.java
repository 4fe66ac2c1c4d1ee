/*
 * Message class for one flag holding a name, description, value list, enabled flag, numeric value
 * and kind code, with presence bits kept in zzb. A single default instance is registered when the
 * class loads, and dynamicMethod hands out that instance, new instances, builders, a parser or
 * schema info by operation number.
 */
package unnamed;

import java.util.List;

public final class FlagValue extends ProtoMessageBase {
    private static final FlagValue DEFAULT_INSTANCE;
    private int zzd;
    private String zzf = "";
    private String zzg = "";
    private ProtoList zze = EmptyProtoList.INSTANCE;
    private int zzb;
    private boolean zzh;
    private double zzi;

    static {
        FlagValue flagValue = new FlagValue();
        DEFAULT_INSTANCE = flagValue;
        ProtoMessageBase.registerDefaultInstance(FlagValue.class, flagValue);
    }

    public final boolean hasNumericValue() {
        // Presence bits in zzb: 4 means a description is set, 8 the enabled flag, 16 the numeric
        // value.
        return (this.zzb & 16) != 0;
    }

    public final double numericValue() {
        return this.zzi;
    }

    public final int kind() {
        int i;
        // Maps zzd 1 through 4 to kinds 2 through 5 and anything else, including 0, to kind 1; zzd
        // 3, for example, gives kind 4.
        switch (this.zzd) {
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            case 3:
                i = 4;
                break;
            case 4:
                i = 5;
                break;
            default:
                i = 1;
                break;
        }
        return i == 0 ? 1 : i;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The operation number is shifted down by one: 1 returns the byte 1, 3 schema info, 4 a
        // new message, 5 a builder on the default, 6 the default itself, 7 the parser, and any
        // other number null.
        int i2 = i - 1;
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 == 6) {
                            return ProtoMessageBase.parserFor(FlagValue.class);
                        }
                        return i2 == 0 ? Byte.valueOf((byte) 1) : null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new FlagValueBuilder(DEFAULT_INSTANCE);
            }
            return new FlagValue();
        }
        Object[] objects = {"", "", KindVerifier.INSTANCE, "", FlagValue.class, "", "", "", ""};
        FlagValue flagValue = DEFAULT_INSTANCE;
        return new MessageSchemaInfo(flagValue, "", objects);
    }

    public final List values() {
        return this.zze;
    }

    public final String name() {
        return this.zzf;
    }

    public final boolean hasDescription() {
        return (this.zzb & 4) != 0;
    }

    public final String description() {
        return this.zzg;
    }

    public final boolean hasEnabled() {
        return (this.zzb & 8) != 0;
    }

    public final boolean enabled() {
        return this.zzh;
    }
}
