package com.google.wzxing.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.detector.Detector;

import java.util.Map;

/**
 * ZXing's QR code reader that keeps what the last successful decode found: the sampled module
 * grid (bits, one entry per module, true = dark), the finder pattern centres (points: bottom-left,
 * top-left, top-right, then the alignment pattern if any) and the module size in pixels.
 */
public class QRCodeReader implements Reader {

    public BitMatrix bits;
    public ResultPoint[] points;
    public static float moduleSize;

    private final Decoder decoder = new Decoder();

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
        // the decoder unmasks the grid it reads in place: keep the grid as sampled
        BitMatrix sampled = detectorResult.getBits().clone();
        DecoderResult decoderResult = decoder.decode(detectorResult.getBits(), hints);
        bits = sampled;
        points = detectorResult.getPoints();
        // centres of the top-left and top-right finder patterns are (dimension - 7) modules apart
        moduleSize = ResultPoint.distance(points[1], points[2]) / (bits.getWidth() - 7);
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        if (decoderResult.getECLevel() != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
        }
        return result;
    }

    @Override
    public void reset() {
    }
}
