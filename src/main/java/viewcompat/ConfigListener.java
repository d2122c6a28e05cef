/*
 * Exposes the clip, flags, source and platform ContentInfo of a content payload.
 */
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ConfigListener {
    ClipData getClip2();

    int getFlags2();

    int getSource2();

    ContentInfo getContentInfo();
}
