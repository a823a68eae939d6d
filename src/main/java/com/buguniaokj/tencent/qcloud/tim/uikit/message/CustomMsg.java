package com.buguniaokj.tencent.qcloud.tim.uikit.message;

import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.ixnenor.common.constant.ICustomMsg;

/**
 * Base of the app's custom IM messages (room messages, call signals, private-chat cards).
 * <p>
 * A message travels as the JSON of its object in the data of a custom elem: the senders write it
 * with Gson, the receivers read it back with fastjson (through the setters). The base keys are
 * <pre>
 *   {"type": 0, "sender": {UserModel fields}, "content": "text", "msg": "...", "extra": "..."}
 * </pre>
 * <ul>
 * <li>{@code type}: the message kind; the receivers route on it.</li>
 * <li>{@code sender}: the user who sent it. A new message starts with the logged-in user's
 * info; {@link #getUser()}/{@link #setUser} reach the same object (room messages about another
 * user put that user here).</li>
 * <li>{@code content}: the message text, read by both {@link #getText()} and
 * {@link #getMsg_content()}; on receipt the keys "text" and "msg_content" fill it too.</li>
 * <li>{@code msg}, {@code extra}: a call/notice message's own text and the summary shown for it in
 * the conversation list.</li>
 * </ul>
 * The text is kept under "content" and not "text"/"msg_content" because subclasses declare their
 * own fields of those names (Gson refuses two fields of one name in a class hierarchy), so a
 * subclass must not declare fields named type, sender, content, msg or extra.
 */
public abstract class CustomMsg implements ICustomMsg {

    private int type;
    private UserModel sender;
    private String content;
    private String msg;
    private String extra;
    /**
     * Set for messages read back from local posts or history, never sent.
     */
    private transient boolean readLocal;

    public CustomMsg() {
        sender = SaveData.getInstance().getUserInfo();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserModel getSender() {
        return sender;
    }

    public void setSender(UserModel sender) {
        this.sender = sender;
    }

    public UserModel getUser() {
        return sender;
    }

    public void setUser(UserModel user) {
        this.sender = user;
    }

    public String getText() {
        return content;
    }

    public void setText(String text) {
        this.content = text;
    }

    public String getMsg_content() {
        return content;
    }

    public void setMsg_content(String msg_content) {
        this.content = msg_content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isReadLocal() {
        return readLocal;
    }

    public void setReadLocal(boolean readLocal) {
        this.readLocal = readLocal;
    }
}
