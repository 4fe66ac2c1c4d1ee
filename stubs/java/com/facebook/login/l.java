/*
 * Stand-in for the Facebook SDK's client of the Facebook app's platform service (shrunk name
 * com.facebook.login.l): the connection that unnamed.MessageHandler's default kind hands the
 * service's reply to. a is the context it is bound from, g the id of the reply message. No
 * Facebook app is here to bind to, and no listener waits for the reply.
 */
package com.facebook.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

public class l implements ServiceConnection {
    public Context a;
    public int g;

    public void a(Bundle reply) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
