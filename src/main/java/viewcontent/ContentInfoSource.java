/*
 * Reads content a view received through the wrapped platform ContentInfo: its source, flags and
 * clip.
 */
package viewcontent;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Content received by a view, read through the platform ContentInfo.
 */
public interface ContentInfoSource {
    ContentInfo getWrapped();

    int getSource();

    int getFlags();

    ClipData getClip();
}
