/*
 * Holds only what JsonRequestBase holds, plus a parsing shortcut.
 */
package com.daldenor.voice.modle;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;

/**
 * 说明：只有提示（code、msg）的接口返回
 */
public class HintBean extends JsonRequestBase {

    /**
     * Parses the text with fastjson. Malformed JSON makes fastjson throw instead of returning a
     * bean.
     */
    public static HintBean get(String json) {
        return JSON.parseObject(json, HintBean.class);
    }
}
