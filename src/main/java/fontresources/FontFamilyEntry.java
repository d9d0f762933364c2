/*
 * Holds a font-family resource as the array of its font file entries.
 */
package fontresources;

/**
 * A font-family resource: its font files.
 */
public class FontFamilyEntry {
    public FontFileEntry[] entries;
}
