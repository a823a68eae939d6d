/*
 * Binds the verify screen's code input, countdown label and logout button, and routes clicks on
 * the last two to onClick. unbind clears the fields and listeners, and a second call throws.
 */
package com.daldenor.voice.loginout;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.longer.verifyedittext.PhoneCode;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class LoginOutVerifyPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginOutVerifyPhoneActivity target;

    /**
     * Each clickable view is kept so unbind can detach its listener.
     */
    private View view7f090a82;
    private View view7f090a3c;

    public LoginOutVerifyPhoneActivity_ViewBinding(LoginOutVerifyPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginOutVerifyPhoneActivity_ViewBinding(final LoginOutVerifyPhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.phonecode = Utils.findRequiredViewAsType(source, R.id.phonecode, "field 'phonecode'", PhoneCode.class);
        // A single lookup serves both the tvTime field and its click handler.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view7f090a82 = view;
        // Debounced so rapid repeat taps do not each trigger a code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern for the logout button, which is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLoginOut' and method 'onClick'");
        target.tvLoginOut = Utils.castView(view, R.id.tv_logout, "field 'tvLoginOut'", TextView.class);
        view7f090a3c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginOutVerifyPhoneActivity target = this.target;
        // Prevents a double unbind, since target is cleared right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phonecode = null;
        target.tvTime = null;
        target.tvLoginOut = null;

        // Detaching listeners drops their references to the activity before the views are
        // released.
        view7f090a82.setOnClickListener(null);
        view7f090a82 = null;
        view7f090a3c.setOnClickListener(null);
        view7f090a3c = null;

        super.unbind();
    }
}
