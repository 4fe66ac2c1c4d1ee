/*
 * Adapts one object, held in target, to five unrelated interfaces. Each method casts target to the
 * type it needs, so an instance only works for the interface that matches what it was built with;
 * a target of another type makes the cast fail. The calls cover event logging, regex-based
 * splitting, opening a layered output stream, writing a protobuf submessage, and supplying a list
 * snapshot or a value.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class AdapterHolder implements EventLogger, ProtoWriter, SplitStrategy, ValueSupplier, StreamOpener {
    /**
     * Every method reads this field and casts it differently. It may stay null after the
     * no-argument constructor; only open and provide check for null.
     */
    public Object target;

    public AdapterHolder() {
    }

    public AdapterHolder(Object obj) {
        super();
        this.target = obj;
    }

    @Override
    public void logEvent(String appId, String name, Bundle params) {
        // A null or empty appId is never scheduled. A warning naming the event is logged instead,
        // and only when the service has a host.
        if(TextUtils.isEmpty(appId)) {
            AnalyticsHost host = ((AnalyticsService)this.target).host;
            if(host != null) {
                Analytics analytics = host.logger;
                AnalyticsHost.checkInitialized(analytics);
                analytics.warning.log(name, "AppId not known when logging event");
            }
            return;
        }
        AnalyticsService service = (AnalyticsService)this.target;
        // With a known appId, the event goes to the service scheduler's worker as a DeferredTask
        // carrying this holder, appId, name, params and the tag 17.
        service.getScheduler().runOnWorker(new DeferredTask(this, appId, name, params, 17));
    }

    @Override
    public Iterator iterator(TextSplitter splitter, CharSequence sequence) {
        Pattern pattern = ((RegexPattern)this.target).pattern;
        // Each call builds a fresh matcher over sequence, so iterators for different inputs never
        // share match state.
        RequestInfo requestInfo = new RequestInfo(pattern.matcher(sequence));
        Iterator iterator = new SplittingIterator(sequence, requestInfo, 1);
        return iterator;
    }

    public Object open(StreamOpenContext context) {
        OutputStream stream = context.backend.openForWrite(context.uri);
        // streams grows in build order, so the opened stream is always first until the reversal
        // below.
        ArrayList streams = new ArrayList();
        streams.add(stream);
        ArrayList monitors = context.monitors;
        if(!monitors.isEmpty()) {
            int flags = CountingOutputStream2.FLAG_NONE;
            ArrayList activeMonitors = new ArrayList();
            Iterator monitorIterator = monitors.iterator();
            if(monitorIterator.hasNext()) {
                throw Errors.unexpectedElement(monitorIterator);
            }
            CountingOutputStream2 countingStream = activeMonitors.isEmpty() ? null : new CountingOutputStream2(stream, activeMonitors);
            if(countingStream != null) {
                streams.add(countingStream);
            }
        }
        ArrayList transforms = context.transforms;
        Iterator transformIterator = transforms.iterator();
        if(transformIterator.hasNext()) {
            if(transformIterator.next() == null) {
                IntBase.last(streams);
                throw null;
            }
            com.facebook.appevents.l.p();
            return null;
        }
        // Reversing puts the last-added stream at index 0, which is returned to the caller, and
        // moves the opened stream to the end.
        Collections.reverse(streams);
        StreamSyncTarget[] syncTargets = (StreamSyncTarget[])this.target;
        if(syncTargets != null) {
            StreamSyncTarget syncTarget = syncTargets[0];
            OutputStream outermost = (OutputStream)IntBase.last(streams);
            // When the innermost stream is syncable, the first sync target records it together
            // with the stream handed back. With no wrappers, both are the same object.
            if(outermost instanceof SyncableStream) {
                syncTarget.syncable = (SyncableStream)outermost;
                syncTarget.stream = (OutputStream)streams.get(0);
            }
        }
        return (OutputStream)streams.get(0);
    }

    @Override
    public ListenableFuture call() {
        // target must be a Holder, which is itself the returned future.
        return (Holder)this.target;
    }

    public void writeMessage(int fieldNumber, Object value, MessageSchema schema) throws IOException {
        CodedOutput output = (CodedOutput)this.target;
        ProtoMessage message = (ProtoMessage)value;
        // Length-delimited wire type.
        output.writeTag(fieldNumber, 2);
        // The length prefix must come before the body, so the schema computes the serialized size
        // first. The fields are then written through this holder and therefore through the same
        // output.
        output.writeUInt32NoTag(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    @Override
    public Object get() {
        Object shared = StaticHolder.VALUE;
        // Each call wraps the current list in a new ListSnapshot.
        return new ListSnapshot((ArrayList)this.target);
    }

    @Override
    public Object provide() {
        ValueSource source = (ValueSource)this.target;
        // With no source, null is returned.
        if(source != null) {
            return source.provide();
        }
        com.facebook.appevents.l.b();
        return null;
    }
}
