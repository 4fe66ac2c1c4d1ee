/*
 * Collects Amazon SQS send requests into one batch and sends them in a single SendMessageBatch
 * call when processed, completing each request's future from the matching result entry. Limits
 * from the buffer's config cap how many requests and how many body bytes a batch holds, with the
 * byte total kept in batchBytes.
 */
package unnamed;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonWebServiceRequest;
import com.amazonaws.services.sqs.buffered.AmazonSQSBufferedAsyncClient;
import com.amazonaws.services.sqs.buffered.SendQueueBuffer;
import com.amazonaws.services.sqs.model.BatchResultErrorEntry;
import com.amazonaws.services.sqs.model.SendMessageBatchRequest;
import com.amazonaws.services.sqs.model.SendMessageBatchRequestEntry;
import com.amazonaws.services.sqs.model.SendMessageBatchResult;
import com.amazonaws.services.sqs.model.SendMessageBatchResultEntry;
import com.amazonaws.services.sqs.model.SendMessageRequest;
import com.amazonaws.services.sqs.model.SendMessageResult;

import java.util.ArrayList;
import java.util.Iterator;

public final class SendBatchBuffer extends BatchTask {
    /**
     * Running total of message body byte lengths added so far; attributes and delays are not
     * counted.
     */
    public int batchBytes = 0;
    @Override
    public final void process() {
        // An empty batch sends nothing and completes no futures.
        if (!this.requests.isEmpty()) {
            SendMessageBatchRequest batchRequest = new SendMessageBatchRequest();
            batchRequest = batchRequest.withQueueUrl(this.buffer.qUrl);
            RequestHeaders.appendUserAgent(batchRequest, AmazonSQSBufferedAsyncClient.USER_AGENT);
            ArrayList<SendMessageBatchRequestEntry> entries = new ArrayList<>(this.requests.size());

            for(int i = 0; i < this.requests.size(); ++i) {
                // Each entry's id is its list index as a string, so results map back by position:
                // the third request gets id 2 and its outcome completes futures.get(2).
                entries.add((new SendMessageBatchRequestEntry()).withId(Integer.toString(i)).withMessageBody(((SendMessageRequest)this.requests.get(i)).getMessageBody()).withDelaySeconds(((SendMessageRequest)this.requests.get(i)).getDelaySeconds()).withMessageAttributes(((SendMessageRequest)this.requests.get(i)).getMessageAttributes()));
            }

            batchRequest.setEntries(entries);
            // If this call throws, the exception leaves process and no future is completed here.
            SendMessageBatchResult sendMessageBatchResult = this.buffer.sqsClient.sendMessageBatch(batchRequest);
            Iterator iterator = sendMessageBatchResult.getSuccessful().iterator();

            while(iterator.hasNext()) {
                SendMessageBatchResultEntry successful = (SendMessageBatchResultEntry)iterator.next();
                BufferedRequestFuture future = (BufferedRequestFuture)this.futures.get(Integer.parseInt(successful.getId()));
                SendMessageResult sendMessageResult = new SendMessageResult();
                sendMessageResult.setMD5OfMessageBody(successful.getMD5OfMessageBody());
                sendMessageResult.setMessageId(successful.getMessageId());
                sendMessageResult.setMD5OfMessageAttributes(successful.getMD5OfMessageAttributes());
                // The batch entry is copied into the single-send result type, so each waiting
                // caller gets a SendMessageResult.
                future.setSuccess(sendMessageResult);
            }

            iterator = sendMessageBatchResult.getFailed().iterator();

            while(true) {
                while(iterator.hasNext()) {
                    BatchResultErrorEntry failed = (BatchResultErrorEntry)iterator.next();
                    int index = Integer.parseInt(failed.getId());
                    // A sender-fault entry fails its future at once, with an exception built from
                    // the error entry. If the single resend in the other branch throws
                    // AmazonClientException, only that one future fails.
                    if (failed.isSenderFault()) {
                        ((BufferedRequestFuture)this.futures.get(index)).setFailure(RequestHeaders.toException(failed));
                    } else {
                        // Entries that failed on the service side are retried one by one.
                        try {
                            ((BufferedRequestFuture)this.futures.get(index)).setSuccess(this.buffer.sqsClient.sendMessage((SendMessageRequest)this.requests.get(index)));
                        } catch (AmazonClientException e) {
                            ((BufferedRequestFuture)this.futures.get(index)).setFailure(e);
                        }
                    }
                }

                return;
            }
        }
    }

    public final SendQueueBuffer buffer;
    @Override
    public final synchronized boolean isFull() {
        // Full once either limit is reached; for example, with a maximum batch size of 10, the
        // tenth added request makes the batch full.
        return this.buffer.config.getMaxBatchSize() <= this.requests.size() || this.buffer.config.getMaxBatchSizeBytes() <= this.batchBytes;
    }

    @Override
    public final boolean canAdd(AmazonWebServiceRequest request) {
        SendMessageRequest sendRequest = (SendMessageRequest)request;
        synchronized(this) {
            // The comparisons are strict, so the new body must keep the byte total below the
            // limit: with a 1000-byte limit and 900 bytes held, a 100-byte body is refused.
            return this.buffer.config.getMaxBatchSize() > this.requests.size() && this.buffer.config.getMaxBatchSizeBytes() > this.batchBytes + sendRequest.getMessageBody().getBytes().length;
        }
    }

    @Override
    public final void onAdded(AmazonWebServiceRequest request) {
        SendMessageRequest sendRequest = (SendMessageRequest)request;
        // getBytes() uses the platform default charset, the same measure canAdd applied to this
        // body.
        this.batchBytes += sendRequest.getMessageBody().getBytes().length;
    }


    public SendBatchBuffer(SendQueueBuffer buffer) {
        super(buffer);
        this.buffer = buffer;
        this.batchBytes = 0;
    }
}
