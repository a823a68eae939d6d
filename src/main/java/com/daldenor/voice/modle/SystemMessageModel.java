/*
 * Plain holder for one system message: title, body text, time and an optional link.
 */
package com.daldenor.voice.modle;

/**
 * 说明：系统消息；url 不为空时可点开
 */
public class SystemMessageModel {
    private String title;
    private String centent;
    /**
     * addtime is text and is shown as given.
     */
    private String addtime;
    /**
     * Both null and "" count as empty for that rule, so check both, e.g. with TextUtils.isEmpty.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCentent() {
        return centent;
    }

    public void setCentent(String centent) {
        this.centent = centent;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
