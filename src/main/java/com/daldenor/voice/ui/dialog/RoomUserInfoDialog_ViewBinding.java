/*
 * Wires the views of a RoomUserInfoDialog's layout into the dialog's fields and routes taps on
 * nine of them to the dialog's single onClick(View), so that handler must tell them apart by view
 * id. The constructor does every lookup at once against the given root view, and unbind later
 * reverses it by nulling the dialog's fields and detaching every listener. The nine clickable
 * views are also kept in this object's own fields so unbind can reach them, including three that
 * have no matching field on the dialog.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnenor.common.weight.FramAvatarView;
import com.daldenor.voice.R;
import com.daldenor.voice.widget.UserDefaultInfoView;

/**
 * One instance serves one dialog and one bind, and cannot be reused after unbind: target stays
 * null and a second unbind throws.
 */
public class RoomUserInfoDialog_ViewBinding implements Unbinder {
    private RoomUserInfoDialog target;

    /**
     * Each of these holds a clickable view only so unbind can detach its listener, and none is
     * read anywhere else.
     */
    private View setClick;
    private View headerFollowClick;
    private View infoSelfHomeClick;
    private View headCivClick;
    private View closeMicClick;
    private View reportClick;
    private View msgClick;
    private View atClick;
    private View sendGiftClick;

    /**
     * Every lookup is required. If an id is missing from source, or castView finds a view of
     * another type, ButterKnife throws IllegalStateException naming the field from the description
     * string, so the layout and these ids must stay in step.
     */
    public RoomUserInfoDialog_ViewBinding(RoomUserInfoDialog target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'name'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.info_set, "field 'set' and method 'onClick'");
        // set is kept as a plain View with no cast, so any view type may carry this id.
        target.set = view;
        setClick = view;
        // The listener captures the constructor's target parameter, not the field, so clearing the
        // field in unbind does not stop it; only removing the listener does.
        // DebouncingOnClickListener drops taps that arrive before clicks are re-enabled on the
        // main thread, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.ll_self = Utils.findRequiredViewAsType(source, R.id.ll_self, "field 'll_self'", LinearLayout.class);
        target.userDefaultView = Utils.findRequiredViewAsType(source, R.id.user_default_view, "field 'userDefaultView'", UserDefaultInfoView.class);
        View view2 = Utils.findRequiredView(source, R.id.header_follow, "field 'headerFollow' and method 'onClick'");
        // The view is looked up once as a View and then cast, so the same instance fills
        // headerFollow, carries the listener and is saved for unbind.
        target.headerFollow = Utils.castView(view2, R.id.header_follow, "field 'headerFollow'", TextView.class);
        headerFollowClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.infoSign = Utils.findRequiredViewAsType(source, R.id.info_sign, "field 'infoSign'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.info_self_home, "field 'infoSelfHome' and method 'onClick'");
        target.infoSelfHome = Utils.castView(view3, R.id.info_self_home, "field 'infoSelfHome'", TextView.class);
        infoSelfHomeClick = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.userinfo_dialog_head_civ, "field 'headCiv' and method 'onClick'");
        target.headCiv = Utils.castView(view4, R.id.userinfo_dialog_head_civ, "field 'headCiv'", FramAvatarView.class);
        headCivClick = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.im_city = Utils.findRequiredViewAsType(source, R.id.im_city, "field 'im_city'", ImageView.class);
        target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'fansNumTv'", TextView.class);
        target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
        target.mTvInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'mTvInfoSex'", TextView.class);
        target.mTvInfoAge = Utils.findRequiredViewAsType(source, R.id.tv_info_age, "field 'mTvInfoAge'", TextView.class);
        target.mTvInfoConstellation = Utils.findRequiredViewAsType(source, R.id.tv_info_constellation, "field 'mTvInfoConstellation'", TextView.class);
        target.mTvInfoCity = Utils.findRequiredViewAsType(source, R.id.tv_info_city, "field 'mTvInfoCity'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.info_self_closeMic, "field 'info_self_closeMic' and method 'onClick'");
        target.info_self_closeMic = Utils.castView(view5, R.id.info_self_closeMic, "field 'info_self_closeMic'", TextView.class);
        closeMicClick = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'onClick'");
        target.tv_report = Utils.castView(view6, R.id.tv_report, "field 'tv_report'", TextView.class);
        reportClick = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three ids bind only the click handler. The dialog has no field for them, so their
        // views live only in this object's fields.
        View view7 = Utils.findRequiredView(source, R.id.info_msg, "method 'onClick'");
        msgClick = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.info_at, "method 'onClick'");
        atClick = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.info_send_gift, "method 'onClick'");
        sendGiftClick = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RoomUserInfoDialog temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        temp.name = null;
        temp.set = null;
        temp.ll_bottom = null;
        temp.ll_self = null;
        temp.userDefaultView = null;
        temp.headerFollow = null;
        temp.infoSign = null;
        temp.tvCity = null;
        temp.infoSelfHome = null;
        temp.headCiv = null;
        temp.im_city = null;
        temp.fansNumTv = null;
        temp.userIdTv = null;
        temp.mTvInfoSex = null;
        temp.mTvInfoAge = null;
        temp.mTvInfoConstellation = null;
        temp.mTvInfoCity = null;
        temp.info_self_closeMic = null;
        temp.tv_report = null;

        // These fields are non-null here, because the constructor would have thrown if any lookup
        // had failed.
        setClick.setOnClickListener(null);
        setClick = null;
        headerFollowClick.setOnClickListener(null);
        headerFollowClick = null;
        infoSelfHomeClick.setOnClickListener(null);
        infoSelfHomeClick = null;
        headCivClick.setOnClickListener(null);
        headCivClick = null;
        closeMicClick.setOnClickListener(null);
        closeMicClick = null;
        reportClick.setOnClickListener(null);
        reportClick = null;
        msgClick.setOnClickListener(null);
        msgClick = null;
        atClick.setOnClickListener(null);
        atClick = null;
        sendGiftClick.setOnClickListener(null);
        sendGiftClick = null;
    }
}
