package com.google.wzxing;

import com.google.wzxing.qrcode.QRCodeReader;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;

import java.util.Map;

/**
 * Tries its readers in turn; readers[0] is the QR code reader, whose state callers read after a
 * successful decode.
 */
public final class MultiFormatReader {

    public Reader[] readers = {new QRCodeReader()};

    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        for (Reader reader : readers) {
            try {
                return reader.decode(image, hints);
            } catch (ReaderException ignored) {
                // next reader
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
