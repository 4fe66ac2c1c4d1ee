/*
 * Holds a message's default instance, format string and argument objects, and decodes a flags
 * integer from the start of the format string. getKind maps those flags to 1, 2 or 3.
 */
package unnamed;

public final class MessageInfo2 {
    public final MessagePrototype defaultInstance;
    public final String format;
    public final Object[] args;
    public final int flags;

    public MessageInfo2(MessagePrototype prototype, String info, Object[] objects) {
        this.defaultInstance = prototype;
        this.format = info;
        this.args = objects;
        // The flags are packed into the leading chars, 13 bits for each char at or above 0xD800
        char first = info.charAt(0);
        if (first < 55296) {
            this.flags = first;
            return;
        }
        // Each char at or above 0xD800 contributes its low 13 bits. For example, 0xE001 followed
        // by 0x0002 gives 1 | (2 << 13) = 16385.
        int i = first & 8191;
        int i2 = 1;
        int i3 = 13;
        while (true) {
            int i4 = i2 + 1;
            char next = info.charAt(i2);
            if (next < 55296) {
                this.flags = i | (next << i3);
                return;
            } else {
                i |= (next & 8191) << i3;
                i3 += 13;
                i2 = i4;
            }
        }
    }

    /**
     * The 1 bit gives kind 1. Otherwise the 4 bit gives kind 3, and neither bit gives kind 2.
     */
    public final int getKind() {
        if ((this.flags & 1) != 0) {
            return 1;
        }
        return (this.flags & 4) == 4 ? 3 : 2;
    }
}
