package com.google.zxing;

import barcodecommon.BarcodeMatrix;

import java.util.Map;

/**
 * Writes contents as a barcode of the given format and size (hints may be null).
 */
public interface syfLsMCF_2 {
    BarcodeMatrix qmKSMNn(String contents, ypbFPChwzO_2 format, int width, int height, Map hints);
}
