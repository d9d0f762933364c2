package fontstyle;

import typeface.FontWeightScorer;

/**
 * The font weight and slant reader under another name.
 */
public interface FontStyleReader extends FontWeightScorer {
}
