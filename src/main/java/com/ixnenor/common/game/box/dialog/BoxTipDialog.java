/*
 * A rules sheet that shows the server's HTML rule text as styled text, with a close button.
 */
package com.ixnenor.common.game.box.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.common.R;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;

/**
 * 开箱规则说明: the rules the server sends with the boxes (HTML).
 */
public class BoxTipDialog extends BGDialogBase {

    public BoxTipDialog(Context context, String rule) {
        super(context);
        setContentView(R.layout.dialog_common_box_tip);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(Color.WHITE).cornerAll(ConvertUtils.dp2px(12)));
        paddings(0);
        TextView ruleTv = findViewById(R.id.box_tip_dialog_rule_tv);
        // A null or empty rule shows blank text and is not parsed. Any other rule is parsed as
        // HTML, so its tags become styling and are not shown as literal text.
        ruleTv.setText(TextUtils.isEmpty(rule) ? "" : Html.fromHtml(rule));
        findViewById(R.id.box_tip_dialog_close_iv).setOnClickListener(v -> dismiss());
    }
}
