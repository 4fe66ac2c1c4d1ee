/*
 * Wraps one monotonic reading and measures or orders time from it with saturating arithmetic,
 * treating the two extreme long values as infinite.
 */
package unnamed;

public final class ValueTimeMark implements ElapsedTimeMark, Comparable {
   public final long reading;

   public ValueTimeMark(long reading) {
      this.reading = reading;
   }

   public static long elapsedSince(long duration) {
      long now = MonotonicTimeSource.read();
      // An infinite reading yields an infinite elapsed time.
      return (duration - 1L | 1L) == Long.MAX_VALUE ? TimeSpan.negate(DurationMath.infinityOf(duration)) : DurationMath.saturatingDiff(now, duration);
   }

   @Override
   public final int compareTo(Object other) {
      ValueTimeMark mark = (ValueTimeMark) other;
      long otherReading = mark.reading;
      int state = MonotonicTimeSource.state;
      long thisReading = this.reading;
      long difference;
      // An infinite other reading compares equal only to the same reading; otherwise the result is
      // the negated infinity of the other's sign.
      if ((otherReading - 1L | 1L) == Long.MAX_VALUE) {
         if (thisReading == otherReading) {
            int zero = TimeSpan.ZERO;
            difference = 0L;
         } else {
            difference = TimeSpan.negate(DurationMath.infinityOf(otherReading));
         }
      } else {
         // Finite readings compare by their saturating difference; for example, 10 against 4 gives
         // 6 and a positive result.
         difference = (thisReading - 1L | 1L) == Long.MAX_VALUE ? DurationMath.infinityOf(thisReading) : DurationMath.saturatingDiff(thisReading, otherReading);
      }
      return TimeSpan.compare(difference, 0L);
   }

   @Override
   public final boolean equals(Object obj) {
      return obj instanceof ValueTimeMark && this.reading == ((ValueTimeMark)obj).reading;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.reading);
   }

   @Override
   public final long elapsedNow() {
      return elapsedSince(this.reading);
   }

   @Override
   public final String toString() {
      return "ValueTimeMark(reading=" + this.reading + ")";
   }
}
