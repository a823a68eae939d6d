package com.daldenor.voice.event.music;

//上一首
public class EventPlayBeforeMusic {
}
