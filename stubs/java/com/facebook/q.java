/* Stand-in for the Facebook SDK's FacebookCallback under its shrunk name com.facebook.q. */
package com.facebook;

public interface q<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(s error);
}
