/*
 * Turns service responses into typed result objects, with the kind field choosing which of thirty
 * result types unmarshall builds: twenty-nine numbered cases plus a default. Most kinds read one
 * JSON object from the context's reader by looping over member names, handing known members to
 * nested or collection unmarshallers and skipping the rest. Kind 3 walks XML parser events
 * instead. Nineteen kinds just build a new empty result and read nothing from the context. Nested
 * unmarshallers are reached through static methods after their shared instance fields are lazily
 * filled, and unmarshallBackupDescription serves both kind 0 and kind 20.
 */
package unnamed;

import com.amazonaws.services.cognitoidentity.model.DeleteIdentitiesResult;
import com.amazonaws.services.cognitosync.model.DeleteDatasetResult;
import com.amazonaws.services.dynamodbv2.model.BackupDescription;
import com.amazonaws.services.dynamodbv2.model.BatchGetItemResult;
import com.amazonaws.services.dynamodbv2.model.BatchWriteItemResult;
import com.amazonaws.services.dynamodbv2.model.CreateBackupResult;
import com.amazonaws.services.dynamodbv2.model.CreateGlobalTableResult;
import com.amazonaws.services.dynamodbv2.model.CreateTableResult;
import com.amazonaws.services.dynamodbv2.model.DeleteBackupResult;
import com.amazonaws.services.kms.model.ConnectCustomKeyStoreResult;
import com.amazonaws.services.kms.model.CreateKeyResult;
import com.amazonaws.services.kms.model.DeleteCustomKeyStoreResult;
import com.amazonaws.services.pinpoint.model.CreateAppResult;
import com.amazonaws.services.pinpoint.model.CreateCampaignResult;
import com.amazonaws.services.pinpoint.model.CreateExportJobResult;
import com.amazonaws.services.pinpoint.model.CreateImportJobResult;
import com.amazonaws.services.pinpoint.model.CreateSegmentResult;
import com.amazonaws.services.pinpoint.model.DeleteAdmChannelResult;
import com.amazonaws.services.pinpoint.model.DeleteApnsChannelResult;
import com.amazonaws.services.pinpoint.model.DeleteApnsSandboxChannelResult;
import com.amazonaws.services.pinpoint.model.DeleteApnsVoipChannelResult;
import com.amazonaws.services.pinpoint.model.DeleteApnsVoipSandboxChannelResult;
import com.amazonaws.services.pinpoint.model.DeleteAppResult;
import com.amazonaws.services.pinpoint.model.DeleteBaiduChannelResult;
import com.amazonaws.services.pinpoint.model.DeleteCampaignResult;
import com.amazonaws.services.pinpoint.model.DeleteEmailChannelResult;
import com.amazonaws.services.pinpoint.model.DeleteEndpointResult;
import com.amazonaws.services.pinpoint.model.DeleteEventStreamResult;
import com.amazonaws.services.pinpoint.model.DeleteGcmChannelResult;
import com.amazonaws.services.sqs.model.ChangeMessageVisibilityBatchResult;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.ListUnmarshaller;
import com.amazonaws.transform.MapUnmarshaller;
import com.amazonaws.transform.StaxUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

/**
 * Uses the raw Unmarshaller type so one class can accept both JSON and XML contexts; the caller
 * must pass the context type that matches kind, otherwise the cast at the top of the case throws
 * ClassCastException.
 */
public final class ResultUnmarshaller implements Unmarshaller {
	/**
	 * Shared instance that case 20 creates with kind 0 when it is still null.
	 */
	public static ResultUnmarshaller instance;
	/** Selects which result type this unmarshaller produces. */
	public final int kind;

	/**
	 * kind is fixed for the object's life; 0 to 28 pick a named case, and every other value,
	 * negative ones included, falls through to the DeleteIdentitiesResult default.
	 */
	public ResultUnmarshaller(final int kind) {
		this.kind = kind;
	}

