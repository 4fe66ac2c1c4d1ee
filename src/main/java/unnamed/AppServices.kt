/*
 * Collects unrelated service hooks in one class: a coroutine-style file lock with backoff, client
 * assembly, event-parameter extraction from views, JSON writers for AWS request models, protobuf
 * unknown-field parsing, and billing and queue-flush startup. The companion methods are static
 * entry points that share no state with instances. The instance methods implement the factory,
 * cache-strategy, lookup and listener interfaces the class declares. Several paths check
 * CrashGuard.disabled before touching a collaborator and report any Throwable to it, so a failing
 * feature is switched off instead of crashing the caller. Each JSON writer emits one complete
 * object, so it must be called where the writer expects a value.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.amazonaws.services.cognitoidentity.model.MappingRule
import com.amazonaws.services.cognitoidentity.model.RoleMapping
import com.amazonaws.services.cognitoidentity.model.RulesConfigurationType
import com.amazonaws.services.dynamodbv2.model.Projection
import com.amazonaws.services.pinpoint.model.EndpointBatchItem
import com.amazonaws.services.pinpoint.model.EndpointBatchRequest
import com.amazonaws.services.pinpoint.model.EndpointDemographic
import com.amazonaws.services.pinpoint.model.EndpointLocation
import com.amazonaws.services.pinpoint.model.EndpointUser
import com.amazonaws.util.json.AwsJsonFactory
import com.amazonaws.util.json.AwsJsonReader
import com.amazonaws.util.json.AwsJsonWriter
import com.google.android.gms.tasks.OnFailureListener
import java.io.FileOutputStream
import java.io.IOException
import java.io.Reader
import java.io.Writer
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One class implements all these interfaces, so a single instance can be passed wherever any of
 * them is needed; the behavior used depends on which interface method the caller invokes.
 */
