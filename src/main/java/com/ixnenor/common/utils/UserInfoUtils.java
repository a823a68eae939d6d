package com.ixnenor.common.utils;

import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.bean.LevelIcon;

import java.util.List;

/**
 * Looks up level data from the app config.
 */
public class UserInfoUtils {

    /**
     * The config's entry for the level (its level_name is the level number); an empty entry when
     * the config has none, so the caller's icon load just shows nothing.
     */
    public static LevelIcon getUserLevel(int level) {
        List<LevelIcon> levels = ConfigModel.getInitData().getLevel_list();
        if (levels != null) {
            String name = String.valueOf(level);
            for (LevelIcon icon : levels) {
                if (name.equals(icon.getLevel_name())) {
                    return icon;
                }
            }
        }
        return new LevelIcon();
    }
}
