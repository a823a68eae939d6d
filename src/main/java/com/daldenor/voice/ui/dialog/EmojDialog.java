/*
 * Shows a bottom sheet of emoji pages fetched from the server, with a row of indicator dots under
 * a QMUIViewPager. show(RoomCallBack) first builds the page adapter with the callback and hooks
 * page changes to the dots, then requests the emoji list. On a success code it loads the data into
 * the adapter and builds one dot per page. The dot builder and the page listener share
 * lastPosition, which names the dot to disable on the next page change.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.EmojListPageAdapter;
import com.daldenor.voice.api.GsonCall;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.modle.EmojBean;
import com.daldenor.voice.ui.BaseDialog;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EmojDialog extends BaseDialog {


    private EmojListPageAdapter emojListPageAdapter;
    @BindView(R.id.vpg_content)
    QMUIViewPager vpg_content;

    @BindView(R.id.ll_point)
    LinearLayout llpoint;
    private int lastPosition = 0;

    public EmojDialog(Context context) {
        super(context);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_emoj;
    }

    @Override
    public void init() {
        super.init();
        setBottomPop();
        setTrans();
    }

    private void initSlidingView(final RoomCallBack back) {
        emojListPageAdapter = new EmojListPageAdapter(context, back);
        vpg_content.setAdapter(emojListPageAdapter);
        vpg_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Move the page indicator dot
                llpoint.getChildAt(lastPosition).setEnabled(false);
                llpoint.getChildAt(position).setEnabled(true);
                // Remembered so the next page change can disable this dot. It starts at 0 and is
                // reset to 0 whenever the dots are rebuilt.
                lastPosition = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    public void show(final RoomCallBack back) {
        super.show();
        setWith(1);
        // Must run before the request so that emojListPageAdapter exists when the response
        // arrives.
        initSlidingView(back);
        Api.getEmoj(new GsonCall<EmojBean>() {
            @Override
            public void onSuccess(EmojBean emojBean, Call call, Response response) {
                // A code of 1 means success. Any other code shows the server's message and leaves
                // the pages and dots unchanged.
                if (emojBean.getCode() == 1) {
                    setData(emojBean.getList());
                    llpoint.removeAllViews();
                    // Builds one dot per page the adapter reports after setData. For example,
                    // three pages give dots at indexes 0, 1 and 2, each 8 by 8 pixels, with a
                    // 20-pixel left gap before the second and third. Every dot starts disabled.
                    for (int i = 0; i < emojListPageAdapter.getCount(); i++) {
                        View point = new View(context);
                        point.setBackgroundResource(R.drawable.point_selector);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(8, 8);
                        if (i != 0) {
                            params.leftMargin = 20;
                        }
                        point.setEnabled(false);
                        llpoint.addView(point, params);
                    }
                    lastPosition = 0;
                } else {
                    ToastUtils.showLong(emojBean.getMsg());
                }
            }
        });
    }

    public void setData(List<EmojBean.ListBean> data) {
        emojListPageAdapter.updateData(data);
        emojListPageAdapter.notifyDataSetChanged();
        vpg_content.getAdapter().notifyDataSetChanged();
    }
}
