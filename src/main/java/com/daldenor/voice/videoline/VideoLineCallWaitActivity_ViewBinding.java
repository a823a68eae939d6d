/*
 * Binds the two annotated views of VideoLineCallWaitActivity from a root view, by default the
 * window's decor view, and clears them again in unbind.
 */
package com.daldenor.voice.videoline;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoLineCallWaitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoLineCallWaitActivity target;

  public VideoLineCallWaitActivity_ViewBinding(VideoLineCallWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoLineCallWaitActivity_ViewBinding(VideoLineCallWaitActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if either view id is missing
    // from the layout or has the wrong type.
    target.call_player_msg = Utils.findRequiredViewAsType(source, R.id.call_player_msg, "field 'call_player_msg'", TextView.class);
    target.tx_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tx_video'", TXCloudVideoView.class);
  }

  @Override
  public void unbind() {
    VideoLineCallWaitActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.call_player_msg = null;
    target.tx_video = null;

    super.unbind();
  }
}
