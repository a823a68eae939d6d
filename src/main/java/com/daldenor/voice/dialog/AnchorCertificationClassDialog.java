/*
 * Bottom-anchored dialog, half the screen tall, listing anchor categories in a RecyclerView.
 * Tapping a row marks that row as the only selected one, redraws the list, passes the whole list
 * and the tapped index to the registered listener, then closes. Its own list is a copy of the one
 * passed in, but the beans in it are the caller's objects, so the caller sees the changed select
 * flags.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.AnchorClassAdapter;
import com.daldenor.voice.json.JsonRequestAnchorSign;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类描述的是：主播的分类
 */
public class AnchorCertificationClassDialog extends BGDialogBase implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context context;

    @BindView(R.id.more_games_rv)
    RecyclerView anchorSignRv;
    private AnchorClassAdapter classAdapter;
    /**
     * List owned by the dialog and handed to the adapter; the constructor fills it with addAll, so
     * later changes to the caller's list do not reach it.
     */
    private List<JsonRequestAnchorSign.AnchorSignBean> anchorList = new ArrayList<>();
    private SelectItemListener selectItemListener;

    public AnchorCertificationClassDialog(Context context,
                                          List<JsonRequestAnchorSign.AnchorSignBean> anchorList) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        this.anchorList.clear();
        this.anchorList.addAll(anchorList);
        init();
    }

    private void init() {
        // The layout must be set before ButterKnife.bind so that anchorSignRv can be found;
        // initView then relies on it being bound.
        setContentView(R.layout.dialog_anchor_cer_layout);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable()
                .color(Color.WHITE).cornerAll(30.0F));
        // Height is half the screen, e.g. a 2000 px screen gives a 1000 px dialog.
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.5));
        paddings(0);
        initView();
        initClassData();
    }

    /**
     * ButterKnife routes clicks on the dismiss view here through the binding class; the id check
     * also covers direct calls.
     */
    @OnClick({R.id.anchor_dismiss_tv})
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.anchor_dismiss_tv) {
            dismiss();
        }
    }

    private void initView() {
        anchorSignRv.setLayoutManager(new LinearLayoutManager(context));
        classAdapter = new AnchorClassAdapter(context, anchorList);
        anchorSignRv.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < anchorList.size(); i++) {
            if (i == position) {
                anchorList.get(i).setSelect(true);
            } else {
                anchorList.get(i).setSelect(false);
            }
        }
        classAdapter.notifyDataSetChanged();
        // The listener is used without a null check, so setSelectItemListener must be called
        // before any row can be tapped.
        selectItemListener.onSelectItemListener(anchorList, position);
        dismiss();
    }

    private void initClassData() {
    }

    public void setSelectItemListener(SelectItemListener listener) {
        this.selectItemListener = listener;
    }

    /**
     * Receives the full list with its updated select flags plus the tapped index, so the caller
     * can read the chosen bean as beans.get(position).
     */
    public interface SelectItemListener {
        void onSelectItemListener(List<JsonRequestAnchorSign.AnchorSignBean> beans, int position);
    }

}