class AppServices : MapEntryHelper, ValueFactory, NamedOperation, AwsJsonFactory, OnFailureListener, SplitStrategy, EnumLookup, RangeCopier, FlagReader {
    companion object {
        /**
         * The val instances are built eagerly when the companion is first loaded; the var ones
         * start as null.
         */
        @JvmField
        val instanceA: AppServices = AppServices()
        @JvmField
        val instanceB: AppServices = AppServices()
        @JvmField
        val instanceC: AppServices = AppServices()
        @JvmField
        val instanceD: AppServices = AppServices()
        @JvmField
        val instanceE: AppServices = AppServices()
        @JvmField
        val instanceF: AppServices = AppServices()
        @JvmField
        var instanceG: AppServices? = null
        @JvmField
        var instanceH: AppServices? = null
        @JvmField
        var instanceI: AppServices? = null
        @JvmField
        var instanceJ: AppServices? = null
        @JvmField
        var instanceK: AppServices? = null
        @JvmField
        var instanceL: AppServices? = null
        @JvmField
        val instanceM: AppServices = AppServices()
        @JvmField
        val instanceN: AppServices = AppServices()

        // Retries the lock with doubling delays while the channel reports a deadlock.
        @JvmStatic
        @Throws(IOException::class)
        fun lockChannel(bundle: FileOutputStream, type: ContinuationBase): Any? {
            // The frame holds the locals that must survive a suspension: the stream and the
            // current delay.
            val frame: LockContinuation
            // A set sign bit marks a frame that is being resumed; clearing it makes label hold the
            // resume point again, otherwise a fresh frame wraps the caller's continuation.
            if (type is LockContinuation && (type.label and Int.MIN_VALUE) != 0) {
                frame = type
                frame.label = frame.label - Int.MIN_VALUE
            } else {
                frame = LockContinuation(type)
            }
            var stream: FileOutputStream = bundle
            val result: Any? = frame.result
            var delayMs: Long
            // Label 0 is the first entry and label 1 is a resume after a delay finished; any other
            // label is an invalid resume.
            if (frame.label != 0) {
                if (frame.label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val previousDelay: Long = frame.delayMs
                stream = frame.stream
                Results.throwOnFailure(result)
                // Resuming continues the backoff where it stopped, so the delay saved before
                // suspending is doubled.
                delayMs = previousDelay * 2L
            } else {
                Results.throwOnFailure(result)
                delayMs = 10L
            }
            // Delays run 10, 20, 40 ... 40960 ms; the next value, 81920, exceeds the bound, so the
            // loop exits and one last lock attempt is made outside the catch, letting any
            // IOException propagate to the caller.
            while (delayMs <= 60000L) {
                val lock: Any? = try {
                    // Locks the whole file exclusively (shared is false) from position 0 for the
                    // maximum length.
                    stream.channel.lock(0L, Long.MAX_VALUE, false)
                } catch (e: IOException) {
                    val message = e.message
                    // Only the deadlock message is retried; any other IOException, or one without
                    // a message, is rethrown at once.
                    if (message == null || !TextMatch.contains(message, "Resource deadlock would occur", false)) {
                        throw e
                    }
                    // The stream and delay are saved into the frame before the delay call, so a
                    // resumed call can continue from label 1.
                    frame.stream = stream
                    frame.delayMs = delayMs
                    frame.label = 1
                    val delayed: Any? = Delays.delay(delayMs, frame)
                    val suspended: SuspendSignal = SuspendSignal.COROUTINE_SUSPENDED
                    // If the delay completed without suspending, the loop retries at once with the
                    // doubled delay; otherwise the suspended marker becomes the return value,
                    // which signals the caller to suspend.
                    if (delayed != suspended) {
                        delayMs *= 2L
                        continue
                    }
                    suspended
                }
                return lock
            }
            return stream.channel.lock(0L, Long.MAX_VALUE, false)
        }

        // Bit 2 of defaults drops the handler, bit 4 replaces the list with the empty one.
        @JvmStatic
        fun buildClient(
            config: ClientConfig,
            handler: ClientHandler?,
            list: List<*>?,
            scope: ClientScope,
            listener: ClientListener,
            defaults: Int
        ): ClientBundle {
            // Example: defaults 6 sets both bits, so the handler is discarded and the list becomes
            // EmptyValues.LIST whatever was passed.
            val chosenHandler: ClientHandler? = if ((defaults and 2) != 0) null else handler
            val values: List<*>? = if ((defaults and 4) != 0) EmptyValues.LIST else list
            val layer: ClientLayer =
                ClientLayer(config, ClientModes.DEFAULT, listener)
            // A null handler, whether passed in as null or dropped by bit 2, is replaced by a
            // LocationMarshaller(17).
            val requestHandler: RequestHandler = if(chosenHandler == null) LocationMarshaller(17) else chosenHandler
            val list2: List<*> = ListBuilder.of(TaskBlock(values, null, 6))
            return ClientBundle(layer, list2, requestHandler, scope)
        }

        /**
         * Builds a Bundle of event parameters: a parameter's literal value wins, otherwise the
         * text of the first matching view found along its path is used. A null binding yields an
         * empty bundle, and a parameter with neither a value nor a path, or whose matched views
         * all give empty text, adds no key.
         */
        @JvmStatic
        fun extractBundle(binding: EventBinding?, view: View?, view1: View?): Bundle {
            val bundle: Bundle = Bundle()
            if(binding != null) {
                for (x in Collections.unmodifiableList(binding.parameters) as List<ParameterComponent>) {
                    val value: String? = x.value
                    val path: ArrayList<*> = x.path
                    val name: String? = x.name
                    if (value != null && value.length > 0) {
                        bundle.putString(name, x.value)
                    } else if (path.size > 0) {
                        // A pathType of "relative" searches from view1 and any other value
                        // searches from view; the chosen root must be non-null or the !! throws.
                        val isRelative: Boolean = Checks.areEqual(x.pathType, "relative")
                        val iterator: Iterator<*> = if (isRelative) {
                            ViewFinder.findViews(view1, path, 0, -1, view1!!.javaClass.simpleName)
                        } else {
                            ViewFinder.findViews(view, path, 0, -1, view!!.javaClass.simpleName)
                        }.iterator()
                        while (true) {
                            if (!iterator.hasNext()) {
                                break
                            }
                            val match: MatchedView = iterator.next() as MatchedView
                            // Matches without a target view are skipped; the first match with
                            // non-empty text sets the key and ends the search for this parameter.
                            if (match.target() == null) {
                                continue
                            }
                            val reader = ViewTextReader.INSTANCE
                            val text: String = ViewTextReader.textOf(match.target())
                            if (text.length > 0) {
                                bundle.putString(name, text)
                                break
                            }
                        }
                    }
                }
            }
            return bundle
        }

        /**
         * Writes a role mapping as one JSON object and emits only the fields that are non-null, so
         * absent fields are left out instead of being written as null.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeRoleMapping(mapping: RoleMapping, writer: AwsJsonWriter) {
            var rulesConfigurationType: RulesConfigurationType
            writer.beginObject()
            if (mapping.type != null) {
                writer.name("Type")
                writer.value(mapping.type)
            }
            if (mapping.ambiguousRoleResolution != null) {
                writer.name("AmbiguousRoleResolution")
                writer.value(mapping.ambiguousRoleResolution)
            }
            if (mapping.rulesConfiguration != null) {
                rulesConfigurationType = mapping.rulesConfiguration
                writer.name("RulesConfiguration")
                // The shared marshaller is created lazily on first use; the rules configuration
                // itself is written inline below.
                if (NetworkClient.rulesConfigurationMarshaller == null) {
                    NetworkClient.rulesConfigurationMarshaller = NetworkClient(19)
                }
                writer.beginObject()
                if (rulesConfigurationType.rules != null) {
                    val list: List<MappingRule> = rulesConfigurationType.rules
                    writer.name("Rules")
                    writer.beginArray()
                    val ruleIterator: Iterator<MappingRule> = list.iterator()
                    while (ruleIterator.hasNext()) {
                        val event: MappingRule? = ruleIterator.next()
                        // Null rules in the list are skipped, so the array can hold fewer objects
                        // than the list has entries.
                        if (event != null) {
                            if (RuleMarshaller.instance == null) {
                                RuleMarshaller.instance = RuleMarshaller(0)
                            }
                            writer.beginObject()
                            if (event.claim != null) {
                                writer.name("Claim")
                                writer.value(event.claim)
                            }
                            if (event.matchType != null) {
                                writer.name("MatchType")
                                writer.value(event.matchType)
                            }
                            if (event.value != null) {
                                writer.name("Value")
                                writer.value(event.value)
                            }
                            if (event.roleARN != null) {
                                writer.name("RoleARN")
                                writer.value(event.roleARN)
                            }
                            writer.endObject()
                        }
                    }
                    writer.endArray()
                }
                writer.endObject()
            }
            writer.endObject()
        }

        /**
         * Serializes a projection as one JSON object; a null nonKeyAttributes list leaves out the
         * array, and null strings inside the list are skipped.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeProjection(projection: Projection, writer: AwsJsonWriter) {
            writer.beginObject()
            if (projection.projectionType != null) {
                writer.name("ProjectionType")
                writer.value(projection.projectionType)
            }
            if (projection.nonKeyAttributes != null) {
                val list: List<String> = projection.nonKeyAttributes
                writer.name("NonKeyAttributes")
                writer.beginArray()
                val attributeIterator: Iterator<String> = list.iterator()
                while (attributeIterator.hasNext()) {
                    val s: String? = attributeIterator.next()
                    if (s != null) {
                        writer.value(s)
                    }
                }
                writer.endArray()
            }
            writer.endObject()
        }

        /**
         * Serializes a batch request as an object with an "Item" array holding one object per
         * non-null item, with only its non-null fields; demographic, location and user are passed
         * to their own writers, which write the nested object after the name.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeEndpointBatchRequest(request: EndpointBatchRequest, writer: AwsJsonWriter) {
            var endpointUser: EndpointUser
            var endpointDemographic: EndpointDemographic
            var endpointLocation: EndpointLocation
            writer.beginObject()
            if (request.item != null) {
                val items: List<EndpointBatchItem> = request.item
                writer.name("Item")
                writer.beginArray()
                val itemIterator: Iterator<EndpointBatchItem> = items.iterator()
                while (itemIterator.hasNext()) {
                    val event: EndpointBatchItem? = itemIterator.next()
                    if (event != null) {
                        if (BatchItemMarshaller.instance == null) {
                            BatchItemMarshaller.instance = BatchItemMarshaller(12)
                        }
                        writer.beginObject()
                        if (event.address != null) {
                            writer.name("Address")
                            writer.value(event.address)
                        }
                        if (event.attributes != null) {
                            val map: Map<String, List<String>> = event.attributes
                            writer.name("Attributes")
                            writer.beginObject()
                            val entryIterator: Iterator<Map.Entry<String, List<String>>> = map.entries.iterator()
                            while (entryIterator.hasNext()) {
                                val entry: Map.Entry<String, List<String>> = entryIterator.next()
                                val values: List<String>? = entry.value
                                // Attribute keys whose list is null are left out entirely, and the
                                // other keys become arrays of their non-null strings; e.g. {a=[x,
                                // null], b=null} writes "a":["x"].
                                if (values != null) {
                                    val key: String = entry.key
                                    writer.name(key)
                                    writer.beginArray()
                                    val valueIterator: Iterator<String> = values.iterator()
                                    while (valueIterator.hasNext()) {
                                        val s: String? = valueIterator.next()
                                        if (s != null) {
                                            writer.value(s)
                                        }
                                    }
                                    writer.endArray()
                                }
                            }
                            writer.endObject()
                        }
                        if (event.channelType != null) {
                            writer.name("ChannelType")
                            writer.value(event.channelType)
                        }
                        if (event.demographic != null) {
                            endpointDemographic = event.demographic
                            writer.name("Demographic")
                            if (NetworkClient.demographicMarshaller == null) {
                                NetworkClient.demographicMarshaller = NetworkClient(12)
                            }
                            NetworkClient.writeDemographic(endpointDemographic, writer)
                        }
                        if (event.effectiveDate != null) {
                            writer.name("EffectiveDate")
                            writer.value(event.effectiveDate)
                        }
                        if (event.endpointStatus != null) {
                            writer.name("EndpointStatus")
                            writer.value(event.endpointStatus)
                        }
                        if (event.id != null) {
                            writer.name("Id")
                            writer.value(event.id)
                        }
                        if (event.location != null) {
                            endpointLocation = event.location
                            writer.name("Location")
                            if (LocationMarshaller.instance == null) {
                                LocationMarshaller.instance = LocationMarshaller(12)
                            }
                            LocationMarshaller.writeLocation(endpointLocation, writer)
                        }
                        if (event.metrics != null) {
                            val map1: Map<String, Double> = event.metrics
                            writer.name("Metrics")
                            writer.beginObject()
                            val metricIterator: Iterator<Map.Entry<String, Double>> = map1.entries.iterator()
                            while (metricIterator.hasNext()) {
                                val entry: Map.Entry<String, Double> = metricIterator.next()
                                val metric: Double? = entry.value
                                if (metric != null) {
                                    val key: String = entry.key
                                    writer.name(key)
                                    // Metrics with null values are skipped; the others are written
                                    // as JSON numbers.
                                    writer.value(metric as Number)
                                }
                            }
                            writer.endObject()
                        }
                        if (event.optOut != null) {
                            writer.name("OptOut")
                            writer.value(event.optOut)
                        }
                        if (event.requestId != null) {
                            writer.name("RequestId")
                            writer.value(event.requestId)
                        }
                        if (event.user != null) {
                            endpointUser = event.user
                            writer.name("User")
                            if (UserMarshaller.instance == null) {
                                UserMarshaller.instance = UserMarshaller(12)
                            }
                            UserMarshaller.writeUser(endpointUser, writer)
                        }
                        writer.endObject()
                    }
                }
                writer.endArray()
            }
            writer.endObject()
        }

        /**
         * Starts billing event queries once the billing library's Purchase class can be found;
         * does nothing if this class is disabled in CrashGuard.
         */
        @JvmStatic
        fun initializeBilling(context: Context) {
            val disabled = CrashGuard.disabled
            if (!disabled.contains(AppServices::class.java)) {
                try {
                    if (ClassLookup.find("com.android.billingclient.api.Purchase") != null) {
                        var ia: BillingBridge? = null
                        // The lock makes the first caller run BillingState.initialize and set the
                        // initialized flag, so later callers only fetch the instance.
                        synchronized(BillingBridge.lock) {
                            val contains = disabled.contains(BillingBridge::class.java)
                            var started: AtomicBoolean? = null
                            var initialized: AtomicBoolean?
                            if (!contains) {
                                try {
                                    initialized = BillingBridge.initialized
                                } catch (e: Throwable) {
                                    CrashGuard.report(BillingBridge::class.java, e)
                                    initialized = null
                                }
                            } else {
                                initialized = null
                            }
                            if (initialized!!.get()) {
                                ia = BillingBridge.getInstance()
                            } else {
                                BillingState.initialize(context)
                                if (!CrashGuard.disabled.contains(BillingBridge::class.java)) {
                                    try {
                                        started = BillingBridge.initialized
                                    } catch (e: Throwable) {
                                        CrashGuard.report(BillingBridge::class.java, e)
                                    }
                                }
                                started!!.set(true)
                                ia = BillingBridge.getInstance()
                            }
                        }
                        // Queries run only when an instance was obtained and the enabled flag is
                        // set; the preferred query replaces the default one, so only one of them
                        // runs.
                        if (ia != null && BillingState.enabledFlag().get()) {
                            if (PurchaseLogger.usePreferredQuery()) {
                                ia!!.queryPreferred(period(8))
                                return
                            }
                            ia!!.queryDefault(period(9))
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure is reported and swallowed, so the caller never sees an exception
                    // from this method.
                    CrashGuard.report(AppServices::class.java, e)
                    return
                }
            }
        }

        // Reads one field by its wire type into the unknown-field store; groups recurse up to depth 100.
        @JvmStatic
        @Throws(IOException::class)
        fun mergeFromField(depth: Int, reader: FieldReader, target: Any?): Boolean {
            // The tag packs the field number above three low bits that hold the wire type; e.g.
            // tag 26 is field 3 with wire type 2 (length-delimited).
            val input: CodedInput = reader.input as CodedInput
            val tag: Int = reader.tag
            val fieldNumber: Int = tag.ushr(3)
            val wireType: Int = tag and 7
            // Wire types follow the protobuf encoding: 0 varint, 1 fixed 64-bit, 2
            // length-delimited, 3 group start, 4 group end, 5 fixed 32-bit; any other value is
            // rejected.
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 4) {
                                if (wireType == 5) {
                                    // Each stored key is rebuilt from the field number and the
                                    // wire type, so the store keeps the original tag.
                                    reader.requireWireType(5)
                                    val fixed: Int = input.readFixed32()
                                    (target as UnknownFieldStore).storeField(5 or (fieldNumber shl 3), fixed)
                                    return true
                                } else {
                                    ProtoErrors.invalidWireType()
                                    return false
                                }
                            } else if (depth != 0) {
                                // An end-group tag inside a group returns false to stop the
                                // enclosing loop, which then checks that the tag closes the right
                                // group; at depth 0 no group is open, so the tag is an error.
                                return false
                            } else {
                                ProtoErrors.invalid("Protocol message end-group tag did not match expected tag.")
                                return false
                            }
                        } else {
                            // A group's fields are collected into a fresh nested store, which is
                            // then stored under the start-group tag.
                            val group: UnknownFieldStore = UnknownFieldStore.newInstance()
                            val startTag: Int = fieldNumber shl 3
                            val nextDepth: Int = depth + 1
                            // Each nested group adds one level, and parsing fails before reading
                            // the group once nextDepth reaches 100.
                            if (nextDepth < 100) {
                                // Reads fields until the reader returns Int.MAX_VALUE for end of
                                // input or a nested call returns false, which an end-group tag
                                // causes.
                                do {
                                    val nextTag: Int = reader.readTag()
                                    if (nextTag == Int.MAX_VALUE) {
                                        break
                                    }
                                } while (mergeFromField(nextDepth, reader, group))
                                // reader.tag still holds the tag that ended the loop; it must be
                                // the end-group tag for this same field number, e.g. field 3 needs
                                // tag 28 (3 shl 3 or 4).
                                if ((startTag or 4) == reader.tag) {
                                    // The nested store is made immutable before it is attached to
                                    // the target.
                                    if (group.isMutable) {
                                        group.isMutable = false
                                    }
                                    (target as UnknownFieldStore).storeField(startTag or 3, group)
                                    return true
                                } else {
                                    ProtoErrors.invalid("Protocol message end-group tag did not match expected tag.")
                                    return false
                                }
                            } else {
                                ProtoErrors.invalid("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                                return false
                            }
                        }
                    } else {
                        // Length-delimited payloads are kept as raw bytes, and their contents are
                        // not parsed.
                        val bytes: ByteBlock = reader.readBytes()
                        (target as UnknownFieldStore).storeField(fieldNumber shl 3 or 2, bytes)
                        return true
                    }
                } else {
                    reader.requireWireType(1)
                    val fixed: Long = input.readFixed64()
                    (target as UnknownFieldStore).storeField(fieldNumber shl 3 or 1, fixed)
                    return true
                }
            } else {
                reader.requireWireType(0)
                val l: Long = input.readVarint64()
                (target as UnknownFieldStore).storeField(fieldNumber shl 3, l)
                return true
            }
        }

