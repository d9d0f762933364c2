/*
 * Holds an int array with its element count and a float array of that same length.
 */
package app.model;

import app.util.IntArrayUtil;

public final class IndexedValues {
  static {
    new IntArrayUtil();
  }

  public IndexedValues(int[] values) {
    this.values = values;
    this.length = IntArrayUtil.elementCount(values);
    floats = new float[this.length];
  }
  
  public int[] values;

  public float[] floats;
  
  public int length;
}
