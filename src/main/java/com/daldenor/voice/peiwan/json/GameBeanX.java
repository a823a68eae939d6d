/*
 * Describes one game in the catalogue held by MoreGamesModel.GameSpeciesBean. It is Serializable
 * and has only int and String fields, so it can be written whole.
 */
package com.daldenor.voice.peiwan.json;

import java.io.Serializable;

/**
 * 说明：陪玩游戏（技能）。skill_id 为当前用户在该游戏的技能 id（"0" 表示未认证），
 * skillInfo 为该技能资料的 JSON（发布资料页回显用）
 */
public class GameBeanX implements Serializable {
    private int id;
    private String name;
    private String img;
    /**
     * A String, so the "0" check from the class comment must use equals, because == compares
     * references.
     */
    private String skill_id;
    /**
     * Kept as raw JSON text, which whoever shows it must parse.
     */
    private String skillInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public String getSkillInfo() {
        return skillInfo;
    }

    public void setSkillInfo(String skillInfo) {
        this.skillInfo = skillInfo;
    }
}