        /**
         * Replaces the shared EMPTY store with a new store on the message before returning it, so
         * additions never go into the shared instance; later calls return that same new store.
         */
        @JvmStatic
        fun getMutableUnknownFields(o: Any?): UnknownFieldStore {
            val message: LiteMessage = o as LiteMessage
            var fields: UnknownFieldStore = message.unknownFields
            if (fields === UnknownFieldStore.EMPTY) {
                fields = UnknownFieldStore.newInstance()
                message.unknownFields = fields
            }
            return fields
        }
    }

    /**
     * Returns the process-wide ViewMatcher and creates and stores one if none is set; the method
     * is synchronized, so concurrent callers do not each create one.
     */
    @Synchronized
    fun getCodelessMatcher(): ViewMatcher {
        val contains = CrashGuard.disabled.contains(ViewMatcher::class.java)
        var matcher: ViewMatcher? = null
        var current: ViewMatcher? = null
        if (!contains) {
            try {
                current = ViewMatcher.instance
            } catch (e: Throwable) {
                CrashGuard.report(ViewMatcher::class.java, e)
                current = null
            }
        } else {
            current = null
        }
        if (current == null) {
            val created: ViewMatcher = ViewMatcher()
            if (!CrashGuard.disabled.contains(ViewMatcher::class.java)) {
                try {
                    ViewMatcher.instance = created
                } catch (e: Throwable) {
                    CrashGuard.report(ViewMatcher::class.java, e)
                }
            }
        }
        // The instance is read back after creation instead of returning created; if the class is
        // disabled or reading fails, matcher stays null and the method throws.
        if (!CrashGuard.disabled.contains(ViewMatcher::class.java)) {
            try {
                matcher = ViewMatcher.instance
            } catch (e: Throwable) {
                CrashGuard.report(ViewMatcher::class.java, e)
            }
        }
        if (matcher == null) {
            throw NullPointerException("null cannot be cast to non-null type com.facebook.appevents.codeless.CodelessMatcher")
        }
        return matcher
    }

    /**
     * Name of the operation that execute performs.
     */
    override fun getName(): String {
        return "processEventQueue"
    }
    /**
     * Schedules a flush, then submits the flusher's queue if work is pending; otherwise it clears
     * the running flag.
     */
    override fun execute() {
        QueueFlusher.schedule("", true)
        val flusher: QueueFlusher = QueueFlusher.instance
        if (flusher.pending) {
            TaskRunner.submit(QueueFlusher.queue)
        } else {
            flusher.running = false
        }
    }
    /**
     * Logs the pending purchase events together with the cached details and then clears the
     * pending map; it does nothing when this instance is disabled in CrashGuard.
     */
    fun resetCaches() {
        val disabled = CrashGuard.disabled
        if(disabled.contains(this)){
            return
        }
        try{
            val logger = PurchaseLogger.instance
            val billingLock = BillingBridge.lock
            val map = BillingState.pendingEvents()
            // If BillingBridge is disabled or its cache cannot be read, map1 stays null and logAll
            // receives null as the details map.
            val contains = disabled.contains(BillingBridge::class.java)
            var map1: ConcurrentHashMap<*, *>? = null
            if(!contains) {
                try {
                    map1 = BillingBridge.detailsCache
                } catch (e: Throwable) {
                    CrashGuard.report(BillingBridge::class.java, e)
                }
            }
            PurchaseLogger.logAll(map, map1)
            // The map is cleared only after logAll returns; if logging throws, the catch reports
            // it and the pending events remain.
            BillingState.pendingEvents().clear()
        } catch (e:Throwable){
            CrashGuard.report(this, e)
        }
    }

    /**
     * Each call returns a new single-thread executor built with WorkerThreadFactory(3).
     */
    override fun createValue(): Any {
        val newSingleThread = Executors.newSingleThreadExecutor(WorkerThreadFactory(3))
        return newSingleThread
    }

    /**
     * Each call wraps the given stream in a new reader.
     */
    override fun getJsonReader(reader: Reader): AwsJsonReader {
        return StreamJsonReader(reader)
    }

    override fun getJsonWriter(writer: Writer): AwsJsonWriter {
        return StreamJsonWriter(writer)
    }

    override fun getStrongRefType() : RefStrength {
        return RefStrength.STRONG
    }

    /**
     * Segments built by this strategy hold weakly referenced entries, which newEntry and copyEntry
     * below create.
     */
    override fun newSegment(map: CacheMap, i: Int) : CacheSegment {
        return WeakValueSegment(map, i)
    }

    override fun getWeakRefType(): RefStrength {
        return RefStrength.WEAK
    }

    override fun setReferent(segment: CacheSegment, entry: CacheEntry, value: Any?){
        (entry as WeakValueEntry).value = value
    }

    /**
     * The new entry is linked ahead of the given entry when there is one; otherwise it ends its
     * bucket chain.
     */
    override fun newEntry(segment: CacheSegment, key: Any?, hash: Int, entry: CacheEntry?): CacheEntry {
        val weakSegment: WeakValueSegment = segment as WeakValueSegment
        val next: WeakValueEntry? = entry as WeakValueEntry?
        return if(next == null) WeakValueEntry(weakSegment.queue, key, hash) else LinkedWeakValueEntry(weakSegment.queue, key, hash, next)
    }

    /**
     * Returns null when the referent has been collected, so the caller drops the entry; otherwise
     * it builds a fresh entry with the same referent, hash and value, linked to next.
     */
    override fun copyEntry(segment: CacheSegment, entry: CacheEntry, next: CacheEntry?): CacheEntry? {
        val weakSegment = (segment as WeakValueSegment)
        val original = (entry as WeakValueEntry)
        val nextEntry = (next as WeakValueEntry?)
        val referent: Any? = original.get()
        return if(referent == null) null else {
            val copied: WeakValueEntry =
                if (nextEntry == null) WeakValueEntry(weakSegment.queue, referent, original.hash) else LinkedWeakValueEntry(
                    weakSegment.queue,
                    referent,
                    original.hash,
                    nextEntry
                )
            copied.value = original.value
            copied
        }
    }

    /**
     * Returns an iterator that yields the pieces of sequence produced by splitter.
     */
    override fun matchIterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        return SplitIterator(splitter, sequence);
    }

    /**
     * Only logs a warning; the failure is not rethrown.
     */
    override fun onFailure(e: Exception) {
        Log.w("MSFirebase", "Failed to get appInstanceId: " + e.message)
    }

    /**
     * Reads the boolean flag for the attribution service and returns its current value;
     * FlagRegistry.all and FlagSupplier.current.get() are evaluated first.
     */
    override fun isAttributionEnabled(): Any {
        val flags = FlagRegistry.all
        FlagSupplier.current.get()
        return FlagStore.instance.booleanFlag("measurement.rb.attribution.service", 4, true).get() as Boolean
    }

    /**
     * Numbers without a match map to UNRECOGNIZED instead of null.
     */
    override fun forNumber(number: Int): Any {
        val found = ads_mobile_sdk.n10.a(number)
        return found ?: ads_mobile_sdk.n10.UNRECOGNIZED
    }

    /**
     * Copies bytes[offset, offset + length); e.g. offset 2 and length 3 copy indexes 2 to 4. Under
     * Arrays.copyOfRange, an end past the array is padded with zeros, and a negative or too large
     * offset throws.
     */
    override fun copyRange(offset: Int, length: Int, bytes: ByteArray): ByteArray {
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }
}
