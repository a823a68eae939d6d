/*
 * ButterKnife binding for CertificationActivity: the constructor finds the four status TextViews
 * and the top bar in the view tree, and routes clicks on the four certification rows to
 * target.onClick. It keeps the target and each clickable view so that unbind can null the fields,
 * detach the listeners and then let the base binding clear its own state.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CertificationActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * Bound activity; set to null by unbind, which is how a second unbind is detected.
     */
    private CertificationActivity target;

    /**
     * Clickable row views are kept only so that unbind can remove their listeners.
     */
    private View view7f09012c;

    private View view7f0901cc;

    private View view7f0901ee;

    private View view7f090200;

    /**
     * For an activity, the source is the window's decor view, so IDs are looked up across the
     * whole content.
     */
    public CertificationActivity_ViewBinding(CertificationActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public CertificationActivity_ViewBinding(final CertificationActivity target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field when the layout lacks the ID or the
        // view has the wrong type.
        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
        target.realNameCerTv = Utils.findRequiredViewAsType(source, R.id.real_name_certification_tv, "field 'realNameCerTv'", TextView.class);
        target.anchorCerTv = Utils.findRequiredViewAsType(source, R.id.anchor_certification_tv, "field 'anchorCerTv'", TextView.class);
        target.accompanyCerTv = Utils.findRequiredViewAsType(source, R.id.accompany_certification_tv, "field 'accompanyCerTv'", TextView.class);
        target.officialCerTv = Utils.findRequiredViewAsType(source, R.id.official_certification_tv, "field 'officialCerTv'", TextView.class);
        // Each of the four rows gets its own debouncing listener, which drops a rapid repeat tap,
        // and all four forward to the same onClick, which dispatches on the view ID.
        view = Utils.findRequiredView(source, R.id.real_name_certification_rl, "method 'onClick'");
        view7f09012c = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.anchor_certification_rl, "method 'onClick'");
        view7f0901cc = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.accompany_certification_rl, "method 'onClick'");
        view7f0901ee = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.official_certification_rl, "method 'onClick'");
        view7f090200 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears bindings in reverse: target fields first, then row listeners, then the base class.
     */
    @Override
    public void unbind()
    {
        CertificationActivity target = this.target;
        // A second call fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiTopBar = null;
        target.realNameCerTv = null;
        target.anchorCerTv = null;
        target.accompanyCerTv = null;
        target.officialCerTv = null;

        // Removing the listeners stops the rows from holding the activity through anonymous
        // listeners that reference target.
        view7f09012c.setOnClickListener(null);
        view7f09012c = null;
        view7f0901cc.setOnClickListener(null);
        view7f0901cc = null;
        view7f0901ee.setOnClickListener(null);
        view7f0901ee = null;
        view7f090200.setOnClickListener(null);
        view7f090200 = null;

        super.unbind();
    }
}
