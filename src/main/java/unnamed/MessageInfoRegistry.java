/*
 * Returns one shared MessageSchema per message class, building it on first request and caching it
 * in a ConcurrentHashMap. Building first checks the class kind, then asks the schema source for
 * the class's MessageDescriptorInfo. It then builds either a SetStyleSchema or a ReflectiveSchema,
 * wired with lite or full handlers depending on whether the class is a LiteMessage.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageInfoRegistry {
    public static final MessageInfoRegistry INSTANCE = new MessageInfoRegistry();
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public final SchemaSourceHolder schemaFactory = new SchemaSourceHolder(1);

    public final MessageSchema messageInfoFor(Class cls) {
        NullChecks.requireNonNull(cls, "messageType");
        ConcurrentHashMap concurrentHashMap = this.cache;
        MessageSchema schema = (MessageSchema) concurrentHashMap.get(cls);
        if (schema == null) {
            SchemaSourceHolder holder = this.schemaFactory;
            Class generatedMessageClass = SchemaSupport.generatedMessageClass;
            // Lite classes always pass; any other class must extend
            // SchemaSupport.generatedMessageClass, and the check is skipped entirely when that
            // class is null.
            if (!LiteMessage.class.isAssignableFrom(cls)) {
                Class messageBaseClass = SchemaSupport.generatedMessageClass;
                if (messageBaseClass != null && !messageBaseClass.isAssignableFrom(cls)) {
                    Failures.invalidArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            // holder.schemas is cast to MessageInfoSource, so the holder must carry one.
            MessageDescriptorInfo info = ((MessageInfoSource) holder.schemas).schemaFor(cls);
            MessageSchema created;
            // Bit 2 of info.flags selects a SetStyleSchema built only from the unknown-field and
            // extension handlers plus the default instance; otherwise a ReflectiveSchema is built.
            if ((info.flags & 2) == 2) {
                if (LiteMessage.class.isAssignableFrom(cls)) {
                    UnknownFieldsHandler unknownFields = SchemaSupport.liteUnknownFields;
                    ExtensionsHandler extensions = ExtensionsHandlers.lite;
                    MessageInstance defaultInstance = info.defaultInstance;
                    created = new SetStyleSchema(unknownFields, extensions, defaultInstance);
                } else {
                    UnknownFieldsHandler unknownFields = SchemaSupport.fullUnknownFields;
                    ExtensionsHandler extensions = ExtensionsHandlers.full;
                    // The full-runtime path needs ExtensionsHandlers.full; when it is null, the
                    // lookup reports an invalid state instead of building a schema.
                    if (extensions == null) {
                        Failures.invalidState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    MessageInstance defaultInstance = info.defaultInstance;
                    created = new SetStyleSchema(unknownFields, extensions, defaultInstance);
                }
            } else if (LiteMessage.class.isAssignableFrom(cls)) {
                NewInstanceFactory instanceFactory = NewInstanceFactories.lite;
                ListFieldHandler listHandler = ListFieldHandlers.lite;
                UnknownFieldsHandler unknownFields = SchemaSupport.liteUnknownFields;
                // When info.syntax() has ordinal 1, no extensions handler is passed; any other
                // syntax gets the lite one.
                ExtensionsHandler extensions = CommonUtils.toOrdinal(info.syntax()) != 1 ? ExtensionsHandlers.lite : null;
                MapFieldHandler mapHandler = MapFieldHandlers.lite;
                if (!(info instanceof MessageDescriptorInfo)) {
                    int[] emptyInts = ReflectiveSchema.EMPTY_INT_ARRAY;
                    com.facebook.appevents.l.p();
                    return null;
                }
                created = ReflectiveSchema.newSchema(info, instanceFactory, listHandler, unknownFields, extensions, mapHandler);
            } else {
                NewInstanceFactory instanceFactory = NewInstanceFactories.full;
                ListFieldHandler listHandler = ListFieldHandlers.full;
                UnknownFieldsHandler unknownFields = SchemaSupport.fullUnknownFields;
                ExtensionsHandler extensions;
                // Same syntax rule as the lite branch, except that a missing full extensions
                // handler is reported as an invalid state.
                if (CommonUtils.toOrdinal(info.syntax()) != 1) {
                    extensions = ExtensionsHandlers.full;
                    if (extensions == null) {
                        Failures.invalidState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    extensions = null;
                }
                MapFieldHandler mapHandler = MapFieldHandlers.full;
                if (!(info instanceof MessageDescriptorInfo)) {
                    int[] emptyInts = ReflectiveSchema.EMPTY_INT_ARRAY;
                    com.facebook.appevents.l.p();
                    return null;
                }
                created = ReflectiveSchema.newSchema(info, instanceFactory, listHandler, unknownFields, extensions, mapHandler);
            }
            // Two threads may build schemas for the same class at once. putIfAbsent keeps the
            // first one stored and the other caller returns it, so every caller sees the same
            // instance.
            MessageSchema existing = (MessageSchema) concurrentHashMap.putIfAbsent(cls, created);
            if (existing != null) {
                return existing;
            }
            return created;
        }
        return schema;
    }
}
