/*
 * Hosts a ticket rank list fragment in a bottom dialog that is as wide as the screen and 80% as
 * tall. Its title is the given name followed by a rank label. The five-argument constructor stores
 * the room and user values. initView creates the child list fragment on first use, hands it the
 * current room info, the callback and a dismiss hook, and places it in the R.id.fragment
 * container. The child closes this dialog through the RankDialogDismiss interface.
 */
package com.daldenor.voice.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.dialog.CuckooBaseDialogFragment;
import com.daldenor.voice.fragment.VoiceUserTicketRankListFragment;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.live.liveroom.common.utils.ScreenUtils;

public class RankDialogFragment extends CuckooBaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_dialog;
    }

    /**
     * Set only by the five-argument constructor. With the no-argument constructor these stay false
     * or null and are passed to the child as such.
     */
    private boolean isManager;
    private String to_user_id;
    private String roomId;
    private String name;
    private VoiceUserTicketRankListFragment voiceRankListFragment;
    private RoomCallBack roomCallBack;

    public RankDialogFragment() {
    }

    public RankDialogFragment(boolean isManager, String to_user_id, String roomId,String name, RoomCallBack roomCallBack) {
        this.isManager = isManager;
        this.to_user_id = to_user_id;
        this.roomId = roomId;
        this.name = name;
        this.roomCallBack = roomCallBack;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Reuses the child if initView runs again on the same instance, so it is built and
        // configured only once.
        if (voiceRankListFragment == null) {
            voiceRankListFragment = VoiceUserTicketRankListFragment.newInstance(isManager, to_user_id,roomId,name);
            // Room info is read from the shared LiveInformation instance at the moment the view is
            // built.
            voiceRankListFragment.setRoomData(LiveInformation.getInstance().getRoomInfo());
            voiceRankListFragment.setRoomCallBack(roomCallBack);
            // Gives the child a way to close this dialog.
            voiceRankListFragment.setOnDismiss(new RankDialogDismiss() {
                @Override
                public void dismissDialog() {
                    dismiss();
                }
            });
        }
        // replace swaps out whatever fragment is already in the container, so a repeat call does
        // not stack copies. commit is asynchronous, so the child attaches on a later pass.
        transaction.replace(R.id.fragment, voiceRankListFragment);
        transaction.commit();
        // The title is the name followed by the localized rank label. A null name is printed as
        // the text "null".
        tv_title.setText(name+getString(R.string.true_love_rank));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full screen width and 80% of the screen height, truncated. For example, a 1000 px tall
        // screen gives 800 px.
        wlp.width = ScreenUtils.getScreenWidth(getContext());
        wlp.height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        //设置动画
        window.setWindowAnimations(R.style.LiveGiftDialogAnimation);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Callback the child fragment uses to close the surrounding dialog.
     */
    public interface RankDialogDismiss {
        void dismissDialog();
    }
}
