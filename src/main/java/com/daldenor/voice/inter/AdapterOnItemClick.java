/*
 * Item-click callback giving the clicked view, its ViewName tag and position.
 */
package com.daldenor.voice.inter;

import android.view.View;

public interface AdapterOnItemClick {

    void onItemClick(View view,ViewName viewName, int position);

    public enum ViewName{
        ROOT_LAYOUT,HEAD_PORTRAIT,RETRY,Close,lastItem,loveBtn,Masking,
    }
}
