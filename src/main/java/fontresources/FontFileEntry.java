/*
 * A resource font file: the weight and slant, plus its resource id and file name.
 */
package fontresources;

import fontfiles.FontEntry;

/**
 * One font file of a font-family resource.
 */
public class FontFileEntry extends FontEntry {
    public int resourceId;
    public String fileName;
}
