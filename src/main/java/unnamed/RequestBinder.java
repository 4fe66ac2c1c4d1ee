/*
 * Builder whose setEntry calls copyOnWrite before passing its instance, as a MeasurementMessage,
 * to MeasurementMessage.setEntry.
 */
package unnamed;

public final class RequestBinder extends LiteMessageBuilder {
    public RequestBinder(AbstractMessage message) {
        super(message);
    }

    public final void setEntry(MeasurementEntry entry) {
        copyOnWrite();
        MeasurementMessage.setEntry((MeasurementMessage) this.instance, entry);
    }
}
