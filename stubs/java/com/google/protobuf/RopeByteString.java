/*
 * Stand-in for the shrunk protobuf-lite rope (see ByteString): the concatenation of two byte
 * strings. f holds the minimum length of a balanced rope of each depth (Fibonacci numbers), a is
 * the total size, b and c are the left and right parts.
 */
package com.google.protobuf;

public final class RopeByteString extends ByteString {
    public static final int[] f;

    static {
        java.util.List<Integer> lengths = new java.util.ArrayList<>();
        int first = 1;
        int second = 1;
        while (second > 0) {
            lengths.add(second);
            int next = first + second;
            first = second;
            second = next;
        }
        lengths.add(Integer.MAX_VALUE);
        f = new int[lengths.size()];
        for (int i = 0; i < f.length; i++) {
            f[i] = lengths.get(i);
        }
    }

    public final int a;
    public final ByteString b;
    public final ByteString c;
    private final int depth;

    public RopeByteString(ByteString left, ByteString right) {
        b = left;
        c = right;
        a = left.size() + right.size();
        depth = Math.max(depthOf(left), depthOf(right)) + 1;
    }

    private static int depthOf(ByteString string) {
        return string instanceof RopeByteString ? ((RopeByteString) string).depth : 0;
    }

    public static int b(int depth) {
        return depth >= f.length ? Integer.MAX_VALUE : f[depth];
    }

    @Override
    public int size() {
        return a;
    }

    @Override
    public boolean isBalanced() {
        return a >= b(depth);
    }
}
