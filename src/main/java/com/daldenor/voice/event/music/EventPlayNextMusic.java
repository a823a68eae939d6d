package com.daldenor.voice.event.music;

//下一首歌
public class EventPlayNextMusic {
}
