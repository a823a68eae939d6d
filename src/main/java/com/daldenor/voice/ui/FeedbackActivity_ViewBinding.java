/*
 * Binds a FeedbackActivity to its layout. preservation, both EditTexts and the image RecyclerView
 * are looked up as required views and stored in the activity's fields, and clicks on preservation
 * are forwarded through a debouncing listener to the activity's onClick. unbind clears those
 * fields and the listener, and a second call throws.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FeedbackActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View view7f0903f8;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        super(target, source);
        this.target = target;

        // Found once as a View because it serves both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.preservation, "field 'preservation' and method 'onClick'");
        target.preservation = Utils.castView(view, R.id.preservation, "field 'preservation'", TextView.class);
        view7f0903f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.feedbackIEd = Utils.findRequiredViewAsType(source, R.id.feedbackI_ed, "field 'feedbackIEd'", EditText.class);
        target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preservation = null;
        target.feedbackIEd = null;
        target.phoneEd = null;
        target.recyclerView = null;

        view7f0903f8.setOnClickListener(null);
        view7f0903f8 = null;

        super.unbind();
    }
}
