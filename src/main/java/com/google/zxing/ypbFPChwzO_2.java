package com.google.zxing;

/**
 * Barcode formats the writers here know (named as zxing's BarcodeFormat).
 */
public enum ypbFPChwzO_2 {
    UPC_A,
    EAN_13
}
