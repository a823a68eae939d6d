/*
 * ButterKnife binding for ChatPriceActivity: the constructor finds the title and the two price
 * TextViews, and routes clicks on the back icon, the save button and both price rows to
 * target.onViewClicked. It keeps the target and each clickable view so that unbind can clear the
 * fields and detach the listeners before the base binding unbinds.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class ChatPriceActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private ChatPriceActivity target;

    /**
     * Clickable views are held only so that unbind can detach their listeners.
     */
    private View view7f090346;

    private View view7f09039a;

    private View view7f0903df;

    private View view7f0903da;

    /**
     * Uses the window's decor view as the lookup root.
     */
    public ChatPriceActivity_ViewBinding(ChatPriceActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public ChatPriceActivity_ViewBinding(final ChatPriceActivity target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        // A missing ID or wrong view type fails here with an exception naming the field.
        target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
        target.voicePriceTv = Utils.findRequiredViewAsType(source, R.id.coin_voice_price_tv, "field 'voicePriceTv'", TextView.class);
        target.videoPriceTv = Utils.findRequiredViewAsType(source, R.id.coin_video_price_tv, "field 'videoPriceTv'", TextView.class);
        // All four clickable views forward through debouncing listeners to the one handler, which
        // dispatches on the view ID.
        view = Utils.findRequiredView(source, R.id.returnim, "method 'onViewClicked'");
        view7f090346 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // The save button is wired even though initView hides it and the handler has no case for
        // it.
        view = Utils.findRequiredView(source, R.id.preservation, "method 'onViewClicked'");
        view7f09039a = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coin_voice_price_rl, "method 'onViewClicked'");
        view7f0903df = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coin_video_price_rl, "method 'onViewClicked'");
        view7f0903da = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the target fields, detaches the four listeners, then delegates to the base binding.
     */
    @Override
    public void unbind()
    {
        ChatPriceActivity target = this.target;
        // Calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlename = null;
        target.voicePriceTv = null;
        target.videoPriceTv = null;

        view7f090346.setOnClickListener(null);
        view7f090346 = null;
        view7f09039a.setOnClickListener(null);
        view7f09039a = null;
        view7f0903df.setOnClickListener(null);
        view7f0903df = null;
        view7f0903da.setOnClickListener(null);
        view7f0903da = null;

        super.unbind();
    }
}
