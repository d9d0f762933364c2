/*
 * A provider font entry whose content uri is opened to read the file.
 */
package fontprovider;

import android.net.Uri;

import fontfiles.FontEntry;

/**
 * A font served by a font provider, opened through its content uri.
 */
public class FontFileInfo extends FontEntry {
    public Uri uri;
}
