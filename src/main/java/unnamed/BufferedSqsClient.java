/*
 * Wraps an AmazonSQSAsync client with the SDK's send and receive queue buffers. Sends and deletes
 * always go through the send buffer. Receives use the prefetching receive buffer only when the
 * request is plain and the config allows prefetching; otherwise they go straight to the async
 * client. Every instance shares one static cached thread pool, and each buffered future returned
 * gets a reference back to this client. getResult blocks on a future and reports any failure as an
 * AmazonClientException.
 */
package unnamed;

import com.amazonaws.AmazonClientException;
import com.amazonaws.handlers.AsyncHandler;
import com.amazonaws.services.sqs.AmazonSQSAsync;
import com.amazonaws.services.sqs.buffered.QueueBufferConfig;
import com.amazonaws.services.sqs.buffered.ReceiveQueueBuffer;
import com.amazonaws.services.sqs.buffered.SendQueueBuffer;
import com.amazonaws.services.sqs.model.DeleteMessageRequest;
import com.amazonaws.services.sqs.model.ReceiveMessageRequest;
import com.amazonaws.services.sqs.model.SendMessageRequest;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BufferedSqsClient {
  /**
   * One pool is shared by every client and both of its buffers; a cached pool creates threads on
   * demand and reuses idle ones.
   */
  public static final ExecutorService executor;
  public final QueueBufferConfig config;
  public final ReceiveQueueBuffer receiveBuffer;
  public final SendQueueBuffer sendBuffer;
  public final AmazonSQSAsync sqsAsync;
  
  static {
    executor = Executors.newCachedThreadPool(new NamedThreadFactory());
  }
  
  /**
   * The string s is handed unchanged to both buffers, so sends and receives of one client work on
   * the same target.
   */
  public BufferedSqsClient(final QueueBufferConfig config, final String s, final AmazonSQSAsync sqsAsync) {
    this.sqsAsync = sqsAsync;
    this.config = config;
    final ExecutorService executor = BufferedSqsClient.executor;
    this.sendBuffer = new SendQueueBuffer(sqsAsync, executor, config, s);
    this.receiveBuffer = new ReceiveQueueBuffer(sqsAsync, executor, config, s);
  }
  
  /**
   * Blocks until the future completes and returns its value, so calling it on the request thread
   * makes an async call synchronous.
   */
  public static Object getResult(final Future<?> future) {
    try {
      return future.get();
    }
    catch (InterruptedException cause) {
      // Re-sets the interrupt flag, which future.get() cleared, so callers further up can still
      // see the interruption.
      Thread.currentThread().interrupt();
      final AmazonClientException cause2 = new AmazonClientException("Thread interrupted while waiting for execution result");
      cause2.initCause(cause);
      throw cause2;
    }
    catch (ExecutionException ex) {
      final Throwable cause3 = ex.getCause();
      // An AmazonClientException raised inside the task is rethrown as is, so callers see the
      // original type and message; any other cause is wrapped, keeping the ExecutionException as
      // its cause.
      if (cause3 instanceof AmazonClientException) {
        throw (AmazonClientException)cause3;
      }
      final AmazonClientException cause4 = new AmazonClientException("Caught an exception while waiting for request to complete...");
      cause4.initCause(ex);
      throw cause4;
    }
  }
  
  public final BufferedRequestFuture deleteMessage(final DeleteMessageRequest deleteMessageRequest, final AsyncHandler asyncHandler) {
    AsyncRequestHolder callback;
    // With no handler no holder is built and the buffer gets null, so completion is seen only
    // through the returned future.
    if (asyncHandler != null) {
      callback = new AsyncRequestHolder(asyncHandler, deleteMessageRequest);
    }
    else {
      callback = null;
    }
    final BufferedRequestFuture future = this.sendBuffer.deleteMessage(deleteMessageRequest, callback);
    future.client = this;
    return future;
  }
  
  public final Future receiveMessage(final ReceiveMessageRequest receiveMessageRequest, final AsyncHandler asyncHandler) {
    // b is true when no queue attributes are requested and b2 when no message attributes are
    // requested.
    final boolean b = receiveMessageRequest.getAttributeNames() == null || receiveMessageRequest.getAttributeNames().isEmpty();
    final boolean b2 = receiveMessageRequest.getMessageAttributeNames() == null || receiveMessageRequest.getMessageAttributeNames().isEmpty();
    final QueueBufferConfig config = this.config;
    // Prefetching needs both limits above zero; for example, a max of 0 in-flight receive batches
    // makes every receive bypass the buffer.
    final boolean b3 = config.getMaxInflightReceiveBatches() > 0 && config.getMaxDoneReceiveBatches() > 0;
    // Only plain requests can be served from the prefetching receive buffer
    if (b2 && b && b3 && receiveMessageRequest.getVisibilityTimeout() == null) {
      AsyncRequestHolder callback;
      if (asyncHandler != null) {
        callback = new AsyncRequestHolder(asyncHandler, receiveMessageRequest);
      }
      else {
        callback = null;
      }
      final BufferedRequestFuture future = this.receiveBuffer.receiveMessageAsync(receiveMessageRequest, callback);
      future.client = this;
      return future;
    }
    // Requests with attributes or a visibility timeout, or any request when prefetching is off, go
    // direct; the future then comes from the async client and carries no client reference.
    return this.sqsAsync.receiveMessageAsync(receiveMessageRequest);
  }
  
  public final BufferedRequestFuture sendMessage(final SendMessageRequest sendMessageRequest, final AsyncHandler asyncHandler) {
    AsyncRequestHolder callback;
    if (asyncHandler != null) {
      callback = new AsyncRequestHolder(asyncHandler, sendMessageRequest);
    }
    else {
      callback = null;
    }
    final BufferedRequestFuture future = this.sendBuffer.sendMessage(sendMessageRequest, callback);
    future.client = this;
    return future;
  }
}
