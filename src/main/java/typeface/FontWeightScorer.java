/*
 * Reads a font's weight and italic flag for any entry type, so one matcher can score fonts of all
 * types.
 */
package typeface;

/**
 * Reads the weight and slant of a font entry, so fonts of any entry type can be matched to a style.
 */
public interface FontWeightScorer {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
