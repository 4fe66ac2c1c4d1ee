/*
 * Turns several AWS SDK request objects into DefaultRequest instances and also holds unrelated
 * static helpers in a companion object. The JSON-protocol marshallers (Cognito Identity
 * UntagResource, DynamoDB ListBackups and RestoreTableFromBackup) pick the operation with an
 * X-Amz-Target header and POST a JSON body to "/". The query-protocol ones (STS AssumeRole, SQS
 * DeleteMessageBatch) add Action, Version and flattened, 1-based indexed parameters instead, while
 * GetSegment fills a REST path template. Every marshaller reports a null request or a JSON failure
 * and then returns null. The other helpers do lenient "%s" formatting, parse a click-reporting
 * config with defaults, drain a channel into a flow collector, and build a Cronet user agent whose
 * version code is cached under versionLock.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.amazonaws.DefaultRequest
import com.amazonaws.http.HttpMethodName
import com.amazonaws.services.cognitoidentity.model.UntagResourceRequest
import com.amazonaws.services.dynamodbv2.model.ListBackupsRequest
import com.amazonaws.services.dynamodbv2.model.RestoreTableFromBackupRequest
import com.amazonaws.services.pinpoint.model.GetSegmentRequest
import com.amazonaws.services.securitytoken.model.AssumeRoleRequest
import com.amazonaws.services.sqs.model.DeleteMessageBatchRequest
import com.amazonaws.transform.Marshaller
import com.amazonaws.util.StringInputStream
import com.amazonaws.util.StringUtils
import com.amazonaws.util.json.JsonUtils
import java.io.Serializable
import java.io.StringWriter
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements Marshaller without defining marshall, so a concrete subclass must supply marshall as
 * well as the four abstract methods declared at the bottom.
 */
