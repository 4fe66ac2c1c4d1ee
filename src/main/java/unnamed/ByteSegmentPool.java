/*
 * Pools byte segments in a fixed set of buckets, choosing each thread's bucket by masking its
 * thread id with the power-of-two bucket count. Each bucket is an AtomicReference to the head of a
 * singly linked list, and the head's limit holds the total bytes pooled in that list. recycle and
 * take both claim a bucket by swapping in the sharedSegment marker. If they find the marker
 * already there, they give up: recycle drops the segment and take allocates a fresh one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ByteSegmentPool {
   public static final ByteSegment sharedSegment;
   public static final int hashBucketCount;
   public static final AtomicReference[] hashBuckets;

   static {
      // Marker placed in a bucket while a thread is working on it
      ByteSegment segment = new ByteSegment(new byte[0], 0, 0, false, false);
      sharedSegment = segment;
      int processorCount = Runtime.getRuntime().availableProcessors();
      // Gives the largest power of two not above 2n-1, so the mask in recycle and take works; e.g.
      // 4 processors gives 7, then 4.
      int hashBucketCount_ = Integer.highestOneBit(processorCount * 2 - 1);
      hashBucketCount = hashBucketCount_;
      AtomicReference[] hashBuckets_ = new AtomicReference[hashBucketCount_];
      int i = 0;

      for(int count = hashBucketCount_; i < count; ++i) {
         hashBuckets_[i] = new AtomicReference();
      }

      hashBuckets = hashBuckets_;
   }

   public static final void recycle(ByteSegment segment) {
      boolean isLinked;
      // Only segments with neither next nor prev set may be pooled.
      if(segment.next == null && segment.prev == null) {
         isLinked = false;
      } else {
         isLinked = true;
      }

      if(isLinked) {
         Preconditions.require("Failed requirement.");
         return;
      }

      if(!segment.shared) {
         long threadId = Thread.currentThread().getId();
         long one = (long)1;
         // For example, thread id 13 with 4 buckets picks bucket 13 & 3 = 1.
         int bucketPos = (int)(threadId & hashBucketCount - one);
         AtomicReference bucket = hashBuckets[bucketPos];
         ByteSegment marker = sharedSegment;
         ByteSegment oldFirst = (ByteSegment)bucket.getAndSet(marker);
         // Finding the marker means another thread owns the bucket, so the segment is not pooled
         // and the bucket is left to that owner.
         if(oldFirst != marker) {
            int byteCount;
            if(oldFirst != null) {
               byteCount = oldFirst.limit;
            } else {
               byteCount = 0;
            }

            // Bucket already holds the maximum amount; drop this segment
            if(byteCount >= 65536) {
               bucket.set(oldFirst);
            } else {
               segment.next = oldFirst;
               segment.pos = 0;
               // The new head carries the running total: an empty bucket gives 8192, and the cap
               // at 65536 allows at most 8 segments.
               segment.limit = byteCount + 8192;
               bucket.set(segment);
            }
         }
      }
   }

   public static final ByteSegment take() {
      long threadId = Thread.currentThread().getId();
      long one = (long)1;
      int bucketPos = (int)(threadId & hashBucketCount - one);
      AtomicReference bucket = hashBuckets[bucketPos];
      ByteSegment marker = sharedSegment;
      ByteSegment first = (ByteSegment)bucket.getAndSet(marker);
      ByteSegment result;
      // Contended bucket: its owner will restore it, so a new segment is allocated instead.
      if(first == marker) {
         result = new ByteSegment();
      } else if(first == null) {
         // Puts null back in place of the marker so the bucket is released.
         bucket.set(null);
         result = new ByteSegment();
      } else {
         // The next node becomes head and already holds its own running total from when it was
         // pushed.
         bucket.set(first.next);
         result = first;
         first.next = null;
         first.limit = 0;
      }

      return result;
   }
}
