// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.video.VideoEncoderConfiguration): the size the
// local video is sent at.
package io.agora.rtc.video;

public class VideoEncoderConfiguration {

    public static class VideoDimensions {
        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static final VideoDimensions VD_640x480 = new VideoDimensions(640, 480);
    public static final VideoDimensions VD_960x720 = new VideoDimensions(960, 720);

    public VideoDimensions dimensions = VD_640x480;

    public VideoEncoderConfiguration() {
    }
}
