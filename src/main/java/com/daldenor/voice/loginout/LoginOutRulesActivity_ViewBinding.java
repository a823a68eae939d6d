/*
 * Binds the rules screen's content text view and routes clicks on the confirm button to its
 * onClick. unbind undoes both, and a second call throws.
 */
package com.daldenor.voice.loginout;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class LoginOutRulesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginOutRulesActivity target;

    /**
     * Kept so unbind can detach the click listener from the confirm button.
     */
    private View view7f0905a0;

    public LoginOutRulesActivity_ViewBinding(LoginOutRulesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginOutRulesActivity_ViewBinding(final LoginOutRulesActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout lacks the view or it is not a TextView.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.login_out_content_tv, "field 'contentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_out_comfim_tv, "method 'onClick'");
        view7f0905a0 = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginOutRulesActivity target = this.target;
        // Guards against a double unbind, since target is cleared right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;

        // Detaching the listener drops its reference to the activity.
        view7f0905a0.setOnClickListener(null);
        view7f0905a0 = null;

        super.unbind();
    }
}
