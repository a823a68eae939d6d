/*
 * Holds one saved feature of a skill: name and value text plus an is_game_level int.
 * SkillDetailUserInfoBean.DataBean.other is a list of these.
 */
package com.daldenor.voice.peiwan.json;

/**
 * 说明：技能资料的一项特色（名称、值）
 */
public class OtherSkillInfoBean {
    private String name;
    private String val;
    private int is_game_level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public int getIs_game_level() {
        return is_game_level;
    }

    public void setIs_game_level(int is_game_level) {
        this.is_game_level = is_game_level;
    }

    /**
     * Needed alongside the two-argument constructor, whose presence would otherwise remove the
     * implicit no-argument one.
     */
    public OtherSkillInfoBean() {
    }

    /**
     * Sets only name and val, so is_game_level stays 0.
     */
    public OtherSkillInfoBean(String name, String val) {
        this.name = name;
        this.val = val;
    }
}
