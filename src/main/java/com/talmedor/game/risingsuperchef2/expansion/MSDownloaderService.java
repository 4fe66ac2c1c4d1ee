/*
 * Gives the base class f_2 the alarm receiver's class name, a fixed salt array and a public key.
 * The key is the publish_key string resource run through a_2.a.
 */
package com.talmedor.game.risingsuperchef2.expansion;

import c.d.a.e.a.a.a.f_2;
import c.d.a.e.b.a.a_2;
import c.d.a.e.b.a.b_2;

import com.talmedor.game.risingsuperchef2.R;

public class MSDownloaderService extends f_2
{
    // Placeholder salt
    private static final byte[] SALT = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Override
    public String getAlarmReceiverClassName()
    {
        return MSAlarmReceiver.class.getName();
    }

    @Override
    public String getPublicKey()
    {
        String key = this.getString(R.string.publish_key);
        try {
            // The decoded bytes become a String in the platform default charset. If a_2.a throws
            // b_2, key keeps the undecoded resource text, so the method still returns a value.
            key = new String(a_2.a(key));
        }
        catch (b_2 e)
        {
            e.printStackTrace();
        }
        return key;
    }

    @Override
    public byte[] getSALT() { return SALT; }
}
