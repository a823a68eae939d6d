// Stand-in for com.zhy:flowlayout-lib (com.zhy.view.flowlayout.TagFlowLayout): a FlowLayout that
// shows the tags of a TagAdapter, selects/unselects them on tap (at most max_select at a time; -1 =
// no limit, 1 = single choice that moves with the tap) and reports taps to its OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    /**
     * Selected positions live only in this set and are lost when the view is recreated; the
     * library saves and restores them with the instance state.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // "max_select" in any namespace (app:max_select="1" makes a single-choice layout).
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max_select".equals(attrs.getAttributeName(i))) {
                    try {
                        // Only a plain integer is read here, so a resource reference such as an
                        // @integer value fails to parse and leaves -1; the library resolves the
                        // attribute through its styleable.
                        mSelectedMax = Integer.parseInt(attrs.getAttributeValue(i));
                    } catch (NumberFormatException ignored) {
                        // keeps -1
                    }
                }
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    /** The selected positions. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tagLp = tagView.getLayoutParams();
            MarginLayoutParams lp;
            if (tagLp instanceof MarginLayoutParams) {
                lp = new MarginLayoutParams((MarginLayoutParams) tagLp);
            } else {
                lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * density);
                lp.setMargins(margin, margin, margin, margin);
            }
            tagViewContainer.setLayoutParams(lp);
            if (tagView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tagView.getParent()).removeView(tagView);
            }
            tagViewContainer.addView(tagView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A hidden tag keeps no room in the layout.
            tagViewContainer.setVisibility(tagView.getVisibility());
            addView(tagViewContainer);

            if (preChecked.contains(i)) {
                setChildChecked(i, tagViewContainer);
            }
            final int position = i;
            tagViewContainer.setClickable(true);
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagViewContainer, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer.getTagView(), position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mSelectedView.add(position);
        mTagAdapter.onSelected(position, view.getTagView());
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        mSelectedView.remove(position);
        mTagAdapter.unSelected(position, view.getTagView());
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer pre = mSelectedView.iterator().next();
                setChildUnChecked(pre, (TagView) getChildAt(pre));
                setChildChecked(position, child);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            } else {
                setChildChecked(position, child);
            }
        } else {
            setChildUnChecked(position, child);
        }
    }
}
