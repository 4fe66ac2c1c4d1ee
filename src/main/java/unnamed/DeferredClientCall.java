/*
 * Packages one DynamoDB or SNS client call so it can be run later as a Callable. The constructor
 * stores the client, the request and an opcode. call() switches on that opcode, casts the client
 * and request to the types that case needs and invokes the matching client method. Opcodes 0 to 3
 * use the DynamoDB client and every higher one the SNS client. Cases whose call result is dropped
 * yield null, and the rest yield the client's result object.
 */
package unnamed;

import com.amazonaws.AmazonWebServiceClient;
import com.amazonaws.AmazonWebServiceRequest;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBAsyncClient;
import com.amazonaws.services.dynamodbv2.model.CreateGlobalTableRequest;
import com.amazonaws.services.dynamodbv2.model.CreateTableRequest;
import com.amazonaws.services.dynamodbv2.model.UpdateTableRequest;
import com.amazonaws.services.dynamodbv2.model.UpdateTimeToLiveRequest;
import com.amazonaws.services.sns.AmazonSNSAsyncClient;
import com.amazonaws.services.sns.model.AddPermissionRequest;
import com.amazonaws.services.sns.model.CheckIfPhoneNumberIsOptedOutRequest;
import com.amazonaws.services.sns.model.CreateTopicRequest;
import com.amazonaws.services.sns.model.DeleteEndpointRequest;
import com.amazonaws.services.sns.model.DeletePlatformApplicationRequest;
import com.amazonaws.services.sns.model.DeleteTopicRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.GetPlatformApplicationAttributesRequest;
import com.amazonaws.services.sns.model.GetSMSAttributesRequest;
import com.amazonaws.services.sns.model.GetSubscriptionAttributesRequest;
import com.amazonaws.services.sns.model.GetTopicAttributesRequest;
import com.amazonaws.services.sns.model.ListEndpointsByPlatformApplicationRequest;
import com.amazonaws.services.sns.model.ListPhoneNumbersOptedOutRequest;
import com.amazonaws.services.sns.model.ListPlatformApplicationsRequest;
import com.amazonaws.services.sns.model.ListSubscriptionsByTopicRequest;
import com.amazonaws.services.sns.model.ListSubscriptionsRequest;
import com.amazonaws.services.sns.model.ListTopicsRequest;
import com.amazonaws.services.sns.model.OptInPhoneNumberRequest;
import com.amazonaws.services.sns.model.PublishRequest;
import com.amazonaws.services.sns.model.RemovePermissionRequest;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.SetPlatformApplicationAttributesRequest;
import com.amazonaws.services.sns.model.SetSMSAttributesRequest;
import com.amazonaws.services.sns.model.SetSubscriptionAttributesRequest;
import com.amazonaws.services.sns.model.SetTopicAttributesRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;

import java.util.concurrent.Callable;

public final class DeferredClientCall implements Callable {
	/**
	 * Selects the client method in call(). It must agree with the concrete types of client and
	 * request, or the casts throw ClassCastException when call() runs.
	 */
	public final int opcode;
	/**
	 * Typed only as the base client here; call() casts it to the DynamoDB or SNS async client
	 * according to the opcode.
	 */
	public final AmazonWebServiceClient client;
	public final AmazonWebServiceRequest request;

	/**
	 * The opcode comes last in the argument list, unlike the field order.
	 */
	public DeferredClientCall(AmazonWebServiceClient client, AmazonWebServiceRequest request, int i) {

		this.opcode = i;
		this.client = client;
		this.request = request;
	}

