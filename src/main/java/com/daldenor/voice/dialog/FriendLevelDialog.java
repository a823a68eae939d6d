/*
 * Bottom dialog that lists friend levels in a vertical RecyclerView and reports the tapped
 * position to a SelectItemListener. The constructor copies the given list into its own field
 * before init, so the adapter reads that copy. init inflates and binds the layout and pins the
 * window to the bottom at 60% of the screen height with a white rounded background. It then builds
 * the list. Tapping an item or the cancel view dismisses the dialog.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FriendLevelAdapter;
import com.daldenor.voice.json.FriendLevelBean;

import java.util.ArrayList;
import java.util.List;

public class FriendLevelDialog extends BGDialogBase implements View.OnClickListener {
    private Context context;
    /**
     * Filled once in the constructor; copying the caller's list means later changes to that list
     * do not reach the adapter.
     */
    private List<FriendLevelBean.DataBean> feiendLevelList = new ArrayList<>();

    private SelectItemListener selectItemListener;

    public FriendLevelDialog(Context context,List<FriendLevelBean.DataBean> list) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        feiendLevelList.clear();
        feiendLevelList.addAll(list);
        init();
    }

    private void init() {
        setContentView(R.layout.close_pop);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        setHeight((int) (ScreenUtil.getScreenHeight(context) * 0.6));
        // Opaque white background with all corners rounded by 30.
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xFFFFFFFF).cornerAll(30));
        paddings(0);
        initView();
        initClassData();
    }

    private void initClassData() {

    }

    @Override
    @OnClick({R.id.fiend_level_cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fiend_level_cancel_tv:
                dismiss();
                break;
        }
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.friend_level_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        FriendLevelAdapter adapter = new FriendLevelAdapter(context, feiendLevelList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
               selectItemListener.onConfimClickListener(position);
            }
        });
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    public interface SelectItemListener {
        void onConfimClickListener(int position);
    }
}
