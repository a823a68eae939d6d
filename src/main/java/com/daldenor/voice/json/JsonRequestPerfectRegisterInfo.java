package com.daldenor.voice.json;

import com.http.okhttp.base.UserModel;
import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of completing the register info: the updated user, of which nickname and
 * avatar are copied back.
 */
public class JsonRequestPerfectRegisterInfo extends JsonRequestBase {

    private UserModel data;

    public UserModel getData() {
        return data;
    }

    public void setData(UserModel data) {
        this.data = data;
    }
}
