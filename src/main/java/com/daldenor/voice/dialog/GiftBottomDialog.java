package com.daldenor.voice.dialog;

import android.app.Dialog;
import android.content.Context;

import com.daldenor.voice.json.JsonRequestDoPrivateSendGif;

/**
 * The bottom gift sheet of a private scene (a video, a profile). The present screens send gifts
 * through GiftNormalWhiteView; what remains in use of this sheet is its listener, told when a gift
 * was sent.
 */
public class GiftBottomDialog extends Dialog {

    public GiftBottomDialog(Context context) {
        super(context);
    }

    /** Told when a gift was sent, with the server's answer. */
    public interface DoSendGiftListen {
        void onSuccess(JsonRequestDoPrivateSendGif mJsonData);
    }
}
