/*
 * Configures the chat input bar. The four-argument overload turns off audio, file and video-record
 * input, installs a custom more-input panel, and adds gift, dice and rock action buttons. The
 * three-argument overload only sets the input toggles and the panel, with no extra buttons. The
 * dice and rock buttons each build a one-off custom JSON game message with a random image index
 * and send it through the chat layout.
 */
package com.daldenor.voice.chat.helper;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.CustomInputMoreFragment;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;

import java.util.Random;

public class ChatLayoutHelper {

    private static final String TAG = ChatLayoutHelper.class.getSimpleName();
    /**
     * A single static generator is shared by dice and rock rolls for every chat layout.
     */
    private static Random random = new Random();

    /**
     * Each addAction call appends a button, so the bar shows them in order: gift, dice, rock. The
     * gift button's click handler does nothing.
     */
    public static void customizeChatLayout(Context context, FragmentManager fragmentManager, ChatLayout layout) {
        layout.getMessageLayout();
        InputLayout inputLayout = layout.getInputLayout();

        inputLayout.disableAudioInput(true);
        CustomInputMoreFragment customInputMoreFragment = new CustomInputMoreFragment().setChatLayout(layout);
        inputLayout.replaceMoreInput(customInputMoreFragment);
        inputLayout.disableCaptureAction(false);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(false);
        inputLayout.disableVideoRecordAction(true);
        InputMoreActionUnit action = new InputMoreActionUnit();
        action.setIconResId(R.mipmap.private_send_gift);
        action.setTitleId(R.string.test_custom_gift);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        inputLayout.addAction(action);

        action = new InputMoreActionUnit();
        action.setIconResId(R.mipmap.private_send_dice);
        action.setTitleId(R.string.test_custom_dice);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDice(layout);
            }
        });
        inputLayout.addAction(action);

        action = new InputMoreActionUnit();
        action.setIconResId(R.mipmap.private_send_hand);
        action.setTitleId(R.string.test_custom_rock);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRock(layout);
            }
        });
        inputLayout.addAction(action);
    }

    /**
     * Leaves audio and emoji input on and sets more-input off. It still installs the custom
     * more-input panel and the same capture, file, photo and video toggles as the other overload.
     */
    public static void customizeChatLayout(Context context, ChatLayout layout) {
        layout.getMessageLayout();
        InputLayout inputLayout = layout.getInputLayout();

        inputLayout.disableAudioInput(false);
        inputLayout.disableEmojiInput(false);
        inputLayout.disableMoreInput(true);
        CustomInputMoreFragment customInputMoreFragment = new CustomInputMoreFragment().setChatLayout(layout);
        inputLayout.replaceMoreInput(customInputMoreFragment);
        inputLayout.disableCaptureAction(false);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(false);
        inputLayout.disableVideoRecordAction(true);
    }

    //发骰子
    private static void sendDice(ChatLayout layout) {
        // nextInt(6) returns 0 to 5, so rand falls in 1 to 6. For example, a draw of 3 gives
        // "imageIndex":4 with isDice true and isRockPaperScissors false.
        int rand = random.nextInt(6) + 1;
        String json = "{\"imageIndex\":" + rand + ",\"isRockPaperScissors\":false,\"isDice\":true,\"isFinished\":true}";
        MessageInfo info = MessageInfoUtil.buildCustomMessage(json);
        // The message is marked to animate, and its extra text is the shared game-message string
        // taken from the application resources.
        info.setShowAnimation(true);
        info.setExtra(CuckooApplication.getInstances().getResources().getString(R.string.im_message_game));
        layout.sendGameMessage(info, false);
    }

    private static void sendRock(ChatLayout layout) {
        // nextInt(3) gives 0 to 2, so the index is 1 to 3, one image per hand shape. The JSON
        // flags are the reverse of the dice message.
        int rand = random.nextInt(3) + 1;
        String json = "{\"imageIndex\":" + rand + ",\"isRockPaperScissors\":true,\"isDice\":false,\"isFinished\":true}";
        MessageInfo info = MessageInfoUtil.buildCustomMessage(json);
        info.setShowAnimation(true);
        info.setExtra(CuckooApplication.getInstances().getResources().getString(R.string.im_message_game));
        layout.sendGameMessage(info, false);
    }


}
