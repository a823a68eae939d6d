package com.daldenor.voice.event;

/**
 * @Description: 更新图标+标题 提醒显示
 */
public class EImUpdateMessages {
}
