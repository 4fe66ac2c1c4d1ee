/*
 * Stand-in recorder for the game's native library (stubs/native): every native method of the
 * stand-in library reports its call here with its arguments, so a run or a test sees what reached
 * the engine. A test playing the engine may set the answer of a native method that returns a
 * value; otherwise the library gives the plain answer (false, 0, null).
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NativeCalls {
    public static final class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args;
        }

        @Override
        public String toString() {
            return name + Arrays.deepToString(args);
        }
    }

    private static final List<Call> CALLS = new ArrayList<>();
    private static final Map<String, Object> ANSWERS = new HashMap<>();

    private NativeCalls() {
    }

    /** Called by the native stand-in; name is "Class.method". */
    public static synchronized Object record(String name, Object[] args) {
        Call call = new Call(name, args);
        CALLS.add(call);
        Log.i("engine", call.toString());
        System.out.println("engine: " + call);
        NativeCalls.class.notifyAll();
        return ANSWERS.get(name);
    }

    public static synchronized void answer(String name, Object value) {
        ANSWERS.put(name, value);
    }

    public static synchronized List<Call> calls() {
        return new ArrayList<>(CALLS);
    }

    public static synchronized List<Call> calls(String name) {
        List<Call> found = new ArrayList<>();
        for (Call call : CALLS) {
            if (call.name.equals(name)) {
                found.add(call);
            }
        }
        return found;
    }

    /** Waits up to timeoutMs for a call of that name; returns the latest such call, or null. */
    public static synchronized Call await(String name, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            List<Call> found = calls(name);
            if (!found.isEmpty()) {
                return found.get(found.size() - 1);
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            NativeCalls.class.wait(left);
        }
    }

    public static synchronized void clear() {
        CALLS.clear();
        ANSWERS.clear();
    }
}
