/*
 * Renders game entries, each with a name and a circular image. A tap on the entry's wrapper layout
 * goes to an optional ChildGameSelectListener together with the bound GameBeanX. MoreGamesAdapter
 * nests this adapter inside its category rows and passes those selections on.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.GameBeanX;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassTypeAdapter extends BaseQuickAdapter<GameBeanX, BaseViewHolder> {

    private Context context;
    /**
     * Optional; taps are ignored while it is null.
     */
    private ChildGameSelectListener gameSelectListener;

    public ClassTypeAdapter(Context context, List<GameBeanX> data) {
        super(R.layout.adapter_home_class_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, GameBeanX gameTypeBean) {
        TextView textView = baseViewHolder.getView(R.id.tv_class_name);
        textView.setText(gameTypeBean.getName());
        GlideUtils.loadImgToView(gameTypeBean.getImg(), (CircleImageView) baseViewHolder.getView(R.id.iv_class_img));
        RelativeLayout layout = baseViewHolder.getView(R.id.iv_child_rl);
        // A new click listener is attached on each bind so that the captured bean always matches
        // the item the recycled row currently shows.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameSelectListener != null){
                    gameSelectListener.onChildGameSelectListener(gameTypeBean);
                }
            }
        });

    }

    public void setChildGameSelectListener(ChildGameSelectListener gameSelectListener) {
        this.gameSelectListener = gameSelectListener;
    }

    /**
     * Callback that receives the bean of the tapped game.
     */
    public interface ChildGameSelectListener{
        void onChildGameSelectListener(GameBeanX gameTypeBean);
    }

}
