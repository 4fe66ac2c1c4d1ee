/*
 * Gathers static helpers in the companion of an abstract Marshaller base: AWS request marshallers,
 * a prewarm-config builder that reads JSON options, task-context folding, bit and byte utilities,
 * a UTF-8 length counter and a cached service-metadata lookup. Each AWS marshaller rejects null
 * through Failures.raise, then builds a DefaultRequest from the request model with a path and
 * query parameters, a JSON body, or Action and Version parameters. The path and JSON marshallers
 * add a default Content-Type only when none is present. newTaskContext depends on foldCopies to
 * merge contexts. attachMetaData shares lock, cachedContext and cachedMetaData so that the
 * package-manager lookup runs once per application context.
 */
package unnamed

import ads_mobile_sdk.ConfigReader
import ads_mobile_sdk.PrewarmConfig
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Trace
import com.amazonaws.DefaultRequest
import com.amazonaws.http.HttpMethodName
import com.amazonaws.services.cognitosync.model.ListDatasetsRequest
import com.amazonaws.services.dynamodbv2.model.DeleteTableRequest
import com.amazonaws.services.kms.model.UpdateAliasRequest
import com.amazonaws.services.pinpoint.model.GetSegmentVersionsRequest
import com.amazonaws.services.securitytoken.model.AssumeRoleWithWebIdentityRequest
import com.amazonaws.services.sns.model.SubscribeRequest
import com.amazonaws.transform.Marshaller
import com.amazonaws.util.StringInputStream
import com.amazonaws.util.StringUtils
import com.amazonaws.util.json.JsonUtils
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.util.Optional

/**
 * Implements Marshaller with Any? on both sides but declares no instance members; all behaviour
 * shown lives in the static companion.
 */
abstract class MarshallingSupport : Marshaller<Any?, Any?> {

