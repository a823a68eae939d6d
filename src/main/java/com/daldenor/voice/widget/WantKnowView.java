/*
 * A card that shows one user at a time from a queue: avatar, nickname, labels, sex and age, and a
 * sex-specific prompt. setData replaces the queue and draws its head, while addData only appends.
 * The dislike button sends the head's id to Api.dontWantKnow; on success it draws the next entry
 * and drops the head through remove, which asks the LoadMoreListener for more when two or fewer
 * remain. The like button opens a private page for toUid, the id of whichever entry was drawn
 * last.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.GlideUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.bean.WantKnowUserBean;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.common.Common;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WantKnowView extends RelativeLayout implements View.OnClickListener {

    private Context context;

    ImageView knowPianBac;
    private TextView nickNameTv;
    private TextView signTv;
    private UserInfoLabelView userSexAgeView;
    private TextView contentTv;

    /**
     * Set only by initKnowView, so it stays 0 until an entry is drawn, and the like button then
     * passes "0".
     */
    private int toUid;

    /**
     * After setData, and after each successful dislike, entry 0 is the one on screen.
     */
    private List<WantKnowUserBean.DataBean> listData = new ArrayList<>();

    public WantKnowView(Context context) {
        super(context);

        initView(context);
    }

    public WantKnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public WantKnowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        this.context = context;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_want_know_layout, null, false);
        addView(view);

        // Despite its id, this view receives the avatar image.
        knowPianBac = view.findViewById(R.id.item_anchor_title_tv);
        nickNameTv = view.findViewById(R.id.want_know_nickname_tv);
        signTv = view.findViewById(R.id.want_know_sign_tv);
        userSexAgeView = view.findViewById(R.id.sex_age_usa);
        contentTv = view.findViewById(R.id.content_tv);
        view.findViewById(R.id.music_meet_dis_like_btn).setOnClickListener(this);
        view.findViewById(R.id.music_meet_like_btn).setOnClickListener(this);

        initData();
    }

    /**
     * Copies into the view's own list, so later changes to the caller's list are not seen here.
     * With an empty list nothing is redrawn and the previous card stays.
     */
    public void setData(List<WantKnowUserBean.DataBean> listData) {
        this.listData.clear();
        this.listData.addAll(listData);
        initKnowView(0);

    }

    /**
     * Only an empty list is guarded; the index must be below size. Labels are joined with a
     * trailing space, e.g. ["a","b"] becomes "a b ". Sex 1 shows meet_boy and any other value
     * shows meet_girl.
     */
    private void initKnowView(int index) {
        if (listData.size() > 0) {
            WantKnowUserBean.DataBean dataBean = listData.get(index);

            GlideUtils.loadAvatarImgToView(dataBean.getAvatar(), knowPianBac);

            nickNameTv.setText(dataBean.getUser_nickname());

            toUid = dataBean.getId();
            userSexAgeView.setDatas("sex", dataBean.getSex(), "" + dataBean.getAge());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < dataBean.getLabel().size(); i++) {
                builder.append(dataBean.getLabel().get(i) + " ");
            }
            signTv.setText(builder.toString());

            if (dataBean.getSex()==1){
                contentTv.setText(context.getResources().getString(R.string.meet_boy));

            }else {
                contentTv.setText(context.getResources().getString(R.string.meet_girl));
            }

        }
    }

    /**
     * Appends without redrawing; the new entries appear as dislikes advance the queue.
     */
    public void addData(List<WantKnowUserBean.DataBean> listData) {
        this.listData.addAll(listData);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.music_meet_dis_like_btn:

                // Guards the get(0) calls below against an empty queue.
                if (listData.isEmpty()) break;
                Log.e("WantKnowView", listData.get(0).getId() + "");
                Api.dontWantKnow(listData.get(0).getId() + "", new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("WantKnowView-s", listData.get(0).getUser_nickname());
                        // Trace with [A,B,C]: B is drawn, then remove(0) leaves [B,C], and size 2
                        // triggers load more. With [A] alone, A is redrawn and remove only shows a
                        // toast.
                        if (listData.size() == 1) {
                            initKnowView(0);
                        } else {
                            initKnowView(1);
                        }

                        remove(0);
                    }
                });


                break;
            case R.id.music_meet_like_btn:

                // Uses the last drawn entry, which is not looked up from listData here.
                Common.startPrivatePage(getContext(), toUid + "");

                break;
        }
    }


    /**
     * A single remaining entry is never removed, so this path keeps at least one entry. The loop
     * matches index exactly once, so only one element goes.
     */
    private void remove(int index) {
        if (listData.size() == 1) {
            ToastUtils.showShort(context.getResources().getString(R.string.no_data));
            return;
        }
        for (int i = 0; i < listData.size(); i++) {
            if (i == index) {
                listData.remove(i);
            }
        }

        // Fires after every removal that leaves two or fewer entries, not just the first.
        if (listData.size() <= 2 && loadMoreListener != null) {
            loadMoreListener.onLoadMoreListener();
        }


    }


    private LoadMoreListener loadMoreListener;


    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface LoadMoreListener {
        void onLoadMoreListener();
    }

    private void initData() {

    }

}
