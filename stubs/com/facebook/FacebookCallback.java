// Stand-in for the Facebook SDK's FacebookCallback (facebook-core): the outcome of a login or share request.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
