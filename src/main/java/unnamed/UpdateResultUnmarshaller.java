/*
 * Unmarshaller whose kind, fixed at construction, selects which AWS result type unmarshall builds
 * from a JsonUnmarshallerContext. Kinds 2, 8, 9, 10, 13 and 14 walk one JSON object from the
 * context's reader, hand each recognised field to a parser reading the same context, and skip
 * every other field; the remaining kinds from 0 to 15 return a new result object without reading.
 * Any kind outside 0 to 15 reads a DynamoDB WriteRequest and may return null. Several field
 * parsers are created lazily in static fields on first use.
 */
package unnamed;

import com.amazonaws.services.cognitosync.model.UpdateRecordsResult;
import com.amazonaws.services.dynamodbv2.model.UpdateContinuousBackupsResult;
import com.amazonaws.services.dynamodbv2.model.UpdateGlobalTableResult;
import com.amazonaws.services.dynamodbv2.model.UpdateItemResult;
import com.amazonaws.services.dynamodbv2.model.UpdateTableResult;
import com.amazonaws.services.dynamodbv2.model.UpdateTimeToLiveResult;
import com.amazonaws.services.dynamodbv2.model.WriteRequest;
import com.amazonaws.services.kms.model.UpdateCustomKeyStoreResult;
import com.amazonaws.services.pinpoint.model.UpdateBaiduChannelResult;
import com.amazonaws.services.pinpoint.model.UpdateCampaignResult;
import com.amazonaws.services.pinpoint.model.UpdateEmailChannelResult;
import com.amazonaws.services.pinpoint.model.UpdateEndpointResult;
import com.amazonaws.services.pinpoint.model.UpdateEndpointsBatchResult;
import com.amazonaws.services.pinpoint.model.UpdateGcmChannelResult;
import com.amazonaws.services.pinpoint.model.UpdateSegmentResult;
import com.amazonaws.services.pinpoint.model.UpdateSmsChannelResult;
import com.amazonaws.services.pinpoint.model.UpdateVoiceChannelResult;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.ListUnmarshaller;
import com.amazonaws.transform.MapUnmarshaller;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

public final class UpdateResultUnmarshaller implements Unmarshaller {
    public static UpdateResultUnmarshaller instance;
    /**
     * Values 0 to 15 pick a specific result type; every other value, negatives included, falls to
     * the WriteRequest branch.
     */
    public final int kind;

    public UpdateResultUnmarshaller(int ordinal) {
        this.kind = ordinal;
    }

