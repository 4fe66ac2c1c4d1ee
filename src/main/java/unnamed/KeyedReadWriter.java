/*
 * Contract for reading and writing a value by long key through a shared context.
 */
package unnamed;

public interface KeyedReadWriter {
    Object read(long key, ReadWriteContext kvIterator);

    Object write(long key, ReadWriteContext kvConsumer);
}
