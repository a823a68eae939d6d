/*
 * Holds one game selection as four strings: the game's name and id, plus the image path and level
 * id of the chosen skill. Being Serializable, it can be put into an Intent or Bundle whole; every
 * field starts null and has a plain getter and setter.
 */
package com.daldenor.voice.peiwan.json;

import java.io.Serializable;

/**
 * Ids are kept as strings, so callers convert them if they need numbers.
 */
public class AccompanySelectDataBean implements Serializable {
    private String gamesName;
    private String gamesId;
    private String selectSkillImgPath;
    private String selectSkillLevelId;

    public String getGamesName() {
        return gamesName;
    }

    public void setGamesName(String gamesName) {
        this.gamesName = gamesName;
    }

    public String getGamesId() {
        return gamesId;
    }

    public void setGamesId(String gamesId) {
        this.gamesId = gamesId;
    }

    public String getSelectSkillImgPath() {
        return selectSkillImgPath;
    }

    public void setSelectSkillImgPath(String selectSkillImgPath) {
        this.selectSkillImgPath = selectSkillImgPath;
    }

    public String getSelectSkillLevelId() {
        return selectSkillLevelId;
    }

    public void setSelectSkillLevelId(String selectSkillLevelId) {
        this.selectSkillLevelId = selectSkillLevelId;
    }
}
