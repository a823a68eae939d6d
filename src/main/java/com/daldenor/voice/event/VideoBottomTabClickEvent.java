/*
 * Event carrying the clicked bottom tab index. The no-argument constructor leaves it 0, the first
 * listed position.
 */
package com.daldenor.voice.event;

public class VideoBottomTabClickEvent {//点击底部tab，0，1，3

    private int tabPosi;//0，1，3分别代表，短视频，声音聊友，音乐

    public VideoBottomTabClickEvent() {
    }

    public VideoBottomTabClickEvent(int tabPosi) {
        this.tabPosi = tabPosi;
    }

    public int getTabPosi() {
        return tabPosi;
    }

    public void setTabPosi(int tabPosi) {
        this.tabPosi = tabPosi;
    }
}
