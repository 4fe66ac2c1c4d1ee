/*
 * Value object holding three boolean video options, each tagged with a FieldName annotation naming
 * the field. The no-argument constructor starts muted with both requests off. equals, hashCode and
 * toString each use all three flags.
 */
package unnamed;

public final class VideoOptionsSignal
{
    /**
     * The fields are public and mutable, so changing one after the object is placed in a hash set
     * or map changes its hash.
     */
    @FieldName("startMuted")
    public boolean startMuted;
    @FieldName("clickToExpandRequested")
    public boolean clickToExpandRequested;
    @FieldName("customControlsRequested")
    public boolean customControlsRequested;
    
    public VideoOptionsSignal() {
        this(true, false, false);
    }
    
    public VideoOptionsSignal(final boolean startMuted, final boolean clickToExpandRequested, final boolean customControlsRequested) {
        this.startMuted = startMuted;
        this.clickToExpandRequested = clickToExpandRequested;
        this.customControlsRequested = customControlsRequested;
    }
    
    @Override
    public final boolean equals(final Object obj) {
        return this == obj || (obj instanceof VideoOptionsSignal && this.startMuted == ((VideoOptionsSignal)obj).startMuted && this.clickToExpandRequested == ((VideoOptionsSignal)obj).clickToExpandRequested && this.customControlsRequested == ((VideoOptionsSignal)obj).customControlsRequested);
    }
    
    @Override
    public final int hashCode() {
        // The flags are folded in base 31: startMuted true, click false and custom true gives
        // (1*31+0)*31+1 = 962, so all eight combinations hash differently.
        return ((this.startMuted ? 1 : 0) * 31 + (this.clickToExpandRequested ? 1 : 0)) * 31 + (this.customControlsRequested ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        return "VideoOptionsSignal(startMuted=" + this.startMuted + ", clickToExpandRequested=" + this.clickToExpandRequested + ", customControlsRequested=" + this.customControlsRequested + ")";
    }
}