    companion object {

        /**
         * Monitor for the metadata cache; attachMetaData reads and writes cachedContext and
         * cachedMetaData only while it holds this lock.
         */
        @JvmField
        val lock = Any()

        @JvmField
        var cachedContext: Context? = null

        @JvmField
        var cachedMetaData: Bundle? = null

        init {
            // Companion initialisers run in source order, so this runs after the three fields
            // above and before POOL is created.
            Bootstrap(0)
        }

        @JvmField
        val POOL: Pool = Pool(11)

        @JvmField
        val RESERVED_EVENT_NAMES = arrayOf<String>(
            "ad_activeview",
            "ad_click",
            "ad_exposure",
            "ad_query",
            "ad_reward",
            "adunit_exposure",
            "app_clear_data",
            "app_exception",
            "app_remove",
            "app_store_refund",
            "app_store_subscription_cancel",
            "app_store_subscription_convert",
            "app_store_subscription_renew",
            "app_upgrade",
            "app_update",
            "ga_campaign",
            "error",
            "first_open",
            "first_visit",
            "in_app_purchase",
            "notification_dismiss",
            "notification_foreground",
            "notification_open",
            "notification_receive",
            "os_update",
            "session_start",
            "session_start_with_rollout",
            "user_engagement",
            "ad_impression",
            "screen_view",
            "ga_extra_parameter",
            "app_background",
            "firebase_campaign"
        )

        @JvmField
        val PURCHASE_EVENTS = arrayOf<String>("ad_impression", "in_app_purchase")

        @JvmField
        val PURCHASE_EVENT_NAMES = arrayOf<String>("ad_impression", "in_app_purchase")

        @JvmField
        val RESERVED_PARAM_NAMES = arrayOf<String>(
            "_aa",
            "_ac",
            "_xa",
            "_aq",
            "_ar",
            "_xu",
            "_cd",
            "_ae",
            "_ui",
            "app_store_refund",
            "app_store_subscription_cancel",
            "app_store_subscription_convert",
            "app_store_subscription_renew",
            "_ug",
            "_au",
            "_cmp",
            "_err",
            "_f",
            "_v",
            "_iap",
            "_nd",
            "_nf",
            "_no",
            "_nr",
            "_ou",
            "_s",
            "_ssr",
            "_e",
            "_ai",
            "_vs",
            "_ep",
            "_ab",
            "_cmp"
        )

        @JvmField
        val ECOMMERCE_EVENT_NAMES = arrayOf<String>(
            "purchase",
            "refund",
            "add_payment_info",
            "add_shipping_info",
            "add_to_cart",
            "add_to_wishlist",
            "begin_checkout",
            "remove_from_cart",
            "select_item",
            "select_promotion",
            "view_cart",
            "view_item",
            "view_item_list",
            "view_promotion",
            "ecommerce_purchase",
            "purchase_refund",
            "set_checkout_option",
            "checkout_progress",
            "select_content",
            "view_search_results"
        )

        @JvmStatic
        fun buildConfig(settings: JsonObjectNode): PrewarmConfig {

            // The default text {} parses to an empty object, so a missing option gives an empty
            // map rather than taking the failure path.
            val jsonString = ConfigReader.getOptionValue(settings, "extra_query_params", "{}")
            var queryParams: MutableMap<String, String>? = null
            // A parse failure, or a top-level value that is not an object (the cast throws), goes
            // to the catch. The catch records the error and leaves queryParams null.
            try {
                val jsonObject = JsonCodec().fromJson(
                    jsonString,
                    TypeRef<JsonObjectNode>(JsonObjectNode::class.java)
                ) as JsonObjectNode

                // If a later entry throws, the catch resets this map to null, so the config never
                // receives a partly filled map.
                queryParams = mutableMapOf()
                val iterator = (jsonObject.members.entries as LinkedEntrySet).iterator() as LinkedEntryIterator
                while (iterator.hasNext()) {
                    val entry = iterator.nextEntry()
                    val key = entry.key as String
                    // Each member value is converted with asString; for example {"a":"1"} yields
                    // the entry a -> 1.
                    val value = (entry.value as JsonNode).asString()
                    queryParams.put(key, value)
                }
            } catch (e: Exception) {
                // Records the message on the recorder for this exception, or the class name when
                // the message is null, and then the exception is dropped.
                ErrorRecorder.recordFor(e).messages.add(e.message ?: e.javaClass.getName())
                queryParams = null
            }

            // A null queryParams from the failure path becomes an empty map, so the config always
            // gets a non-null map.
            return PrewarmConfig(
                ConfigReader.getOptionValue(settings, "enable_prewarming", false),
                ConfigReader.getOptionValue(settings, "prefetch_url", ""),
                ConfigReader.getOptionValue(settings, "skip_offline_notification_flow", false),
                ConfigReader.getOptionValue(settings, "enable_hsdp_service", false),
                ConfigReader.getOptionValue(settings, "target_package", ""),
                ConfigReader.getOptionValue(settings, "hsdp_invocation_callback_bitmask", 0),
                ConfigReader.getOptionValue(settings, "referrer", ""),
                queryParams ?: mapOf()
            )
        }

        // Emits the value, then always aborts the collection with the given owner.
        @JvmStatic
        suspend fun emitAndAbort(collector: ValueCollector, value: Any?, owner: Any?) {
            collector.emit(value)
            throw FlowAbortedException(owner)
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // ORing offset and byteCount gives a negative result exactly when either one is
            // negative, because the sign bit survives OR. The offset > size test runs before the
            // subtraction, so size - offset is never negative when it is compared. Example: size
            // 10, offset 4, byteCount 7 gives 6 < 7 and throws.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    TextHelpers.startBuilder(size, "size=", " offset=").append(offset).append(" byteCount=")
                        .append(byteCount).toString()
                )
            }
        }

        @JvmStatic
        fun createFailure(exception: Throwable): FailureResult {
            // Wraps the exception so it can be passed around as an ordinary result value;
            // throwIfFailure rethrows it.
            return FailureResult(exception)
        }

        @JvmStatic
        fun foldCopies(originalContext: TaskContext, appendContext: TaskContext, isNewTask: Boolean): TaskContext {
            val initial: Boolean = false
            // Both folds start from false and use the same step, giving one flag per context.
            val originalHasCopies = originalContext.fold(initial, ContextFoldStep(3)) as Boolean
            val appendHasCopies = appendContext.fold(initial, ContextFoldStep(3)) as Boolean
            if (!originalHasCopies && !appendHasCopies) {
                return originalContext.plus(appendContext)
            }
            // Mutable holder passed to CopyingFolder; the folder can replace its value while
            // originalContext is folded, and whatever it holds afterwards is used below.
            val leftover = ObjectHolder(0)
            leftover.value = appendContext
            val folder = CopyingFolder(leftover, isNewTask)
            // The empty context is the starting accumulator, so folded contains only what the
            // folder produces.
            val empty = EmptyTaskContext.INSTANCE
            val folded = originalContext.fold(empty, folder) as TaskContext
            // The leftover is folded again with ContextFoldStep(4) only when appendContext itself
            // had flagged elements.
            if (appendHasCopies) {
                leftover.value = (leftover.value as TaskContext).fold(empty, ContextFoldStep(4))
            }
            // The folded original comes first, and the leftover appended context is added on top
            // of it.
            return folded.plus(leftover.value as TaskContext)
        }

        @JvmStatic
        fun toStateView(source: StateSource): StateView {
            return StateView(source.primary, source.secondary)
        }

        @JvmStatic
        fun <T> getOrDefault(optional: Optional<T>, defaultValue: T): T {
            // The default, which may itself be null when T is nullable, is returned only when the
            // Optional is empty.
            if (optional.isPresent()) {
                return optional.get()
            }
            return defaultValue
        }

        @JvmStatic
        fun <T> getOrNull(optional: Optional<T>): T? {
            // An empty Optional becomes null; a present value is returned as it is.
            return optional.orElse(null)
        }

        @JvmStatic
        fun marshallListDatasets(listDatasetsRequest: ListDatasetsRequest?): DefaultRequest<*>? {
            // Null input goes to Failures.raise; the return null after it is reached only if raise
            // returns normally.
            if (listDatasetsRequest == null) {
                Failures.raise("Invalid argument passed to marshall(ListDatasetsRequest)")
                return null
            }
            val request = DefaultRequest<ListDatasetsRequest>(listDatasetsRequest, "AmazonCognitoSync")
            request.setHttpMethod(HttpMethodName.GET)
            // A null id becomes an empty path segment; for example, a null pool and identity abc
            // give /identitypools//identities/abc/datasets.
            var uriResourcePath =
                "/identitypools/{IdentityPoolId}/identities/{IdentityId}/datasets"
                    .replace(
                        "{IdentityPoolId}",
                        if (listDatasetsRequest.getIdentityPoolId() == null) "" else StringUtils.fromString(listDatasetsRequest.getIdentityPoolId())
                    )
                    .replace(
                        "{IdentityId}",
                        if (listDatasetsRequest.getIdentityId() == null) "" else StringUtils.fromString(listDatasetsRequest.getIdentityId())
                    )

            if (listDatasetsRequest.getNextToken() != null) {
                request.addParameter("nextToken", StringUtils.fromString(listDatasetsRequest.getNextToken()))
            }
            if (listDatasetsRequest.getMaxResults() != null) {
                request.addParameter("maxResults", StringUtils.fromInteger(listDatasetsRequest.getMaxResults()))
            }

            request.setResourcePath(uriResourcePath)

            // The JSON content type is added only when no Content-Type header exists yet, so a
            // header that is already present is kept.
            if (!request.getHeaders().containsKey("Content-Type")) {
                request.addHeader("Content-Type", "application/x-amz-json-1.1")
            }
            return request
        }

        @JvmStatic
        fun marshallDeleteTable(deleteTableRequest: DeleteTableRequest?): DefaultRequest<*>? {
            if (deleteTableRequest == null) {
                Failures.raise("Invalid argument passed to marshall(DeleteTableRequest)")
                return null
            }

            val request = DefaultRequest<DeleteTableRequest>(deleteTableRequest, "AmazonDynamoDB")
            val target = "DynamoDB_20120810.DeleteTable"
            request.addHeader("X-Amz-Target", target)

            request.setHttpMethod(HttpMethodName.POST)
            request.setResourcePath("/")

            try {
                // The body is written to a string first so that its UTF-8 byte count can be set as
                // Content-Length.
                val stringWriter = StringWriter()
                val jsonWriter = JsonUtils.getJsonWriter(stringWriter)

                jsonWriter.beginObject()

                if (deleteTableRequest.getTableName() != null) {
                    val tableName = deleteTableRequest.getTableName()
                    jsonWriter.name("TableName")
                    jsonWriter.value(tableName)
                }

                jsonWriter.endObject()

                jsonWriter.close()

                val snippet = stringWriter.toString()
                // Content-Length counts UTF-8 bytes, not chars; a table name containing one
                // two-byte character gives a length one greater than the string length.
                val bytes = snippet.toByteArray(StringUtils.UTF8)
                request.setContent(StringInputStream(snippet))
                request.addHeader("Content-Length", Integer.toString(bytes.size))
            } catch (t: Throwable) {
                // Any failure while writing the JSON goes to MarshallErrors, with the original
                // throwable as cause and its details appended to the fixed prefix; null is
                // returned only if that call returns.
                MarshallErrors.raiseWithCause(AttributeWriter.appendCause(t, StringBuilder("Unable to marshall request to JSON: ")), t)
                return null
            }

            if (!request.getHeaders().containsKey("Content-Type")) {
                // DynamoDB gets the 1.0 JSON content type, while the other marshallers in this
                // file use 1.1.
                request.addHeader("Content-Type", "application/x-amz-json-1.0")
            }
            return request
        }

        @JvmStatic
        fun marshallUpdateAlias(request: UpdateAliasRequest?): DefaultRequest<*>? {
            if (request == null) {
                Failures.raise("Invalid argument passed to marshall(UpdateAliasRequest)")
                return null
            }

            val defaultRequest = DefaultRequest<Any?>(request, "AWSKMS")
            val targetValue = "TrentService.UpdateAlias"
            defaultRequest.addHeader("X-Amz-Target", targetValue)

            defaultRequest.setHttpMethod(HttpMethodName.POST)
            defaultRequest.setResourcePath("/")

            try {
                val stringWriter = StringWriter()
                val jsonGenerator = JsonUtils.getJsonWriter(stringWriter)

                jsonGenerator.beginObject()

                if (request.getAliasName() != null) {
                    val aliasName = request.getAliasName()
                    jsonGenerator.name("AliasName")
                    jsonGenerator.value(aliasName)
                }

                // Example: an alias set with a null key id gives a body with AliasName only.
                if (request.getTargetKeyId() != null) {
                    val targetKeyId = request.getTargetKeyId()
                    jsonGenerator.name("TargetKeyId")
                    jsonGenerator.value(targetKeyId)
                }

                jsonGenerator.endObject()
                jsonGenerator.close()

                val stringContent = stringWriter.toString()
                val contentBytes = stringContent.toByteArray(StringUtils.UTF8)

                defaultRequest.setContent(StringInputStream(stringContent))
                defaultRequest.addHeader("Content-Length", Integer.toString(contentBytes.size))
            } catch (t: Throwable) {
                MarshallErrors.raiseWithCause(AttributeWriter.appendCause(t, StringBuilder("Unable to marshall request to JSON: ")), t)
                return null
            }

            if (!defaultRequest.getHeaders().containsKey("Content-Type")) {
                defaultRequest.addHeader("Content-Type", "application/x-amz-json-1.1")
            }

            return defaultRequest
        }

        @JvmStatic
        fun marshallGetSegmentVersions(getSegmentVersionsRequest: GetSegmentVersionsRequest?): DefaultRequest<*>? {

            if (getSegmentVersionsRequest == null) {
                Failures.raise("Invalid argument passed to marshall(GetSegmentVersionsRequest)")
                return null
            }

            val request = DefaultRequest<GetSegmentVersionsRequest>(getSegmentVersionsRequest, "AmazonPinpoint")
            request.setHttpMethod(HttpMethodName.GET)

            // The placeholders are replaced one at a time, and a null id becomes an empty segment;
            // for example, app a1 with a null segment gives /v1/apps/a1/segments//versions.
            var uriResourcePath = "/v1/apps/{application-id}/segments/{segment-id}/versions"
                .replace(
                    "{application-id}",
                    if (getSegmentVersionsRequest.getApplicationId() == null) "" else StringUtils.fromString(
                        getSegmentVersionsRequest.getApplicationId()
                    )
                )

            if (getSegmentVersionsRequest.getPageSize() != null) {
                // page-size goes through fromString, so it is sent as exactly the text the request
                // holds.
                request.addParameter("page-size", StringUtils.fromString(getSegmentVersionsRequest.getPageSize()))
            }

            uriResourcePath = uriResourcePath.replace(
                "{segment-id}",
                if (getSegmentVersionsRequest.getSegmentId() == null) "" else StringUtils.fromString(
                    getSegmentVersionsRequest.getSegmentId()
                )
            )

            if (getSegmentVersionsRequest.getToken() != null) {
                request.addParameter("token", StringUtils.fromString(getSegmentVersionsRequest.getToken()))
            }

            request.setResourcePath(uriResourcePath)

            if (!request.getHeaders().containsKey("Content-Type")) {
                request.addHeader("Content-Type", "application/x-amz-json-1.1")
            }

            return request
        }

        @JvmStatic
        fun marshallAssumeRoleWithWebIdentity(assumeRoleWithWebIdentityRequest: AssumeRoleWithWebIdentityRequest?): DefaultRequest<*>? {

            if (assumeRoleWithWebIdentityRequest == null) {
                Failures.raise("Invalid argument passed to marshall(AssumeRoleWithWebIdentityRequest)")
                return null
            }

            val request = DefaultRequest<AssumeRoleWithWebIdentityRequest>(
                assumeRoleWithWebIdentityRequest,
                "AWSSecurityTokenService"
            )

            request.addParameter("Action", "AssumeRoleWithWebIdentity")
            request.addParameter("Version", "2011-06-15")

            if (assumeRoleWithWebIdentityRequest.getRoleArn() != null) {
                request.addParameter("RoleArn", StringUtils.fromString(assumeRoleWithWebIdentityRequest.getRoleArn()))
            }

            if (assumeRoleWithWebIdentityRequest.getRoleSessionName() != null) {
                request.addParameter("RoleSessionName", StringUtils.fromString(assumeRoleWithWebIdentityRequest.getRoleSessionName()))
            }

            if (assumeRoleWithWebIdentityRequest.getWebIdentityToken() != null) {
                request.addParameter("WebIdentityToken", StringUtils.fromString(assumeRoleWithWebIdentityRequest.getWebIdentityToken()))
            }

            if (assumeRoleWithWebIdentityRequest.getProviderId() != null) {
                request.addParameter("ProviderId", StringUtils.fromString(assumeRoleWithWebIdentityRequest.getProviderId()))
            }

            // Numbering starts at 1 and advances for every list entry, null or not, so a null
            // entry leaves a gap; for example, [a, null, b] produces members 1 and 3.
            var policyArnsIndex = 1
            val policyArnsList = assumeRoleWithWebIdentityRequest.getPolicyArns()
            if (assumeRoleWithWebIdentityRequest.getPolicyArns() != null) {
                for (policyArn in policyArnsList) {
                    val requestParam = TextHelpers.appendIndex(policyArnsIndex, "PolicyArns.member.")

                    if (policyArn != null) {
                        val policyDescriptorType = policyArn
                        PolicyMarshaller.instance()
                        // The nested marshaller receives the numbered prefix plus a trailing dot
                        // and writes its own fields under it.
                        PolicyMarshaller.marshall(policyDescriptorType, request, "$requestParam.")
                    }

                    policyArnsIndex++
                }
            }

            if (assumeRoleWithWebIdentityRequest.getPolicy() != null) {
                request.addParameter("Policy", StringUtils.fromString(assumeRoleWithWebIdentityRequest.getPolicy()))
            }

            // The Integer is sent as decimal text; for example, 3600 becomes the value 3600.
            if (assumeRoleWithWebIdentityRequest.getDurationSeconds() != null) {
                request.addParameter(
                    "DurationSeconds",
                    StringUtils.fromInteger(assumeRoleWithWebIdentityRequest.getDurationSeconds())
                )
            }

            return request
        }

        @JvmStatic
        fun marshallSubscribe(subscribeRequest: SubscribeRequest?): DefaultRequest<*>? {

            if (subscribeRequest == null) {
                Failures.raise("Invalid argument passed to marshall(SubscribeRequest)")
                return null
            }

            val request = DefaultRequest<SubscribeRequest>(subscribeRequest, "AmazonSNS")

            request.addParameter("Action", "Subscribe")
            request.addParameter("Version", "2010-03-31")

            if (subscribeRequest.getTopicArn() != null) {
                request.addParameter("TopicArn", StringUtils.fromString(subscribeRequest.getTopicArn()))
            }

            if (subscribeRequest.getProtocol() != null) {
                request.addParameter("Protocol", StringUtils.fromString(subscribeRequest.getProtocol()))
            }

            if (subscribeRequest.getEndpoint() != null) {
                request.addParameter("Endpoint", StringUtils.fromString(subscribeRequest.getEndpoint()))
            }

            return request
        }

        // Combines the scope's context with the given one and adds the default dispatcher when no interceptor is set.
        @JvmStatic
        fun newTaskContext(scope: TaskScope, context: TaskContext): TaskContext {
            // true marks the merge as being for a new task when foldCopies handles copyable
            // elements.
            val combined = foldCopies(scope.coroutineContext, context, true)
            val defaultDispatcher = DefaultDispatchers.DEFAULT
            // The identity check skips adding the default when the combined context is that
            // dispatcher itself, and a context that already has an interceptor keeps its own.
            return if (combined !== defaultDispatcher && combined.get(TaskInterceptor.KEY) == null) combined.plus(defaultDispatcher) else combined
        }

        // Reverses the byte order of the value.
        @JvmStatic
        fun reverseBytes(value: Int): Int {
            // Example: 0x12345678 becomes 0x78563412. ushr stops the top byte from sign-extending
            // for values such as 0x80000000.
            return ((value and 0xff) shl 24) or
                (((0xffffff.inv() and value) ushr 24) or ((0xff0000 and value) ushr 8) or ((0xff00 and value) shl 8))
        }

        @JvmStatic
        fun throwIfFailure(result: Any?) {
            // Any other value, including null, passes through without effect; this pairs with
            // createFailure.
            if (result is FailureResult) {
                throw result.exception
            }
        }

        // Walks up the caller frames until a dispatched frame and records the context on the first undispatched task found.
        @JvmStatic
        fun updateUndispatchedCompletion(continuation: TaskContinuation, context: TaskContext, oldValue: Any?): UndispatchedTask? {
            val isFrame = continuation is StackFrame
            var undispatched: UndispatchedTask? = null
            // Nothing happens unless the continuation is a stack frame and the context carries an
            // UndispatchedMarker; otherwise null is returned.
            if (isFrame && context.get(UndispatchedMarker.KEY) != null) {
                var frame: StackFrame = continuation as StackFrame
                // The walk stops at a DispatchedFrame, at the end of the caller chain, or at the
                // first UndispatchedTask. Only callers are tested, never the starting frame, and a
                // starting DispatchedFrame skips the loop entirely.
                while (frame !is DispatchedFrame) {
                    frame = frame.callerFrame ?: break
                    if (frame is UndispatchedTask) {
                        undispatched = frame
                        break
                    }
                }
                if (undispatched != null) {
                    // The task found stores the context together with oldValue, and that same task
                    // is returned.
                    undispatched.rememberContext(context, oldValue)
                }
                return undispatched
            }
            return undispatched
        }

        @JvmStatic
        fun mapCode(code: Int): Int {
            return when (code) {
                0 -> 2
                1 -> 3
                2 -> 4
                3 -> 5
                4 -> 6
                5 -> 7
                else -> 0
            }
        }

        // Mixes the bits of a hash value.
        @JvmStatic
        fun smearHash(value: Int): Int {
            // The Long products truncated to Int keep the low 32 bits, the same result Int
            // multiplication would give, and the rotate by 15 bits sits between the two
            // multiplies.
            return (Integer.rotateLeft((value * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        // Number of bytes the string takes when encoded as UTF-8.
        @JvmStatic
        fun utf8Length(text: String): Int {
            val length = text.length
            var index = 0
            // The leading ASCII run costs one byte per char, which total already counts, so it is
            // skipped without any adjustment.
            while (index < length && text[index] < '\u0080') {
                index++
            }
            // Starts from one byte per char and adds the extra bytes later; for example, "aé"
            // gives 2 plus 1 for é, which is 3.
            var total = length
            while (index < length) {
                val current = text[index]
                if (current < '\u0800') {
                    // (127 - code) ushr 31 is 1 exactly when code exceeds 127, so two-byte chars
                    // add one extra byte and ASCII adds none, without a branch.
                    total += (127 - current.code) ushr 31
                    index++
                    continue
                }
                // From the first char at or above U+0800, this inner loop handles the rest of the
                // string. A three-byte char adds 2, and a valid surrogate pair adds 2 in total
                // while its second half is skipped, giving 4 bytes for the pair.
                var extra = 0
                try {
                    Utf8Support.mode
                    val fullLength = text.length
                    while (index < fullLength) {
                        val next = text[index]
                        if (next < '\u0800') {
                            extra += (127 - next.code) ushr 31
                        } else {
                            extra += 2
                            if (next >= '\ud800' && next <= '\udfff') {
                                // codePointAt returns the surrogate itself, which is below 65536,
                                // when it has no valid partner, and that marks it as unpaired.
                                if (Character.codePointAt(text, index) < 65536) {
                                    throw UnpairedSurrogateException("Unpaired surrogate at index $index of $fullLength")
                                }
                                index++
                            }
                        }
                        index++
                    }
                } catch (e: UnpairedSurrogateException) {
                    // With an unpaired surrogate present, the count falls back to encoding the
                    // whole string with the standard UTF-8 charset and returns that byte length.
                    return text.toByteArray(StandardCharsets.UTF_8).size
                }
                total += extra
                // The inner loop has already consumed the rest of the string, so the outer loop
                // ends here.
                break
            }
            // total starts at length and only grows, so it falls below length only if the Int sum
            // wrapped. In that case the true count, shifted back by 2^32, is reported, and 0 is
            // returned if the report returns.
            if (total >= length) {
                return total
            }
            SizeErrors.reportOverflow(total + 4294967296L)
            return 0
        }

        @JvmStatic
        fun attachMetaData(context: Context): Bundle? {
            val applicationContext = context.getApplicationContext()
            // The check, the lookup and both cache writes run under lock, so cachedContext and
            // cachedMetaData always change together.
            synchronized(lock) {
                // The comparison is by identity; the first call, when cachedContext is null, or a
                // different context object triggers a new lookup.
                if (applicationContext !== cachedContext) {
                    TraceLog.beginSection("CronetManifest#getMetaData fetching info")
                    try {
                        var serviceInfo: ServiceInfo? = null
                        try {
                            // A missing component, or a NullPointerException on the
                            // package-manager path, leaves serviceInfo null instead of
                            // propagating.
                            serviceInfo = applicationContext.getPackageManager().getServiceInfo(
                                ComponentName(applicationContext, "android.net.http.MetaDataHolder"),
                                787072
                            )
                        } catch (exception: PackageManager.NameNotFoundException) {
                        } catch (exception: NullPointerException) {
                        }

                        // A missing service or missing metadata stores an empty Bundle, so the
                        // cache is filled either way and the lookup is not retried for this
                        // context.
                        cachedMetaData = serviceInfo?.metaData ?: Bundle()
                        // The context is recorded only after the bundle is stored, so a throw
                        // earlier in the block leaves the old pair unchanged and the next call
                        // retries.
                        cachedContext = applicationContext
                    } catch (e: Throwable) {
                        // On any throw the trace section is closed before rethrowing, and a
                        // failure in endSection is attached as suppressed so that the original
                        // error propagates.
                        try {
                            Trace.endSection()
                        } catch (e1: Throwable) {
                            e.addSuppressed(e1)
                        }
                        throw e
                    }
                    Trace.endSection()
                }
                // Read while the lock is still held, so the bundle matches the context check just
                // made.
                return cachedMetaData
            }
        }
    }
}
