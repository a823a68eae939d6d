/*
 * Binds one grid cell per UserImgModel in the list given to the constructor. The cell shows either
 * an empty "add" slot (placeholder image, add icon, no redact button) or a loaded picture with its
 * redact button. Which one appears depends on the item's id, and on the sixth item when the list
 * has at least six entries. Taps on the image and on the button go to the adapter's child-click
 * listener.
 */
package com.daldenor.voice.rests.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.UserImgModel;

import java.util.List;

public class RedactAdapter extends BaseQuickAdapter<UserImgModel, BaseViewHolder> {
    private Context context;
    /**
     * The same list handed to the superclass, kept so convert can read its size and sixth entry.
     */
    private List<UserImgModel> data;

    public RedactAdapter(Context context, List<UserImgModel> data) {
        super(R.layout.adapter_redact_list, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserImgModel item) {
        // With six or more entries, the sixth entry decides the mode. If its id gives 0 from
        // StringUtils.toInt, each cell is judged by its own id. Otherwise every cell loads its
        // image, even those whose id gives 0. For example, with six items and item 5 id "12", all
        // six cells show pictures.
        if (data.size() >= 6) {
            String id = data.get(5).getId();
            if (StringUtils.toInt(id) == 0) {
                if (StringUtils.toInt(item.getId()) == 0) {
                    ImageView imageView = (ImageView) helper.getView(R.id.redact_imglist);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    helper.setImageResource(R.id.redact_imglist, R.drawable.default_placeholder);
                    helper.setVisible(R.id.im_add, true);
                    helper.setVisible(R.id.redact_imgbtn, false);
                } else {
                    GlideUtils.loadImgToView(item.getImg(), (ImageView) helper.getView(R.id.redact_imglist));
                    helper.setVisible(R.id.redact_imgbtn, true);
                    helper.setVisible(R.id.im_add, false);
                }
            } else {
                GlideUtils.loadImgToView(item.getImg(), (ImageView) helper.getView(R.id.redact_imglist));
                helper.setVisible(R.id.redact_imgbtn, true);
                helper.setVisible(R.id.im_add, false);
            }
        } else {
            // Under six entries, an id that gives 0 marks the add slot; any other id is a stored
            // picture.
            if (StringUtils.toInt(item.getId()) == 0) {
                ImageView imageView = (ImageView) helper.getView(R.id.redact_imglist);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                helper.setImageResource(R.id.redact_imglist, R.drawable.default_placeholder);
                helper.setVisible(R.id.im_add, true);
                helper.setVisible(R.id.redact_imgbtn, false);
            } else {
                GlideUtils.loadImgToView(item.getImg(), (ImageView) helper.getView(R.id.redact_imglist));
                helper.setVisible(R.id.redact_imgbtn, true);
                helper.setVisible(R.id.im_add, false);
            }
        }

        // Registered on every bind, so both views stay clickable whichever branch ran.
        helper.addOnClickListener(R.id.redact_imglist);
        helper.addOnClickListener(R.id.redact_imgbtn);

    }

}
