/*
 * Draws each EvaluationViewBean as one star image, with a look set by the mode passed at
 * construction. In EvaluationView.EDIT mode each star shows the selected or unselected drawable
 * from the bean's flag, with 10dp margins and padding. In any other mode every star shows the
 * selected drawable with 3px margins and padding.
 */
package com.daldenor.voice.widget.flower;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;

import java.util.List;

public class EvaluationShowAdaper  extends BaseQuickAdapter<EvaluationViewBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's life; any value other than EvaluationView.EDIT takes the display
     * branch.
     */
    private int model;
    private Context context;
    public EvaluationShowAdaper( Context context,  List<EvaluationViewBean> datas,int model) {

        super(R.layout.evaluation_view_item_layout, datas);
        this.model = model;
        this.context = context;


    }
    @Override
    protected void convert(BaseViewHolder helper, EvaluationViewBean item) {
        ImageView imageView  =helper.getView(R.id.ecaluation_view_iv);
        Log.e("starNum","star");

             // 可设置与否

            if(model==EvaluationView.EDIT){
                if(item.isSelect()){
                    imageView.setBackgroundResource(R.mipmap.ic_evaluate_selected);
                }else{
                    imageView.setBackgroundResource(R.mipmap.ic_evaluate_unselected);
                }
                // Assumes the image's layout params are LinearLayout.LayoutParams. The margins are
                // changed in place without setLayoutParams, so they apply on the next layout pass.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
                layoutParams.setMargins(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
                imageView.setPadding(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
            }else{
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
                // Raw pixels here, unlike the dp-converted values in the edit branch.
                layoutParams.setMargins(3, 3, 3, 3);
                imageView.setBackgroundResource(R.mipmap.ic_evaluate_selected);
                imageView.setPadding(3, 3, 3, 3);
            }

    }

}
