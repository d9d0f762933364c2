package barcodeoned;

import barcodecommon.BarcodeMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.syfLsMCF_2;
import com.google.zxing.ypbFPChwzO_2;

import java.util.Map;

/**
 * kind 0: writes EAN-13 barcodes through zxing; zxing rejects any other format and bad contents.
 */
public final class Ean13Writer implements syfLsMCF_2 {
    public final int kind;

    public Ean13Writer(int kind) {
        this.kind = kind;
    }

    @Override
    public BarcodeMatrix qmKSMNn(String contents, ypbFPChwzO_2 format, int width, int height, Map hints) {
        return new BarcodeMatrix(new EAN13Writer().encode(contents, BarcodeFormat.valueOf(format.name()), width, height, hints));
    }
}
