/*
 * Binds each system message's title, content and time text, and shows the link view only when the
 * message has a URL.
 */
package com.daldenor.voice.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.SystemMessageModel;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageModel, BaseViewHolder> {

    public SystemMessageAdapter(List<SystemMessageModel> data) {
        super(R.layout.item_system_message, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SystemMessageModel item) {

        helper.setText(R.id.item_tv_title, item.getTitle());
        helper.setText(R.id.item_tv_content, item.getCentent());
        helper.setText(R.id.item_tv_time, item.getAddtime());

        // A null or empty URL hides the link view, and any other value shows it.
        if (TextUtils.isEmpty(item.getUrl())) {
            helper.setVisible(R.id.item_tv_url, false);
        } else {
            helper.setVisible(R.id.item_tv_url, true);
        }
        // The click is registered even when the link view is hidden; it reaches handlers through
        // the base adapter's child-click listener, keyed by the view id.
        helper.addOnClickListener(R.id.item_tv_url);

    }
}
