// Stand-in for the Google Mobile Ads SDK (MediaContent): the media of a native ad, here without video.
package com.google.android.gms.ads;

public class MediaContent {
    public final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
