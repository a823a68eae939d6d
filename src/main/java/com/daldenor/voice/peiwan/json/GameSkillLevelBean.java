package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * 说明：提交技能认证的结果
 */
public class GameSkillLevelBean extends JsonRequestBase {
}
