/* Stand-in for the Facebook SDK's FacebookCallback under its public name. */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
