/*
 * Interface for barcode encoders that return a BarcodeMatrix rather than zxing's bare BitMatrix.
 */
package com.google.zxing;

import barcodecommon.BarcodeMatrix;

import java.util.Map;

/**
 * Writes contents as a barcode of the given format and size (hints may be null).
 */
public interface BarcodeWriter {
    BarcodeMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints);
}
