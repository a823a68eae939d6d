// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.IAudioEffectManager): sound effects of the
// engine. Preloaded effects are kept by id; playing one reports onAudioEffectFinished when done.
package io.agora.rtc;

public interface IAudioEffectManager {

    int preloadEffect(int soundId, String filePath);

    int unloadEffect(int soundId);

    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);
}
