/*
 * Reuses GridImageAdapter's picture grid but takes a listener with only the add and position-only
 * delete callbacks. It wraps that listener in one of the grid's own, which forwards those two
 * calls and drops the delete call that carries the remaining list.
 */
package com.daldenor.voice.adapter;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The screenshots / pictures picked for a certification form: GridImageAdapter's grid with its
 * own, shorter listener.
 */
public class BecomeAccompanyImgdapter extends GridImageAdapter {

    public BecomeAccompanyImgdapter(Context context, final onAddPicClickListener listener) {
        super(context, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The outer listener may be null, in which case taps reach no one.
                if (listener != null) {
                    listener.onAddPicClick();
                }
            }

            @Override
            public void onDeleteClick(int position) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }

            // The grid calls both delete variants after each removal. This one is empty, so the
            // outer listener hears each delete once, through the position-only call.
            @Override
            public void onDeleteClick(int position, List<LocalMedia> selectList) {
            }
        });
    }

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeleteClick(int position);
    }
}
