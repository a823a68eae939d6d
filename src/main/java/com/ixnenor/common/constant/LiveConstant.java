package com.ixnenor.common.constant;

/**
 * Folders (key prefixes) that uploaded files are stored under; each ends with its separator
 * because the upload key is prefix + time + "_" + file name.
 */
public class LiveConstant {
    public static final String IMG_DIR = "image/";//图片
    public static final String AUTH_IMG_DIR = "auth/";//认证图片
    public static final String VIDEO_COVER_IMG_DIR = "video_cover/";//视频封面及认证资料
    public static final String VIDEO_DIR = "video/";//视频
    public static final String AUDIO_DIR = "audio/";//语音介绍
    public static final String RECORD_AUDIO_DIR = "record_audio/";//录制的声音
}
