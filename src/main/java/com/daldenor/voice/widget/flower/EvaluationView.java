/*
 * A horizontal star row built on a RecyclerView and EvaluationShowAdaper, used either to pick a
 * rating (EDIT) or to show one (SHOW). Only the two-argument constructor inflates the layout,
 * reads the mode from XML and wires the adapter; the one-argument constructor does none of this.
 * In EDIT mode five stars are built, and a tap selects stars up to the tapped one and reports the
 * count. In SHOW mode setStarNum rebuilds the list with that many stars.
 */
package com.daldenor.voice.widget.flower;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldenor.voice.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluationView extends RelativeLayout {
    public static int EDIT = 1;//可编辑
    public static int SHOW = 2;//显示

    RecyclerView evaluationRv;

    private SelectNumItemListener selectItemListener;

    private EvaluationShowAdaper evaluationViewAdaper;

    /**
     * Replaced by obtainAttributes before initView, so the adapter and click handling see the XML
     * mode.
     */
    private int selectModel = SHOW;
    List<EvaluationViewBean> evaluationList = new ArrayList<>();
    public EvaluationView(Context context) {
        super(context);

    }

    public EvaluationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.evaluation_view_layout, this);



        obtainAttributes(context, attrs);
        initView(context);
    }

    private void obtainAttributes(  Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EcaluationModel);
         // The mode attribute is read as a string and parsed; a result of 0 falls back to SHOW.
         selectModel = StringUtils.toInt(typedArray.getString(0));
        if(selectModel==0){
            selectModel=SHOW;
        }
        // Released once the mode is read; the array must not be used after this.
        typedArray.recycle();

    }
    /**
     * Ignored in EDIT mode. In SHOW mode, setStarNum(3) builds three beans, and the adapter draws
     * all three as selected whatever their flag.
     */
    public  void setStarNum(int starNum){
        if(selectModel ==SHOW){
            initStarNum(starNum);
        }
    }
    /**
     * Must run after obtainAttributes, since the adapter's mode and whether a click listener is
     * attached both depend on selectModel.
     */
    private void initView(Context context) {
        evaluationRv = findViewById(R.id.evaluation_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        evaluationRv.setLayoutManager(layoutManager);
        evaluationViewAdaper = new EvaluationShowAdaper(context,evaluationList,selectModel);
        evaluationRv.setAdapter(evaluationViewAdaper);

        if(selectModel ==EDIT) {
            initStarNum(5);
        }else{
            initStarNum(0);
        }
       if( EDIT ==selectModel) {
           evaluationViewAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
               @Override
               public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   // Trace: with five stars, a tap at position 2 selects beans 0 to 2, clears 3
                   // and 4, and reports 3.
                   for (int i = 0; i < evaluationList.size(); i++) {
                       if (i <= position) {
                           evaluationList.get(i).setSelect(true);
                       } else {
                           evaluationList.get(i).setSelect(false);
                       }
                   }
                   // With no listener the flags still change, but notifyDataSetChanged is skipped,
                   // so the stars are not redrawn.
                   if (selectItemListener == null) {
                       return;
                   }

                   selectItemListener.onSelectNumItemListener(position + 1);
                   evaluationViewAdaper.notifyDataSetChanged();
               }
           });
       }
    }

    /**
     * Clears and refills the same list instance the adapter holds, so notifyDataSetChanged shows
     * the new count. A zero or negative starNum gives an empty row.
     */
    private void initStarNum(int starNum) {

        evaluationList.clear();
        for(int i=0;i<starNum;i++){
            EvaluationViewBean bean = new EvaluationViewBean();
            bean.setSelect(false);
            evaluationList.add(bean);
        }
        Log.e("starNum",evaluationList.size()+"");
        evaluationViewAdaper.notifyDataSetChanged();

    }


    /**
     * Read at each tap, so it can be set or replaced at any time.
     */
    public void setSelectNumItemListener(SelectNumItemListener selectNumItemListener) {
        this.selectItemListener = selectNumItemListener;
    }

    /**
     * 数字选择
     */

    public interface SelectNumItemListener {
        void onSelectNumItemListener(int num);
    }
}
