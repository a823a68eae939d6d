/*
 * Shows a placeholder for an empty music play list. BaseView inflates the layout that setRes
 * returns, and the add button opens the music selection screen. The click reaches onClick through
 * the companion binding class.
 */
package com.daldenor.voice.ui.live.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.live.BaseView;
import com.daldenor.voice.ui.live.music.MusicSelectActivity;

public class MusicPlayListEmptyView extends BaseView {
    /**
     * Stored by every constructor before init, then used to start the selection screen.
     */
    private Context mContext;

    public MusicPlayListEmptyView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MusicPlayListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MusicPlayListEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();

    }

    @Override
    protected int setRes() {
        return R.layout.view_music_list_epmty;
    }

    @Override
    public void initView(View view) {

    }

    @OnClick({R.id.btn_add})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_add) {
            // Starts MusicSelectActivity from the context the view was created with.
            mContext.startActivity(new Intent(mContext, MusicSelectActivity.class));
        }
    }
}
