/* Stand-in for Firebase Instance ID's FirebaseInstanceId: h (shrunk) holds the new-token listeners. */
package com.google.firebase.iid;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseInstanceId {
    public final List<Object> h = new CopyOnWriteArrayList<>();
}
