/*
 * Holds two strings, an invite code and an agent value. Each stays null until its setter runs, and
 * no content check is made.
 */
package com.daldenor.voice.modle;

/**
 * 说明：安装来源带来的参数（邀请码、渠道）
 */
public class CuckooOpenInstallModel {
    private String invite_code;
    private String agent;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }
}
