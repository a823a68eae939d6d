/*
 * Shows a bottom-anchored dialog that lists income types in a three-column grid and reports the
 * tapped type to a caller-supplied listener. The constructor runs init, which sets the layout,
 * binds views, builds the adapter over the shared incomeTypeList and only then starts the network
 * request, so the callback always finds an adapter to refresh. The grid starts empty and fills
 * when the response arrives. A tap highlights the item, passes its id, name and position to the
 * listener and closes the dialog, so setDialogClickListener must be called before the user can
 * tap.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.IncomeTypeAdapter;
import com.daldenor.voice.json.IncomeTypeBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收入类型弹窗
 */
public class IncomeTypeDialog extends BGDialogBase implements View.OnClickListener {
    private Context mContext;
    private IncomeTypeAdapter incomeTypeAdapter;
    /**
     * Shared by the adapter and the network callback; the adapter reads this same list, so
     * appending here and notifying is enough to show new items.
     */
    private List<IncomeTypeBean.DataBean> incomeTypeList = new ArrayList<>();
    private String typeId;
    /**
     * Position highlighted when the grid first renders; a caller can pass back the pos it last
     * received from onTypeClickListener.
     */
    private int selectPosi;

    @BindView(R.id.income_type_rv)
    RecyclerView incomeTypeRv;
    private DialogClickListener dialogClickListener;


    public IncomeTypeDialog(Context context, int selectPosi) {
        super(context);
        this.mContext = context;
        this.selectPosi = selectPosi;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_income_type_layout);
        // Must follow setContentView, since binding looks up income_type_rv in the dialog window
        // and fails if it is not there yet.
        ButterKnife.bind(this);
        showBottom();
        paddings(0);
        // initView has to run first: initData's callback calls notifyDataSetChanged on
        // incomeTypeAdapter, which initView creates.
        initView();
        initData();
    }


    private void initView() {
        // Three columns, so seven types render as rows of 3, 3 and 1.
        incomeTypeRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        incomeTypeAdapter = new IncomeTypeAdapter(incomeTypeList);
        incomeTypeAdapter.setSelectPos(selectPosi);
        incomeTypeRv.setAdapter(incomeTypeAdapter);

        incomeTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                incomeTypeAdapter.setSelectPos(position);
                typeId = incomeTypeList.get(position).getId();
                dialogClickListener.onTypeClickListener(typeId, incomeTypeList.get(position).getName(), position);
                dismiss();
            }
        });
    }

    private void initData() {
        Api.getIncomeTypeData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                IncomeTypeBean incomeTypeBean = new Gson().fromJson(s, IncomeTypeBean.class);
                if (incomeTypeBean.getCode() == 1) {
                    // Appends without clearing, so items accumulate if initData ever runs more
                    // than once.
                    incomeTypeList.addAll(incomeTypeBean.getData());
                    incomeTypeAdapter.notifyDataSetChanged();
                } else {
                    // Any code other than 1 leaves the list as it is and only shows the server's
                    // message.
                    ToastUtils.showShort(incomeTypeBean.getMsg());
                }
            }
        });
    }

    @OnClick(R.id.rechange_money_close_iv)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rechange_money_close_iv:
                dismiss();
                break;
        }
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.dialogClickListener = listener;
    }

    public interface DialogClickListener {
        void onTypeClickListener(String typeId, String typeText, int pos);
    }
}