    @Override
    public final Object unmarshall(Object object) throws Exception {
        // Each branch first casts the argument to JsonUnmarshallerContext, so any other argument
        // type throws ClassCastException, even in branches that then do not read it.
        switch (this.kind) {
            // Kinds 0 and 1 give a Pinpoint UpdateBaiduChannelResult and UpdateCampaignResult,
            // with no fields set and the reader untouched.
            case 0:
                JsonUnmarshallerContext context = (JsonUnmarshallerContext) object;
                return new UpdateBaiduChannelResult();
            case 1:
                JsonUnmarshallerContext context1 = (JsonUnmarshallerContext) object;
                return new UpdateCampaignResult();
            case 2:
                JsonUnmarshallerContext context2 = (JsonUnmarshallerContext) object;
                // Kind 2 builds a DynamoDB continuous-backups update result.
                UpdateContinuousBackupsResult updateContinuousBackupsResult = new UpdateContinuousBackupsResult();
                AwsJsonReader awsJsonReader = context2.getReader();
                // The reader must sit at the start of a JSON object; beginObject consumes the
                // opening brace and endObject the closing one, leaving the reader just past this
                // object.
                awsJsonReader.beginObject();
                while (awsJsonReader.hasNext()) {
                    String nextName = awsJsonReader.nextName();
                    // Names match exactly through equals, so "continuousBackupsDescription" is
                    // skipped like any unknown field; if the name appears twice, the second parse
                    // overwrites the first.
                    if (nextName.equals("ContinuousBackupsDescription")) {
                        // The parser is created on first use and reused by later calls.
                        if (ContinuousBackupsDescriptionParser.instance == null) {
                            ContinuousBackupsDescriptionParser.instance = new ContinuousBackupsDescriptionParser();
                        }
                        ContinuousBackupsDescriptionParser.instance.getClass();
                        // The parser reads the field's value from the same context, so the reader
                        // must come back positioned at the next name for the loop to continue.
                        updateContinuousBackupsResult.setContinuousBackupsDescription(ContinuousBackupsDescriptionParser.parse(context2));
                    } else {
                        // Unknown fields must be consumed; without skipValue the next nextName
                        // call would land on a value instead of a name.
                        awsJsonReader.skipValue();
                    }
                }
                awsJsonReader.endObject();
                // An empty object {} skips the loop and returns a result whose description was
                // never set.
                return updateContinuousBackupsResult;
            // Kind 3 gives a KMS UpdateCustomKeyStoreResult and kinds 4 to 7 Pinpoint
            // email-channel, endpoint, endpoints-batch and GCM-channel results, all built empty
            // without reading.
            case 3:
                JsonUnmarshallerContext context3 = (JsonUnmarshallerContext) object;
                return new UpdateCustomKeyStoreResult();
            case 4:
                JsonUnmarshallerContext context4 = (JsonUnmarshallerContext) object;
                return new UpdateEmailChannelResult();
            case 5:
                JsonUnmarshallerContext context5 = (JsonUnmarshallerContext) object;
                return new UpdateEndpointResult();
            case 6:
                JsonUnmarshallerContext context6 = (JsonUnmarshallerContext) object;
                return new UpdateEndpointsBatchResult();
            case 7:
                JsonUnmarshallerContext context7 = (JsonUnmarshallerContext) object;
                return new UpdateGcmChannelResult();
            // Kind 8 runs the same loop as kind 2, keeping only GlobalTableDescription and
            // skipping the rest.
            case 8:
                JsonUnmarshallerContext context8 = (JsonUnmarshallerContext) object;
                UpdateGlobalTableResult updateGlobalTableResult = new UpdateGlobalTableResult();
                AwsJsonReader awsJsonReader1 = context8.getReader();
                awsJsonReader1.beginObject();
                while (awsJsonReader1.hasNext()) {
                    String nextName1 = awsJsonReader1.nextName();
                    if (nextName1.equals("GlobalTableDescription")) {
                        if (GlobalTableDescriptionParser.instance == null) {
                            GlobalTableDescriptionParser.instance = new GlobalTableDescriptionParser();
                        }
                        GlobalTableDescriptionParser.instance.getClass();
                        updateGlobalTableResult.setGlobalTableDescription(GlobalTableDescriptionParser.parse(context8));
                    } else {
                        awsJsonReader1.skipValue();
                    }
                }
                awsJsonReader1.endObject();
                return updateGlobalTableResult;
            // Kind 9 fills an UpdateItemResult from up to three known fields;
            // {"Attributes":{...},"Foo":1} sets the attributes, skips Foo, and leaves consumed
            // capacity and item collection metrics unset.
            case 9:
                JsonUnmarshallerContext context9 = (JsonUnmarshallerContext) object;
                UpdateItemResult updateItemResult = new UpdateItemResult();
                AwsJsonReader awsJsonReader2 = context9.getReader();
                awsJsonReader2.beginObject();
                while (awsJsonReader2.hasNext()) {
                    String nextName2 = awsJsonReader2.nextName();
                    if (nextName2.equals("Attributes")) {
                        // A new MapUnmarshaller is built for each Attributes occurrence, wrapping
                        // the attribute-value parser so each map entry's value is parsed by it.
                        MapUnmarshaller mapUnmarshaller = new MapUnmarshaller(AttributeValueParser.getInstance());
                        updateItemResult.setAttributes(mapUnmarshaller.unmarshall(context9));
                    } else if (nextName2.equals("ConsumedCapacity")) {
                        // Unlike kinds 2, 8 and 14, these parsers come from getInstance rather
                        // than a static field checked here.
                        ConsumedCapacityParser.getInstance().getClass();
                        updateItemResult.setConsumedCapacity(ConsumedCapacityParser.parse(context9));
                    } else if (nextName2.equals("ItemCollectionMetrics")) {
                        ItemCollectionMetricsParser.getInstance().getClass();
                        updateItemResult.setItemCollectionMetrics(ItemCollectionMetricsParser.parse(context9));
                    } else {
                        awsJsonReader2.skipValue();
                    }
                }
                awsJsonReader2.endObject();
                return updateItemResult;
            // Kind 10 builds Cognito Sync's UpdateRecordsResult; Records is read as a JSON list
            // whose elements each go through the shared RecordParser.
            case 10:
                JsonUnmarshallerContext context10 = (JsonUnmarshallerContext) object;
                UpdateRecordsResult updateRecordsResult = new UpdateRecordsResult();
                AwsJsonReader awsJsonReader3 = context10.getReader();
                awsJsonReader3.beginObject();
                while (awsJsonReader3.hasNext()) {
                    String nextName3 = awsJsonReader3.nextName();
                    if (nextName3.equals("Records")) {
                        if (RecordParser.instance == null) {
                            RecordParser.instance = new RecordParser();
                        }
                        RecordParser recordParser = RecordParser.instance;
                        updateRecordsResult.setRecords(new ListUnmarshaller(recordParser).unmarshall(context10));
                    } else {
                        awsJsonReader3.skipValue();
                    }
                }
                awsJsonReader3.endObject();
                return updateRecordsResult;
            // Kinds 11, 12 and 15 return empty Pinpoint segment, SMS-channel and voice-channel
            // results without reading.
            case 11:
                JsonUnmarshallerContext context11 = (JsonUnmarshallerContext) object;
                return new UpdateSegmentResult();
            case 12:
                JsonUnmarshallerContext context12 = (JsonUnmarshallerContext) object;
                return new UpdateSmsChannelResult();
            // Kind 13 keeps only TableDescription, parsed by the parser from
            // TableDescriptionParser.getInstance.
            case 13:
                JsonUnmarshallerContext context13 = (JsonUnmarshallerContext) object;
                UpdateTableResult updateTableResult = new UpdateTableResult();
                AwsJsonReader awsJsonReader4 = context13.getReader();
                awsJsonReader4.beginObject();
                while (awsJsonReader4.hasNext()) {
                    String nextName4 = awsJsonReader4.nextName();
                    if (nextName4.equals("TableDescription")) {
                        TableDescriptionParser.getInstance().getClass();
                        updateTableResult.setTableDescription(TableDescriptionParser.parse(context13));
                    } else {
                        awsJsonReader4.skipValue();
                    }
                }
                awsJsonReader4.endObject();
                return updateTableResult;
            // Kind 14 keeps only TimeToLiveSpecification, with its parser created lazily as in
            // kind 2.
            case 14:
                JsonUnmarshallerContext context14 = (JsonUnmarshallerContext) object;
                UpdateTimeToLiveResult updateTimeToLiveResult = new UpdateTimeToLiveResult();
                AwsJsonReader awsJsonReader5 = context14.getReader();
                awsJsonReader5.beginObject();
                while (awsJsonReader5.hasNext()) {
                    String nextName5 = awsJsonReader5.nextName();
                    if (nextName5.equals("TimeToLiveSpecification")) {
                        if (TimeToLiveSpecificationParser.instance == null) {
                            TimeToLiveSpecificationParser.instance = new TimeToLiveSpecificationParser();
                        }
                        TimeToLiveSpecificationParser.instance.getClass();
                        updateTimeToLiveResult.setTimeToLiveSpecification(TimeToLiveSpecificationParser.parse(context14));
                    } else {
                        awsJsonReader5.skipValue();
                    }
                }
                awsJsonReader5.endObject();
                return updateTimeToLiveResult;
            case 15:
                JsonUnmarshallerContext context15 = (JsonUnmarshallerContext) object;
                return new UpdateVoiceChannelResult();
            // Every kind outside 0 to 15 reads a single WriteRequest, the only branch that checks
            // for a non-object value before reading.
            default:
                JsonUnmarshallerContext context16 = (JsonUnmarshallerContext) object;
                AwsJsonReader awsJsonReader6 = context16.getReader();
                WriteRequest writeRequest = null;
                // A value that is not a container, such as JSON null, is skipped and null is
                // returned, so callers must handle a null result.
                if (!awsJsonReader6.isContainer()) {
                    awsJsonReader6.skipValue();
                } else {
                    WriteRequest writeRequest1 = new WriteRequest();
                    awsJsonReader6.beginObject();
                    // PutRequest and DeleteRequest are each read when present;
                    // {"DeleteRequest":{...}} sets only the delete request and leaves the put
                    // request unset.
                    while (awsJsonReader6.hasNext()) {
                        String nextName6 = awsJsonReader6.nextName();
                        if (nextName6.equals("PutRequest")) {
                            if (PutRequestParser.instance == null) {
                                // Each parser is created once, on first use, and kept in its
                                // class's static instance field.
                                PutRequestParser.instance = new PutRequestParser(5);
                            }
                            PutRequestParser.instance.getClass();
                            writeRequest1.setPutRequest(PutRequestParser.parse(context16));
                        } else if (nextName6.equals("DeleteRequest")) {
                            if (DeleteRequestParser.instance == null) {
                                DeleteRequestParser.instance = new DeleteRequestParser(2);
                            }
                            DeleteRequestParser.instance.getClass();
                            writeRequest1.setDeleteRequest(DeleteRequestParser.parse(context16));
                        } else {
                            awsJsonReader6.skipValue();
                        }
                    }
                    awsJsonReader6.endObject();
                    writeRequest = writeRequest1;
                }
                return writeRequest;
        }
    }
}
