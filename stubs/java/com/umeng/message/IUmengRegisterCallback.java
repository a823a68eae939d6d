// Stand-in for Umeng push (com.umeng.message.IUmengRegisterCallback): told the outcome of the
// device's push registration.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
