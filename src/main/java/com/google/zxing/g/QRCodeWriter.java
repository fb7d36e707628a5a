/*
 * Encodes text as a QR code and renders it into a BitMatrix at least as large as the request.
 * encode validates its arguments and reads the error correction level and quiet zone from hints,
 * Encoder builds the module matrix, and toBitMatrix picks one whole-number magnification that fits
 * the symbol plus quiet zone, then centres the bare symbol.
 */
package com.google.zxing.g;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

/**
 * Writes QR_CODE symbols with a quiet zone, scaled by one whole factor and centred.
 */
public final class QRCodeWriter implements Writer {
    private static BitMatrix toBitMatrix(QRCode code, int width, int height, int quietZone) {
        ByteMatrix input = code.getMatrix();
        if (input != null) {
            int inputWidth = input.getWidth();
            int inputHeight = input.getHeight();
            // The quiet zone is counted on both sides when choosing multiple, but padding is
            // computed from the bare symbol, so the zone is absorbed into the padding. With a
            // 21-module symbol, quietZone 4 and width 100: multiple = 100 / 29 = 3 and leftPadding
            // = (100 - 63) / 2 = 18.
            int doubledQuietZone = quietZone << 1;
            int qrWidth = doubledQuietZone + inputWidth;
            int qrHeight = doubledQuietZone + inputHeight;
            // A request smaller than symbol plus quiet zone is raised to that size, so multiple is
            // at least 1; a 0x0 request with a 21-module symbol and quietZone 4 gives a 29x29
            // output.
            int outputWidth = Math.max(width, qrWidth);
            int outputHeight = Math.max(height, qrHeight);
            int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
            int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
            // Integer division puts any odd leftover pixel at the right or bottom.
            int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
            // A new BitMatrix starts all white, so only dark modules are drawn.
            BitMatrix output = new BitMatrix(outputWidth, outputHeight);
            int inputY = 0;
            int outputY = topPadding;
            while (inputY < inputHeight) {
                int outputX = leftPadding;
                for (int inputX = 0; inputX < inputWidth; inputX++) {
                    if (input.get(inputX, inputY) == 1) {
                        output.setRegion(outputX, outputY, multiple, multiple);
                    }
                    outputX += multiple;
                }
                outputY += multiple;
                inputY++;
            }
            return output;
        }
        // Reached when the encoded code has no matrix.
        throw new IllegalStateException();
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // Null contents throw NullPointerException here, before any other check.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        } else if (width < 0 || height < 0) {
            // Zero passes this check and yields the smallest output, symbol plus quiet zone at
            // scale 1.
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        } else {
            // Defaults are level L and a 4-module quiet zone. The level hint is read by name, and
            // an unknown name throws IllegalArgumentException.
            ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
            int quietZone = 4;
            if (hints != null) {
                EncodeHintType errorCorrectionHint = EncodeHintType.ERROR_CORRECTION;
                if (hints.containsKey(errorCorrectionHint)) {
                    // The value is matched by its toString against the constant names L, M, Q and
                    // H, so both enum values and strings work.
                    errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(errorCorrectionHint).toString());
                }
                EncodeHintType marginHint = EncodeHintType.MARGIN;
                if (hints.containsKey(marginHint)) {
                    // Text that is not a number throws NumberFormatException.
                    quietZone = Integer.parseInt(hints.get(marginHint).toString());
                }
            }
            // The full hints map is also passed on to the encoder.
            return toBitMatrix(Encoder.encode(contents, errorCorrectionLevel, hints), width, height, quietZone);
        }
    }
}
