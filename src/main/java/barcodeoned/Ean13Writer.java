/*
 * Adapts zxing's EAN-13 writer to the app's BarcodeWriter interface and wraps the bit matrix it
 * returns in a BarcodeMatrix.
 */
package barcodeoned;

import barcodecommon.BarcodeMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BarcodeWriter;
import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

/**
 * kind 0: writes EAN-13 barcodes through zxing; zxing rejects any other format and bad contents.
 */
public final class Ean13Writer implements BarcodeWriter {
    public final int kind;

    public Ean13Writer(int kind) {
        this.kind = kind;
    }

    @Override
    public BarcodeMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
        // A new zxing writer is made on every call, so this object keeps no encoder state;
        // anything zxing throws reaches the caller unchanged.
        return new BarcodeMatrix(new EAN13Writer().encode(contents, format, width, height, hints));
    }
}