abstract class AwsRequestMarshaller : Marshaller<Any?, Any?> {
    companion object {
        /**
         * Version code cached by buildUserAgent. Zero means it has not been read yet. It is read
         * and written only while holding versionLock.
         */
        @JvmField
        var cachedVersionCode = 0

        /**
         * Built once, with argument 9, when the companion object is initialised.
         */
        @JvmField
        val sharedPool: ar3

        init {
            sharedPool = ar3(9)
        }

        /**
         * Monitor that makes the check-then-set of cachedVersionCode in buildUserAgent atomic
         * across threads.
         */
        @JvmField
        val versionLock = Any()

        /**
         * Reads each field with a default when the field is absent: empty strings, false flags and
         * an empty header list. Any exception is logged to ErrorLog and yields a default
         * ClickReportingConfig, so the result is never null and never half-filled.
         */
        @JvmStatic
        fun parseClickInfo(json: JsonMap): ads_mobile_sdk.ClickReportingConfig {
            return try {
                val clickString = ads_mobile_sdk.JsonFields.getString(json, "click_string", "")
                val reportUrl = ads_mobile_sdk.JsonFields.getString(json, "report_url", "")
                val nonMaliciousReportingEnabled =
                    ads_mobile_sdk.JsonFields.getBoolean(json, "non_malicious_reporting_enabled", false)
                val protectionEnabled = ads_mobile_sdk.JsonFields.getBoolean(json, "protection_enabled", false)
                val allowedHeaders = ads_mobile_sdk.JsonFields.getArray(json, "allowed_headers")
                val allowedHeadersList = arrayListOf<String>()

                if (allowedHeaders != null) {
                    for (obj in allowedHeaders.items) {
                        // Items that are not strings give null and are dropped. An item that is
                        // not a JsonValue throws on the cast, and that discards the whole parse in
                        // favour of the default config.
                        val string = (obj as JsonValue).stringOrNull()
                        if (string != null) {
                            allowedHeadersList.add(string)
                        }
                    }
                }
                ads_mobile_sdk.ClickReportingConfig(
                    clickString,
                    reportUrl,
                    nonMaliciousReportingEnabled,
                    protectionEnabled,
                    allowedHeadersList
                )
            } catch (e: Exception) {
                val errorEntry = ErrorLog.forException(e)
                val exceptionMessage = e.message
                // Exceptions without a message are recorded under their class name instead.
                errorEntry.messages.add(exceptionMessage ?: e.javaClass.name)
                // The catch branch evaluates to null, so the elvis below replaces it with a
                // default-constructed config.
                null
            } ?: ads_mobile_sdk.ClickReportingConfig()
        }

        /**
         * Emits every element received from the channel. When closeFlow is set the channel is
         * cancelled afterwards, with the failure as cause if receiving or emitting failed.
         */
        @JvmStatic
        suspend fun consumeFlow(
            collector: FlowCollector<Any?>,
            nullableFlow: ReceiveChannel<Any?>,
            closeFlow: Boolean
        ) {
            (collector as? z63)?.also {
                // A collector of type z63 makes this throw its stored exception before the channel
                // is touched, so the channel is not cancelled here even when closeFlow is true.
                throw it.a
            }
            try {
                val perElem = nullableFlow.iterator()
                while (perElem.hasNext()) {
                    val emission = perElem.next()
                    collector.emit(emission)
                }
            } catch (causeSnapshot: Throwable) {
                if (closeFlow) {
                    // A CancellationException is passed to cancel as is. Any other failure is
                    // wrapped in a new CancellationException that keeps the original as its cause,
                    // because cancel takes a CancellationException.
                    var nonMarkerCause: CancellationException? = null
                    if (causeSnapshot is CancellationException) {
                        nonMarkerCause = causeSnapshot
                    }
                    if (nonMarkerCause == null) {
                        val newCause = CancellationException("Channel was consumed, consumer had failed")
                        newCause.initCause(causeSnapshot)
                        nonMarkerCause = newCause
                    }
                    nullableFlow.cancel(nonMarkerCause)
                }
                // The original throwable is rethrown, not the wrapper, so callers see the real
                // failure.
                throw causeSnapshot
            }
            if (closeFlow) {
                // After all elements have been emitted normally, the channel is cancelled with no
                // cause when closeFlow is set.
                nullableFlow.cancel(null)
            }
        }

        /**
         * Follows owner links through NestedJobOwner values until it reaches a DirectJobOwner. For
         * example, Nested(Nested(Direct(j))) gives j, and any other owner type gives null.
         */
        @JvmStatic
        fun findJob(context: JobOwner): JobHandle? {
            return when (context) {
                is DirectJobOwner -> context.job
                is NestedJobOwner -> findJob(context.owner)
                else -> null
            }
        }

        /**
         * Replaces each "%s" in the template with the next argument; arguments left over are
         * appended in square brackets.
         */
        @JvmStatic
        fun formatTemplate(template: String, vararg args: Any?): String {
            // The capacity only presizes the builder with 16 characters per argument. Longer
            // output just grows the buffer.
            val builder = StringBuilder(template.length + (16 * args.size))
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                // The search resumes after the last placeholder, so a "%s" inside a substituted
                // argument is never expanded.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    // Stops consuming arguments once the template has no more placeholders. The
                    // leftover arguments go into the bracket list below.
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(safeToString(args[i]))
                templateStart = placeholderStart + 2
                i++
            }
            // The rest of the template is copied verbatim, including unused placeholders:
            // formatTemplate("%s and %s", "x") gives "x and %s".
            builder.append(template, templateStart, template.length)

            // Extra arguments are appended comma-separated in brackets: formatTemplate("a %s", 1,
            // 2, 3) gives "a 1 [2, 3]".
            if (i < args.size) {
                builder.append(" [")
                builder.append(safeToString(args[i]))
                i++
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(safeToString(args[i]))
                    i++
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Never throws for an exception from toString. It returns a marker like "<Foo@1b6d3586
         * threw IllegalStateException>" and logs the failure at WARNING level.
         */
        @JvmStatic
        fun safeToString(obj: Any?): String {
            if (obj == null) {
                return "null"
            }
            return try {
                obj.toString()
            } catch (e: Exception) {
                // Uses the class name and identityHashCode so no further method of the failing
                // object is called.
                val objectToString = obj.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(obj))
                Logger.getLogger("com.google.uploader.shaded.guava.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<$objectToString threw ${e.javaClass.name}>"
            }
        }

        /**
         * Builds a Cognito Identity UntagResource POST whose JSON body holds ResourceArn and
         * TagKeys. A null request is reported through Failures.invalidArgument, and null is
         * returned if that call comes back.
         */
        @JvmStatic
        fun marshallUntagResourceRequest(request: UntagResourceRequest?): DefaultRequest<*>? {
            if (request == null) {
                Failures.invalidArgument("Invalid argument passed to marshall(UntagResourceRequest)")
                return null
            }

            val awsRequest = DefaultRequest<UntagResourceRequest>(request, "AmazonCognitoIdentity")
            // The X-Amz-Target header selects the operation, because every call of this protocol
            // posts to the same "/" path.
            awsRequest.addHeader("X-Amz-Target", "AWSCognitoIdentityService.UntagResource")
            awsRequest.httpMethod = HttpMethodName.POST
            awsRequest.resourcePath = "/"

            try {
                val content = StringWriter()
                val writer = JsonUtils.getJsonWriter(content)
                writer.beginObject()

                // Null fields are left out of the JSON object instead of being written as JSON
                // null.
                if (request.resourceArn != null) {
                    val resourceArn = request.resourceArn
                    writer.name("ResourceArn")
                    writer.value(resourceArn)
                }

                if (request.tagKeys != null) {
                    val tagKeys = request.tagKeys
                    writer.name("TagKeys")
                    writer.beginArray()
                    for (tagKeysItem in tagKeys) {
                        // Null tag keys are skipped, so ["a", null, "b"] is written as ["a","b"].
                        if (tagKeysItem != null) {
                            writer.value(tagKeysItem)
                        }
                    }
                    writer.endArray()
                }

                writer.endObject()
                // The writer is closed before the StringWriter is read so that all buffered output
                // is present in the string.
                writer.close()
                val jsonString = content.toString()
                // Content-Length counts UTF-8 bytes, not characters. A body containing "é" counts
                // that character as 2 bytes.
                val bytes = jsonString.toByteArray(StringUtils.UTF8)
                awsRequest.content = StringInputStream(jsonString)
                awsRequest.addHeader("Content-Length", Integer.toString(bytes.size))
            } catch (e: Throwable) {
                // Catches every Throwable, including errors, reports it through JsonFailures.raise
                // with the prefixed message, and returns null if that call comes back.
                JsonFailures.raise(
                    ExceptionText.appendMessage(e, StringBuilder("Unable to marshall request to JSON: ")),
                    e
                )
                return null
            }

            // A Content-Type that is already present is kept. Otherwise the JSON 1.1 type used for
            // this service is set, while the DynamoDB marshallers set 1.0.
            if (!awsRequest.headers.containsKey("Content-Type")) {
                awsRequest.addHeader("Content-Type", "application/x-amz-json-1.1")
            }
            return awsRequest
        }

        /**
         * Same flow as the UntagResource marshaller. It writes up to six optional ListBackups
         * fields, and the JSON 1.0 content type falls back as for DynamoDB.
         */
        @JvmStatic
        fun marshallListBackupsRequest(request: ListBackupsRequest?): DefaultRequest<*>? {
            if (request == null) {
                Failures.invalidArgument("Invalid argument passed to marshall(ListBackupsRequest)")
                return null
            }

            val awsRequest = DefaultRequest<ListBackupsRequest>(request, "AmazonDynamoDB")
            awsRequest.addHeader("X-Amz-Target", "DynamoDB_20120810.ListBackups")
            awsRequest.httpMethod = HttpMethodName.POST
            awsRequest.resourcePath = "/"

            try {
                val content = StringWriter()
                val writer = JsonUtils.getJsonWriter(content)
                writer.beginObject()

                if (request.tableName != null) {
                    val tableName = request.tableName
                    writer.name("TableName")
                    writer.value(tableName)
                }

                // Limit is written as a JSON number, not as a string.
                if (request.limit != null) {
                    val limit = request.limit
                    writer.name("Limit")
                    writer.value(limit)
                }

                if (request.timeRangeLowerBound != null) {
                    val timeRangeLowerBound = request.timeRangeLowerBound
                    writer.name("TimeRangeLowerBound")
                    writer.value(timeRangeLowerBound)
                }

                if (request.timeRangeUpperBound != null) {
                    val timeRangeUpperBound = request.timeRangeUpperBound
                    writer.name("TimeRangeUpperBound")
                    writer.value(timeRangeUpperBound)
                }

                if (request.exclusiveStartBackupArn != null) {
                    val exclusiveStartBackupArn = request.exclusiveStartBackupArn
                    writer.name("ExclusiveStartBackupArn")
                    writer.value(exclusiveStartBackupArn)
                }

                if (request.backupType != null) {
                    val backupType = request.backupType
                    writer.name("BackupType")
                    writer.value(backupType)
                }

                writer.endObject()
                writer.close()
                val jsonString = content.toString()
                val bytes = jsonString.toByteArray(StringUtils.UTF8)
                awsRequest.content = StringInputStream(jsonString)
                awsRequest.addHeader("Content-Length", Integer.toString(bytes.size))
            } catch (e: Throwable) {
                JsonFailures.raise(
                    ExceptionText.appendMessage(e, StringBuilder("Unable to marshall request to JSON: ")),
                    e
                )
                return null
            }

            if (!awsRequest.headers.containsKey("Content-Type")) {
                awsRequest.addHeader("Content-Type", "application/x-amz-json-1.0")
            }
            return awsRequest
        }

        /**
         * Same flow as ListBackups, writing only TargetTableName and BackupArn when they are
         * non-null.
         */
        @JvmStatic
        fun marshallRestoreTableFromBackupRequest(request: RestoreTableFromBackupRequest?): DefaultRequest<*>? {
            if (request == null) {
                Failures.invalidArgument("Invalid argument passed to marshall(RestoreTableFromBackupRequest)")
                return null
            }

            val awsRequest = DefaultRequest<RestoreTableFromBackupRequest>(request, "AmazonDynamoDB")
            awsRequest.addHeader("X-Amz-Target", "DynamoDB_20120810.RestoreTableFromBackup")
            awsRequest.httpMethod = HttpMethodName.POST
            awsRequest.resourcePath = "/"

            try {
                val content = StringWriter()
                val writer = JsonUtils.getJsonWriter(content)
                writer.beginObject()

                if (request.targetTableName != null) {
                    val targetTableName = request.targetTableName
                    writer.name("TargetTableName")
                    writer.value(targetTableName)
                }

                if (request.backupArn != null) {
                    val backupArn = request.backupArn
                    writer.name("BackupArn")
                    writer.value(backupArn)
                }

                writer.endObject()
                writer.close()
                val jsonString = content.toString()
                val bytes = jsonString.toByteArray(StringUtils.UTF8)
                awsRequest.content = StringInputStream(jsonString)
                awsRequest.addHeader("Content-Length", Integer.toString(bytes.size))
            } catch (e: Throwable) {
                JsonFailures.raise(
                    ExceptionText.appendMessage(e, StringBuilder("Unable to marshall request to JSON: ")),
                    e
                )
                return null
            }

            if (!awsRequest.headers.containsKey("Content-Type")) {
                awsRequest.addHeader("Content-Type", "application/x-amz-json-1.0")
            }
            return awsRequest
        }

        /**
         * Sends a GET with no body, putting the ids into the path. An application id "a1" with
         * segment "s2" gives "/v1/apps/a1/segments/s2". A null id becomes an empty segment, as in
         * "/v1/apps//segments/s2".
         */
        @JvmStatic
        fun marshallGetSegmentRequest(request: GetSegmentRequest?): DefaultRequest<*>? {
            if (request == null) {
                Failures.invalidArgument("Invalid argument passed to marshall(GetSegmentRequest)")
                return null
            }

            val awsRequest = DefaultRequest<GetSegmentRequest>(request, "AmazonPinpoint")
            awsRequest.httpMethod = HttpMethodName.GET

            var resourcePath = "/v1/apps/{application-id}/segments/{segment-id}"
            val applicationIdStr =
                if (request.applicationId == null) "" else StringUtils.fromString(request.applicationId)
            val segmentIdStr =
                if (request.segmentId == null) "" else StringUtils.fromString(request.segmentId)

            resourcePath = resourcePath.replace("{application-id}", applicationIdStr)
            resourcePath = resourcePath.replace("{segment-id}", segmentIdStr)

            awsRequest.resourcePath = resourcePath

            // Content-Type is added here too, under the same only-if-absent check, even though no
            // body is set.
            if (!awsRequest.headers.containsKey("Content-Type")) {
                awsRequest.addHeader("Content-Type", "application/x-amz-json-1.1")
            }

            return awsRequest
        }

        /**
         * Encodes AssumeRole as query parameters: Action and Version first, then each optional
         * field only when it is non-null. List members go under keys built from a 1-based
         * position.
         */
        @JvmStatic
        fun marshallAssumeRoleRequest(request: AssumeRoleRequest?): DefaultRequest<*>? {
            if (request == null) {
                Failures.invalidArgument("Invalid argument passed to marshall(AssumeRoleRequest)")
                return null
            }

            val awsRequest = DefaultRequest<AssumeRoleRequest>(request, "AWSSecurityTokenService")
            awsRequest.addParameter("Action", "AssumeRole")
            awsRequest.addParameter("Version", "2011-06-15")

            if (request.roleArn != null) {
                val roleArn = request.roleArn
                awsRequest.addParameter("RoleArn", StringUtils.fromString(roleArn))
            }

            if (request.roleSessionName != null) {
                val roleSessionName = request.roleSessionName
                awsRequest.addParameter("RoleSessionName", StringUtils.fromString(roleSessionName))
            }

            if (request.policyArns != null) {
                // The counter starts at 1 and also advances past null elements, so [x, null, y]
                // writes members at positions 1 and 3 and keeps the numbering aligned with list
                // order.
                var i = 1
                for (policyArnsIter in request.policyArns) {
                    val prefix = MemberKeys.indexed(i, "PolicyArns.member.")
                    if (policyArnsIter != null) {
                        gu2.f()
                        // The element's own fields are written under the indexed key followed by a
                        // dot.
                        gu2.k(policyArnsIter, awsRequest, "${prefix}.")
                    }
                    i++
                }
            }

            if (request.policy != null) {
                val policy = request.policy
                awsRequest.addParameter("Policy", StringUtils.fromString(policy))
            }

            if (request.durationSeconds != null) {
                val durationSeconds = request.durationSeconds
                awsRequest.addParameter(
                    "DurationSeconds",
                    StringUtils.fromInteger(durationSeconds)
                )
            }

            if (request.tags != null) {
                var i = 1
                for (tagsIter in request.tags) {
                    val prefix = MemberKeys.indexed(i, "Tags.member.")
                    if (tagsIter != null) {
                        if (w51.l_2 == null) {
                            w51.l_2 = w51(21)
                        }
                        // Tag fields are written under the indexed "Tags.member." key plus a dot,
                        // after w51.l_2 has been created on first use.
                        w51.o(tagsIter, awsRequest, "${prefix}.")
                    }
                    i++
                }
            }

            if (request.transitiveTagKeys != null) {
                var i = 1
                for (transitiveTagKeysIter in request.transitiveTagKeys) {
                    val prefix = MemberKeys.indexed(i, "TransitiveTagKeys.member.")
                    if (transitiveTagKeysIter != null) {
                        // Transitive tag keys are plain strings, so each one is stored directly
                        // under its indexed key with no trailing dot.
                        awsRequest.addParameter(
                            prefix,
                            StringUtils.fromString(transitiveTagKeysIter)
                        )
                    }
                    i++
                }
            }

            if (request.externalId != null) {
                val externalId = request.externalId
                awsRequest.addParameter("ExternalId", StringUtils.fromString(externalId))
            }

            if (request.serialNumber != null) {
                val serialNumber = request.serialNumber
                awsRequest.addParameter("SerialNumber", StringUtils.fromString(serialNumber))
            }

            if (request.tokenCode != null) {
                val tokenCode = request.tokenCode
                awsRequest.addParameter("TokenCode", StringUtils.fromString(tokenCode))
            }

            return awsRequest
        }

        /**
         * Encodes DeleteMessageBatch as query parameters. Each entry contributes its Id and
         * ReceiptHandle under a 1-based "DeleteMessageBatchRequestEntry." prefix, and null entries
         * still consume an index.
         */
        @JvmStatic
        fun marshallDeleteMessageBatchRequest(request: DeleteMessageBatchRequest?): DefaultRequest<*>? {
            if (request == null) {
                Failures.invalidArgument("Invalid argument passed to marshall(DeleteMessageBatchRequest)")
                return null
            }

            val awsRequest = DefaultRequest<DeleteMessageBatchRequest>(request, "AmazonSQS")
            awsRequest.addParameter("Action", "DeleteMessageBatch")
            awsRequest.addParameter("Version", "2012-11-05")

            if (request.queueUrl != null) {
                val queueUrl = request.queueUrl
                awsRequest.addParameter("QueueUrl", StringUtils.fromString(queueUrl))
            }

            if (request.entries != null) {
                var i = 1
                for (entriesIter in request.entries) {
                    val prefix = MemberKeys.indexed(i, "DeleteMessageBatchRequestEntry.")
                    if (entriesIter != null) {
                        if (fk2.j == null) {
                            fk2.j = fk2(11)
                        }
                        val entryPrefix = "${prefix}."
                        // Each entry attribute is added only when non-null, so an entry with no
                        // receipt handle yields just its Id parameter.
                        if (entriesIter.id != null) {
                            awsRequest.addParameter(entryPrefix + "Id", StringUtils.fromString(entriesIter.id))
                        }
                        if (entriesIter.receiptHandle != null) {
                            awsRequest.addParameter(
                                entryPrefix + "ReceiptHandle",
                                StringUtils.fromString(entriesIter.receiptHandle)
                            )
                        }
                    }
                    i++
                }
            }

            return awsRequest
        }

        @JvmStatic
        fun buildUserAgent(context: Context, source: da0, name: String): String {
            val builder = StringBuilder()
            // The "AndroidHttpClient" prefix is used only for the platform source when the boolean
            // read under that key is false or absent. Every other case names the package.
            if (source == da0.CRONET_SOURCE_PLATFORM && !b15.v(context).getBoolean("android.net.http.UseLegacyDefaultUserAgent", false)) {
                builder.append("AndroidHttpClient")
            } else {
                builder.append(context.packageName)
                builder.append('/')

                // Holding versionLock makes the PackageManager lookup happen at most once while
                // the code is non-zero. An app whose version code is really 0 is looked up again
                // on every call.
                val versionCode = synchronized(versionLock) {
                    if (cachedVersionCode == 0) {
                        val pm = context.packageManager
                        val pkg = context.packageName
                        try {
                            val info = pm.getPackageInfo(pkg, 0)
                            cachedVersionCode = info.versionCode
                        } catch (e: PackageManager.NameNotFoundException) {
                            // An unknown package ends user-agent building with an
                            // IllegalStateException instead of writing a placeholder version.
                            throw IllegalStateException("Cannot determine package version")
                        }
                    }
                    cachedVersionCode
                }
                builder.append(versionCode)
            }

            builder.append(" (Linux; U; Android ")
            builder.append(Build.VERSION.RELEASE)
            builder.append("; ")
            builder.append(Locale.getDefault().toString())
            val model = Build.MODEL
            // An empty model or build id leaves out its whole "; ..." segment rather than writing
            // an empty field.
            if (model.isNotEmpty()) {
                builder.append("; ")
                builder.append(model)
            }
            val id = Build.ID
            if (id.isNotEmpty()) {
                builder.append("; Build/")
                builder.append(id)
            }
            builder.append("; Cronet/")
            builder.append(name)
            builder.append(')')

            return builder.toString()
        }

        /**
         * A supplier that is already a tm5 or yj5 is returned unchanged, so repeated calls never
         * wrap it twice. Otherwise Serializable suppliers are wrapped in yj5 and the rest in tm5.
         */
        @JvmStatic
        fun ensureSerializable(supplier: ug5): ug5 {
            return when (supplier) {
                is tm5 -> supplier
                is yj5 -> supplier
                is Serializable -> yj5(supplier)
                else -> tm5(supplier)
            }
        }

        /**
         * Appends "a.b:c" of the given site when kind is 1 and the site is not the [ci4.a] marker.
         */
        @JvmStatic
        fun appendAddress(
            kind: Int,
            site: ci4,
            result: StringBuilder
        ): Boolean {
            // Appends only when kind is 1 and the site is not the ci4.a marker. For parts "x", "y"
            // and 8 it appends "x.y:8" and returns true. In every other case result is left
            // untouched and false is returned.
            if (kind - 1 == 0 && site != ci4.a) {
                result.append(site.a())

                result.append('.')

                result.append(site.b())

                result.append(':')

                result.append(site.c())

                return true
            } else {
                return false
            }
        }
    }

    /**
     * Subclasses must implement close, flush, getDuration and setMode. The class gives no default
     * for any of them.
     */
    abstract fun close()
    abstract fun flush()
    abstract fun getDuration(): Long
    abstract fun setMode(mode: Int)
    /**
     * Has an empty default body, so a subclass that ignores activation state need not override it.
     */
    open fun setActive(active: Boolean) {}
}
