/*
 * A bottom-sheet base that loads a list from the server each time it is shown and shows it through
 * a row binder that each subclass supplies. The constructor builds the sheet and puts a
 * BaseQuickAdapter over the shared list. show() calls requestData(), and the subclass hands
 * listCallback to its request. On a success code the callback refills the list in place, refreshes
 * the adapter and shows or hides the empty text.
 */
package com.ixnenor.common.game.box.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.R;
import com.ixnenor.common.bean.JsonRequest;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A bottom sheet with a title and a list the server sends (data = array of T): the blind box's
 * history, ranking and prize pool.
 */
abstract class BoxListBaseDialog<T> extends BGDialogBase {
    /**
     * Handed to the adapter once and never reassigned. The callback only clears and refills it.
     */
    private final List<T> list = new ArrayList<>();
    private final BaseQuickAdapter<T, BaseViewHolder> adapter;
    private final TextView emptyTv;
    /**
     * Needed by fastjson's parseArray, because T is erased at runtime.
     */
    private final Class<T> itemClass;

    BoxListBaseDialog(Context context, String title, int itemLayout, Class<T> itemClass) {
        super(context);
        this.itemClass = itemClass;
        setContentView(R.layout.dialog_common_box_list);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(Color.WHITE).cornerAll(ConvertUtils.dp2px(12)));
        // Height is fixed at 60% of the screen (for example 2000 px gives 1200 px). Longer lists
        // scroll inside the RecyclerView.
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.6));
        paddings(0);
        ((TextView) findViewById(R.id.box_list_dialog_title_tv)).setText(title);
        emptyTv = findViewById(R.id.box_list_dialog_empty_tv);
        findViewById(R.id.box_list_dialog_close_iv).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = findViewById(R.id.box_list_dialog_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row is delegated to bindItem, so a subclass supplies only its row layout and its
        // binding.
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(itemLayout, list) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                bindItem(helper, item);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    protected abstract void bindItem(BaseViewHolder helper, T item);

    /**
     * Sends the dialog's request; the answer goes to {@link #listCallback}.
     */
    protected abstract void requestData();

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so the list reloads on every show. Rows from the previous load
        // stay visible until the answer arrives.
        requestData();
    }

    protected final StringCallback listCallback = new StringCallback() {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            JsonRequest json = JsonRequest.getJsonObj(s);
            // Any code other than 1 shows the server message and leaves the previous rows
            // untouched.
            if (json.getCode() != 1) {
                ToastUtils.showShort(json.getMsg());
                return;
            }
            // Cleared before the type check. A success whose data is not an array therefore
            // empties the list and shows the empty text.
            list.clear();
            // data is the list (a JSON array).
            if (json.getData() instanceof List) {
                list.addAll(JSON.parseArray(json.getData().toString(), itemClass));
            }
            adapter.notifyDataSetChanged();
            emptyTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };
}
