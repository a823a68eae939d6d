package com.daldenor.voice.ui.dialog;

import com.buguniaokj.tencent.qcloud.tim.uikit.component.face.FaceFragment;

/**
 * The emoji panel under the room's message input: the chat module's emoji grid (with its delete
 * key); FaceDialogFragment.OnEmojiClickListener is FaceFragment's listener.
 */
public class FaceDialogFragment extends FaceFragment {
}