	/**
	 * Each JSON case that parses expects the reader to sit on the start of the result object,
	 * since beginObject is called first, and leaves it just past the closing brace after
	 * endObject; every call returns a fresh result object.
	 */
	@Override
	public Object unmarshall(final Object _context) throws Exception {

		switch (this.kind) {
		case 0: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			// Unlike the other JSON kinds, kind 0 tolerates a value that is not an object and then
			// returns null rather than a result.
			return unmarshallBackupDescription(context);
		}
		case 1: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			final BatchGetItemResult batchGetItemResult = new BatchGetItemResult();
			final AwsJsonReader reader = context.getReader();
			// Every pass of the loop reads one member name and must then consume exactly one
			// value, through a nested unmarshaller or skipValue; consuming none or two would leave
			// nextName out of step with the input.
			reader.beginObject();
			while (reader.hasNext()) {
				final String name = reader.nextName();
				if (name.equals("Responses")) {
					// Responses is built as a map of lists of maps, with KeyedItemUnmarshaller
					// reading the innermost values; the wrappers are constructed innermost first
					// because each one takes the one inside it.
					final KeyedItemUnmarshaller keyedItemUnmarshaller = KeyedItemUnmarshaller
							.getInstance();
					final MapUnmarshaller mapUnmarshaller = new MapUnmarshaller<>(
							keyedItemUnmarshaller);
					final ListUnmarshaller listUnmarshaller = new ListUnmarshaller<>(
							mapUnmarshaller);
					final MapUnmarshaller mapUnmarshaller2 = new MapUnmarshaller<>(
							listUnmarshaller);
					batchGetItemResult.setResponses(mapUnmarshaller2
							.unmarshall(context));
				} else if (name.equals("UnprocessedKeys")) {
					// The shared instance is created on first use, the same pattern every lazily
					// filled helper in this class follows.
					if (UnprocessedKeysUnmarshaller.instance == null) {
						UnprocessedKeysUnmarshaller.instance = new UnprocessedKeysUnmarshaller();
					}
					final UnprocessedKeysUnmarshaller unprocessedKeysUnmarshaller = UnprocessedKeysUnmarshaller.instance;
					final MapUnmarshaller mapUnmarshaller3 = new MapUnmarshaller<>(
							unprocessedKeysUnmarshaller);
					batchGetItemResult.setUnprocessedKeys(mapUnmarshaller3
							.unmarshall(context));
				} else if (name.equals("ConsumedCapacity")) {
					// ConsumedCapacity is a plain list whose elements each go through
					// ConsumedCapacityUnmarshaller.
					final ConsumedCapacityUnmarshaller consumedCapacityUnmarshaller = ConsumedCapacityUnmarshaller
							.getInstance();
					final ListUnmarshaller listUnmarshaller2 = new ListUnmarshaller<>(
							consumedCapacityUnmarshaller);
					batchGetItemResult
							.setConsumedCapacity(listUnmarshaller2
									.unmarshall(context));
				} else {
					// Unrecognised members are skipped whole, nested objects included, so the next
					// hasNext and nextName start at the following member.
					reader.skipValue();
				}
			}
			reader.endObject();
			return batchGetItemResult;
		}
		case 2: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			final BatchWriteItemResult batchWriteItemResult = new BatchWriteItemResult();
			final AwsJsonReader reader = context.getReader();
			reader.beginObject();
			while (reader.hasNext()) {
				final String name = reader.nextName();
				if (name.equals("UnprocessedItems")) {
					// UnprocessedItems is a map of lists, each list element read by the shared
					// UpdateResultUnmarshaller, which is created with 16 on first use.
					if (UpdateResultUnmarshaller.instance == null) {
						UpdateResultUnmarshaller.instance = new UpdateResultUnmarshaller(16);
					}
					final UpdateResultUnmarshaller updateResultUnmarshaller = UpdateResultUnmarshaller.instance;
					final ListUnmarshaller listUnmarshaller3 = new ListUnmarshaller<>(
							updateResultUnmarshaller);
					final MapUnmarshaller mapUnmarshaller4 = new MapUnmarshaller<>(
							listUnmarshaller3);
					batchWriteItemResult.setUnprocessedItems(mapUnmarshaller4
							.unmarshall(context));
				} else if (name.equals("ItemCollectionMetrics")) {
					// ItemCollectionMetrics has the same map-of-lists shape, with
					// ItemCollectionMetricsUnmarshaller reading each element.
					final ItemCollectionMetricsUnmarshaller itemCollectionMetricsUnmarshaller = ItemCollectionMetricsUnmarshaller
							.getInstance();
					final ListUnmarshaller listUnmarshaller4 = new ListUnmarshaller<>(
							itemCollectionMetricsUnmarshaller);
					final MapUnmarshaller mapUnmarshaller5 = new MapUnmarshaller<>(
							listUnmarshaller4);
					batchWriteItemResult
							.setItemCollectionMetrics(mapUnmarshaller5
									.unmarshall(context));
				} else if (name.equals("ConsumedCapacity")) {
					// Same plain-list handling of ConsumedCapacity as in kind 1.
					final ConsumedCapacityUnmarshaller consumedCapacityUnmarshaller2 = ConsumedCapacityUnmarshaller
							.getInstance();
					final ListUnmarshaller listUnmarshaller5 = new ListUnmarshaller<>(
							consumedCapacityUnmarshaller2);
					batchWriteItemResult
							.setConsumedCapacity(listUnmarshaller5
									.unmarshall(context));
				} else {
					reader.skipValue();
				}
			}
			reader.endObject();
			return batchWriteItemResult;
		}
		case 3: {
			// Kind 3 is the only XML case and reads parser events instead of a JSON reader, so it
			// needs a StaxUnmarshallerContext.
			final StaxUnmarshallerContext context = (StaxUnmarshallerContext) _context;
			final ChangeMessageVisibilityBatchResult changeMessageVisibilityBatchResult = new ChangeMessageVisibilityBatchResult();
			// Entries are looked for one level below the starting depth, or two more than that at
			// the start of the document; for example, starting at depth 0 at document start gives
			// targetDepth 3, and starting at depth 2 mid-document also gives 3.
			final int originalDepth = context.getCurrentDepth();
			int targetDepth = originalDepth + 1;
			// entries sit two levels deeper when parsing starts at the document root
			if (context.isStartOfDocument())
				targetDepth += 2;
			// The loop stops on event 1, or on event 3 once the depth falls below where parsing
			// began; every other event is read and ignored.
			while (true) {
				final int xmlEvent = context.nextEvent();
				if (xmlEvent == 1) {
					break;
				}
				if (xmlEvent == 2) {
					// Only elements matching a name at exactly targetDepth count as entries; each
					// match appends one successful or failed entry, so entries keep the order in
					// which they appear.
					if (context.testExpression(
							"ChangeMessageVisibilityBatchResultEntry",
							targetDepth)) {
						if (SuccessfulEntryUnmarshaller.instance == null) {
							SuccessfulEntryUnmarshaller.instance = new SuccessfulEntryUnmarshaller();
						}
						changeMessageVisibilityBatchResult
								.withSuccessful(SuccessfulEntryUnmarshaller
										.unmarshallSuccessfulEntry(context));
					} else if (context.testExpression(
							"BatchResultErrorEntry", targetDepth)) {
						if (FailedEntryUnmarshaller.instance == null) {
							FailedEntryUnmarshaller.instance = new FailedEntryUnmarshaller();
						}
						changeMessageVisibilityBatchResult
								.withFailed(FailedEntryUnmarshaller
										.unmarshallFailedEntry(context));
					}
				} else if (xmlEvent == 3
						&& context.getCurrentDepth() < originalDepth)
					break;
			}
			return changeMessageVisibilityBatchResult;
		}
		case 4: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			// Like eighteen other kinds, this returns a new empty result and reads nothing from
			// the context.
			return new ConnectCustomKeyStoreResult();
		}
		case 5: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new CreateAppResult();
		}
		case 6: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			final CreateBackupResult createBackupResult = new CreateBackupResult();
			final AwsJsonReader reader = context.getReader();
			// CreateBackupResult has one known member, BackupDetails, which is delegated to the
			// static BackupDetailsUnmarshaller method once its shared instance exists.
			reader.beginObject();
			while (reader.hasNext()) {
				final String name = reader.nextName();
				if (name.equals("BackupDetails")) {
					if (BackupDetailsUnmarshaller.instance == null) {
						BackupDetailsUnmarshaller.instance = new BackupDetailsUnmarshaller();
					}
					createBackupResult
							.setBackupDetails(BackupDetailsUnmarshaller
									.unmarshallBackupDetails(context));
				} else {
					reader.skipValue();
				}
			}
			reader.endObject();
			return createBackupResult;
		}
		case 7: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new CreateCampaignResult();
		}
		case 8: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new CreateExportJobResult();
		}
		case 9: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			final CreateGlobalTableResult createGlobalTableResult = new CreateGlobalTableResult();
			final AwsJsonReader reader = context.getReader();
			// Same single-member pattern as kind 6, with GlobalTableDescription as the only member
			// read.
			reader.beginObject();
			while (reader.hasNext()) {
				final String name = reader.nextName();
				if (name.equals("GlobalTableDescription")) {
					if (GlobalTableDescriptionUnmarshaller.instance == null) {
						GlobalTableDescriptionUnmarshaller.instance = new GlobalTableDescriptionUnmarshaller();
					}
					createGlobalTableResult
							.setGlobalTableDescription(GlobalTableDescriptionUnmarshaller
									.unmarshallGlobalTableDescription(context));
				} else {
					reader.skipValue();
				}
			}
			reader.endObject();
			return createGlobalTableResult;
		}
		case 10: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new CreateImportJobResult();
		}
		case 11: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			final CreateKeyResult createKeyResult = new CreateKeyResult();
			final AwsJsonReader reader = context.getReader();
			// KeyMetadata is the only member read; all others are skipped.
			reader.beginObject();
			while (reader.hasNext()) {
				final String name = reader.nextName();
				if (name.equals("KeyMetadata")) {
					if (KeyMetadataUnmarshaller.instance == null) {
						KeyMetadataUnmarshaller.instance = new KeyMetadataUnmarshaller();
					}
					createKeyResult.setKeyMetadata(KeyMetadataUnmarshaller
							.unmarshallKeyMetadata(context));
				} else {
					reader.skipValue();
				}
			}
			reader.endObject();
			return createKeyResult;
		}
		case 12: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new CreateSegmentResult();
		}
		case 13: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			final CreateTableResult createTableResult = new CreateTableResult();
			final AwsJsonReader reader = context.getReader();
			reader.beginObject();
			while (reader.hasNext()) {
				final String name = reader.nextName();
				// TableDescription is parsed by the static unmarshallTableDescription after
				// getInstance is called.
				if (name.equals("TableDescription")) {
					TableDescriptionUnmarshaller.getInstance();
					createTableResult
							.setTableDescription(TableDescriptionUnmarshaller
									.unmarshallTableDescription(context));
				} else {
					reader.skipValue();
				}
			}
			reader.endObject();
			return createTableResult;
		}
		case 14: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new DeleteAdmChannelResult();
		}
		case 15: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new DeleteApnsChannelResult();
		}
		case 16: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new DeleteApnsSandboxChannelResult();
		}
		case 17: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new DeleteApnsVoipChannelResult();
		}
		case 18: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new DeleteApnsVoipSandboxChannelResult();
		}
		case 19: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new DeleteAppResult();
		}
		case 20: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			final DeleteBackupResult deleteBackupResult = new DeleteBackupResult();
			final AwsJsonReader reader = context.getReader();
			reader.beginObject();
			while (reader.hasNext()) {
				final String name = reader.nextName();
				// The nested BackupDescription goes through the same static helper as kind 0, so a
				// value there that is not an object sets a null description.
				if (name.equals("BackupDescription")) {
					if (ResultUnmarshaller.instance == null) {
						ResultUnmarshaller.instance = new ResultUnmarshaller(0);
					}
					deleteBackupResult
							.setBackupDescription(unmarshallBackupDescription(context));
				} else {
					reader.skipValue();
				}
			}
			reader.endObject();
			return deleteBackupResult;
		}
		case 21: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new DeleteBaiduChannelResult();
		}
		case 22: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new DeleteCampaignResult();
		}
		case 23: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new DeleteCustomKeyStoreResult();
		}
		case 24: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			final DeleteDatasetResult deleteDatasetResult = new DeleteDatasetResult();
			final AwsJsonReader reader = context.getReader();
			reader.beginObject();
			while (reader.hasNext()) {
				final String name = reader.nextName();
				// Dataset is the only member read, through DatasetUnmarshaller's static method.
				if (name.equals("Dataset")) {
					if (DatasetUnmarshaller.instance == null) {
						DatasetUnmarshaller.instance = new DatasetUnmarshaller();
					}
					deleteDatasetResult.setDataset(DatasetUnmarshaller
							.unmarshallDataset(context));
				} else {
					reader.skipValue();
				}
			}
			reader.endObject();
			return deleteDatasetResult;
		}
		case 25: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new DeleteEmailChannelResult();
		}
		case 26: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new DeleteEndpointResult();
		}
		case 27: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new DeleteEventStreamResult();
		}
		case 28: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			return new DeleteGcmChannelResult();
		}
		// Any kind outside 0 to 28, for example 29 or -1, lands here and parses a
		// DeleteIdentitiesResult.
		default: {
			final JsonUnmarshallerContext context = (JsonUnmarshallerContext) _context;
			final DeleteIdentitiesResult deleteIdentitiesResult = new DeleteIdentitiesResult();
			final AwsJsonReader reader = context.getReader();
			reader.beginObject();
			while (reader.hasNext()) {
				final String name = reader.nextName();
				if (name.equals("UnprocessedIdentityIds")) {
					if (UnprocessedIdentityIdsUnmarshaller.instance == null) {
						UnprocessedIdentityIdsUnmarshaller.instance = new UnprocessedIdentityIdsUnmarshaller();
					}
					final UnprocessedIdentityIdsUnmarshaller unprocessedIdentityIdsUnmarshaller = UnprocessedIdentityIdsUnmarshaller.instance;
					// UnprocessedIdentityIds is a list whose elements each go through the shared
					// UnprocessedIdentityIdsUnmarshaller.
					final ListUnmarshaller listUnmarshaller = new ListUnmarshaller<>(
							unprocessedIdentityIdsUnmarshaller);
					deleteIdentitiesResult
							.setUnprocessedIdentityIds(listUnmarshaller
									.unmarshall(context));
				} else {
					reader.skipValue();
				}
			}
			reader.endObject();
			return deleteIdentitiesResult;
		}
		}
	}

	/**
	 * Static so the numbered cases can call it without an instance; it reads one BackupDescription
	 * at the reader's current value and leaves the reader just past it.
	 */
	public static BackupDescription unmarshallBackupDescription(
			final JsonUnmarshallerContext context) throws Exception {
		final AwsJsonReader reader = context.getReader();
		// A value that is not an object or array, such as null, is skipped and null is returned;
		// skipping it first keeps the caller's member loop on the next name.
		if (!reader.isContainer()) {
			reader.skipValue();
			return null;
		}
		final BackupDescription backupDescription = new BackupDescription();
		reader.beginObject();
		// Three members are delegated to their own static parsers, each after its shared instance
		// is lazily created; any other member is skipped.
		while (reader.hasNext()) {
			final String name = reader.nextName();
			if (name.equals("BackupDetails")) {
				if (BackupDetailsUnmarshaller.instance == null) {
					BackupDetailsUnmarshaller.instance = new BackupDetailsUnmarshaller();
				}
				backupDescription
						.setBackupDetails(BackupDetailsUnmarshaller
								.unmarshallBackupDetails(context));
			} else if (name.equals("SourceTableDetails")) {
				if (SourceTableDetailsUnmarshaller.instance == null) {
					SourceTableDetailsUnmarshaller.instance = new SourceTableDetailsUnmarshaller();
				}
				backupDescription
						.setSourceTableDetails(SourceTableDetailsUnmarshaller
								.unmarshallSourceTableDetails(context));
			} else if (name.equals("SourceTableFeatureDetails")) {
				if (SourceTableFeatureDetailsUnmarshaller.instance == null) {
					SourceTableFeatureDetailsUnmarshaller.instance = new SourceTableFeatureDetailsUnmarshaller(15);
				}
				backupDescription
						.setSourceTableFeatureDetails(SourceTableFeatureDetailsUnmarshaller
								.unmarshallSourceTableFeatureDetails(context));
			} else {
				reader.skipValue();
			}
		}
		// endObject consumes the closing brace so an enclosing object, as in kind 20, can carry on
		// with its next member.
		reader.endObject();
		return backupDescription;
	}
}