	@Override
	public final Object call() {
		Object result;
		switch(this.opcode) {
		// Opcodes 0 to 3 are table operations and need an AmazonDynamoDBAsyncClient with the
		// request class named in each cast.
		case 0:
			result = ((AmazonDynamoDBAsyncClient)this.client).updateTable((UpdateTableRequest)this.request);
			break;
		case 1:
			result = ((AmazonDynamoDBAsyncClient)this.client).updateTimeToLive((UpdateTimeToLiveRequest)this.request);
			break;
		case 2:
			result = ((AmazonDynamoDBAsyncClient)this.client).createGlobalTable((CreateGlobalTableRequest)this.request);
			break;
		case 3:
			result = ((AmazonDynamoDBAsyncClient)this.client).createTable((CreateTableRequest)this.request);
			break;
		// From opcode 4 onward every case casts the client to AmazonSNSAsyncClient. For example,
		// opcode 4 with a CreateTopicRequest returns createTopic's result.
		case 4:
			result = ((AmazonSNSAsyncClient)this.client).createTopic((CreateTopicRequest)this.request);
			break;
		// This case and cases 6, 7, 9, 23, 24, 25, 27 and 28 ignore what the client call returns
		// and make call() yield null.
		case 5:
			((AmazonSNSAsyncClient)this.client).deleteEndpoint((DeleteEndpointRequest)this.request);
			return null;
		case 6:
			((AmazonSNSAsyncClient)this.client).deletePlatformApplication((DeletePlatformApplicationRequest)this.request);
			return null;
		case 7:
			((AmazonSNSAsyncClient)this.client).deleteTopic((DeleteTopicRequest)this.request);
			return null;
		case 8:
			result = ((AmazonSNSAsyncClient)this.client).getEndpointAttributes((GetEndpointAttributesRequest)this.request);
			break;
		case 9:
			((AmazonSNSAsyncClient)this.client).addPermission((AddPermissionRequest)this.request);
			return null;
		case 10:
			result = ((AmazonSNSAsyncClient)this.client).getPlatformApplicationAttributes((GetPlatformApplicationAttributesRequest)this.request);
			break;
		case 11:
			result = ((AmazonSNSAsyncClient)this.client).getSMSAttributes((GetSMSAttributesRequest)this.request);
			break;
		case 12:
			result = ((AmazonSNSAsyncClient)this.client).getSubscriptionAttributes((GetSubscriptionAttributesRequest)this.request);
			break;
		case 13:
			result = ((AmazonSNSAsyncClient)this.client).getTopicAttributes((GetTopicAttributesRequest)this.request);
			break;
		case 14:
			result = ((AmazonSNSAsyncClient)this.client).listEndpointsByPlatformApplication((ListEndpointsByPlatformApplicationRequest)this.request);
			break;
		case 15:
			result = ((AmazonSNSAsyncClient)this.client).listPhoneNumbersOptedOut((ListPhoneNumbersOptedOutRequest)this.request);
			break;
		case 16:
			result = ((AmazonSNSAsyncClient)this.client).listPlatformApplications((ListPlatformApplicationsRequest)this.request);
			break;
		case 17:
			result = ((AmazonSNSAsyncClient)this.client).listSubscriptions((ListSubscriptionsRequest)this.request);
			break;
		case 18:
			result = ((AmazonSNSAsyncClient)this.client).listSubscriptionsByTopic((ListSubscriptionsByTopicRequest)this.request);
			break;
		case 19:
			result = ((AmazonSNSAsyncClient)this.client).listTopics((ListTopicsRequest)this.request);
			break;
		case 20:
			result = ((AmazonSNSAsyncClient)this.client).checkIfPhoneNumberIsOptedOut((CheckIfPhoneNumberIsOptedOutRequest)this.request);
			break;
		case 21:
			result = ((AmazonSNSAsyncClient)this.client).optInPhoneNumber((OptInPhoneNumberRequest)this.request);
			break;
		case 22:
			// Opcode 22 with a PublishRequest returns the publish result object to the caller of
			// call().
			result = ((AmazonSNSAsyncClient)this.client).publish((PublishRequest)this.request);
			break;
		case 23:
			((AmazonSNSAsyncClient)this.client).removePermission((RemovePermissionRequest)this.request);
			return null;
		case 24:
			((AmazonSNSAsyncClient)this.client).setEndpointAttributes((SetEndpointAttributesRequest)this.request);
			return null;
		case 25:
			((AmazonSNSAsyncClient)this.client).setPlatformApplicationAttributes((SetPlatformApplicationAttributesRequest)this.request);
			return null;
		case 26:
			// Unlike the other attribute setters, opcode 26 returns the call's result instead of
			// null.
			result = ((AmazonSNSAsyncClient)this.client).setSMSAttributes((SetSMSAttributesRequest)this.request);
			break;
		case 27:
			((AmazonSNSAsyncClient)this.client).setSubscriptionAttributes((SetSubscriptionAttributesRequest)this.request);
			return null;
		case 28:
			((AmazonSNSAsyncClient)this.client).setTopicAttributes((SetTopicAttributesRequest)this.request);
			return null;
		// Any opcode not listed above falls here, including 29, negatives and larger values. It
		// subscribes, so a request of another type fails the SubscribeRequest cast.
		default:
			result = ((AmazonSNSAsyncClient)this.client).subscribe((SubscribeRequest)this.request);
		}

		return result;
	}
}
