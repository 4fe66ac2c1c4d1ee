/*
 * One background fetch of messages from an Amazon SQS queue on behalf of a ReceiveQueueBuffer. run
 * builds a ReceiveMessageRequest from the buffer's configuration, stores the received messages or
 * the client error, then marks the batch open and hands it back through owner.reportBatchFinished.
 * The getters throw IllegalStateException until run has marked the batch open, so callers read a
 * batch only after it is reported.
 */
package unnamed;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.sqs.buffered.AmazonSQSBufferedAsyncClient;
import com.amazonaws.services.sqs.buffered.ReceiveQueueBuffer;
import com.amazonaws.services.sqs.model.ReceiveMessageRequest;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ReceiveBatch implements Runnable {
    /**
     * Written under the batch's lock in run and read under the same lock by the getters, so a
     * reader that sees it true also sees the stored messages or error.
     */
    public boolean open;
    /**
     * Point in System.nanoTime terms by which the received messages' visibility timeout is
     * expected to run out.
     */
    public long deadlineNanos;
    public List messages;
    public final ReceiveQueueBuffer queueBuffer;
    public AmazonClientException error;
    public final ReceiveQueueBuffer owner;

    public ReceiveBatch(ReceiveQueueBuffer queueBuffer, ReceiveQueueBuffer owner) {
        this.queueBuffer = queueBuffer;
        this.open = false;
        this.error = null;
        this.messages = Collections.emptyList();
        this.owner = owner;
    }



    public final synchronized Exception getError() {
        if (!this.open) {
            throw new IllegalStateException("batch is not open");
        }
        return error;
    }

    public final synchronized boolean hasNoMessages() {
        if (!this.open) {
            throw new IllegalStateException("batch is not open");
        }
        return this.messages.isEmpty();
    }

    @Override
    public final void run() {
        ReceiveQueueBuffer buffer = queueBuffer;
        try {
            // Default deadline from the buffer's own timeout; a positive configured timeout
            // replaces it below, so 30 seconds gives now plus 30,000,000,000 ns.
            this.deadlineNanos = System.nanoTime() + buffer.visibilityTimeoutNanos;
            ReceiveMessageRequest receiveMessageRequest = new ReceiveMessageRequest(buffer.qUrl).withMaxNumberOfMessages(buffer.config.getMaxBatchSize());
            RequestHeaders.addUserAgent(receiveMessageRequest, AmazonSQSBufferedAsyncClient.USER_AGENT);
            if (buffer.config.getVisibilityTimeoutSeconds() > 0) {
                receiveMessageRequest.setVisibilityTimeout(buffer.config.getVisibilityTimeoutSeconds());
                this.deadlineNanos = System.nanoTime() + TimeUnit.NANOSECONDS.convert((long) buffer.config.getVisibilityTimeoutSeconds(), TimeUnit.SECONDS);
            }
            if (buffer.config.isLongPoll()) {
                receiveMessageRequest.withWaitTimeSeconds(buffer.config.getLongPollWaitTimeoutSeconds());
            }
            // On AmazonClientException, messages stays the empty list and error is set, so
            // hasNoMessages reports true; the finally block opens and reports the batch on every
            // exit path, other runtime exceptions included.
            this.messages = buffer.sqsClient.receiveMessage(receiveMessageRequest).getMessages();
        } catch (AmazonClientException e) {
            this.error = e;
        } finally {
            synchronized (this) {
                this.open = true;
            }
            owner.reportBatchFinished(this);
        }
    }
}
