/*
 * Wraps a zxing BitMatrix as the result type that BarcodeWriter implementations return.
 */
package barcodecommon;

import com.google.zxing.common.BitMatrix;

/**
 * A written barcode: its module matrix (set = black).
 */
public final class BarcodeMatrix {
    public final BitMatrix bits;

    public BarcodeMatrix(BitMatrix bits) {
        this.bits = bits;
    }
}
