/*
 * Encodes text as a PDF417 barcode and renders it to a BitMatrix. encode configures a PDF417
 * encoder from hints with defaults; encodeScaled generates the codewords, takes rows at base
 * scale, rotates them when the request's orientation calls for it and picks a whole-number scale;
 * toBitMatrix copies the rows onto a white canvas framed by the margin. The requested size only
 * steers rotation and scale.
 */
package com.google.zxing.f;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Writes PDF_417 barcodes. The output size comes from the barcode rows plus the margin, not from
 * the requested width and height.
 */
public final class PDF417Writer implements Writer {
    /**
     * Every row is read up to the length of lines[0], so all rows must be at least that long. Rows
     * are written from the bottom up. With margin 30 and 10 rows, the height is 70, the first row
     * lands at y = 39 and the last at y = 30.
     */
    private static BitMatrix toBitMatrix(byte[][] lines, int margin) {
        // The margin is added on all four sides.
        int doubledMargin = margin * 2;
        int outputWidth = doubledMargin + lines[0].length;
        int outputHeight = lines.length + doubledMargin;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        output.clear();
        // With margin 0, drawing starts at the very last row, height - 1.
        int y = (output.getHeight() - margin) - 1;
        for (byte[] line : lines) {
            for (int x = 0; x < lines[0].length; x++) {
                // Only bytes equal to 1 are set, shifted right by the margin.
                if (line[x] == 1) {
                    output.set(x + margin, y);
                }
            }
            y--;
        }
        return output;
    }

    private static BitMatrix encodeScaled(PDF417 encoder, String contents, int errorCorrectionLevel, int width, int height, int margin) throws WriterException {
        encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
        // One horizontal and four vertical per module; these rows only steer orientation and scale
        // unless the scale stays at 1 or below.
        byte[][] lines = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        boolean rotated = false;
        // Rotate when the requested orientation differs from the barcode's
        if ((height > width) != (lines[0].length < lines.length)) {
            // A 100x300 request with 400-column, 80-row lines rotates, while a 300x100 request
            // with the same lines does not; a square request counts as wide.
            lines = rotateArray(lines);
            rotated = true;
        }
        // Takes the smaller of the two whole-number fits. With width 200 over 100 columns and
        // height 100 over 40 rows, scale = min(2, 2) = 2.
        int scale = width / lines[0].length;
        // After a rotation, lines holds the turned rows, so both fits are measured against the
        // turned shape.
        int scaleY = height / lines.length;
        if (scale >= scaleY) {
            scale = scaleY;
        }
        if (scale > 1) {
            // The vertical factor stays four times the horizontal one, as in the (1, 4) pass
            // above. Rotation must be applied again because the scaled rows are regenerated.
            byte[][] scaled = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale << 2);
            if (rotated) {
                scaled = rotateArray(scaled);
            }
            // The larger rows replace the base ones entirely; only the margin is added around
            // them.
            return toBitMatrix(scaled, margin);
        }
        // A scale of 0 or 1 keeps the unscaled rows, so the output can be larger than requested.
        return toBitMatrix(lines, margin);
    }

    /**
     * Rotates 90 degrees clockwise: the result has width rows and height columns. A 2x3 array
     * becomes 3x2, and element [0][0] moves to [0][1].
     */
    private static byte[][] rotateArray(byte[][] bitarray) {
        // The column count comes from row 0 alone.
        int width = bitarray[0].length;
        int height = bitarray.length;
        byte[][] rotated = new byte[width][height];
        for (int row = 0; row < bitarray.length; row++) {
            // Input row r becomes column height - 1 - r, so the bottom input row becomes the
            // leftmost column, which is what makes the turn clockwise.
            int inverseRow = (bitarray.length - row) - 1;
            for (int column = 0; column < bitarray[0].length; column++) {
                rotated[column][inverseRow] = bitarray[row][column];
            }
        }
        return rotated;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        int margin;
        int errorCorrectionLevel;
        // Any other format, including null, falls through to the exception at the end.
        if (format == BarcodeFormat.PDF_417) {
            PDF417 encoder = new PDF417();
            if (hints != null) {
                EncodeHintType compactHint = EncodeHintType.PDF417_COMPACT;
                if (hints.containsKey(compactHint)) {
                    // A key present with a null value throws NullPointerException at toString;
                    // Boolean.valueOf is true only for "true" in any letter case, so any other
                    // text turns compact mode off.
                    encoder.setCompact(Boolean.valueOf(hints.get(compactHint).toString()));
                }
                EncodeHintType compactionHint = EncodeHintType.PDF417_COMPACTION;
                if (hints.containsKey(compactionHint)) {
                    // valueOf needs the exact constant name and throws IllegalArgumentException
                    // otherwise.
                    encoder.setCompaction(Compaction.valueOf(hints.get(compactionHint).toString()));
                }
                EncodeHintType dimensionsHint = EncodeHintType.PDF417_DIMENSIONS;
                if (hints.containsKey(dimensionsHint)) {
                    Dimensions dimensions = (Dimensions) hints.get(dimensionsHint);
                    // setDimensions takes the maximum before the minimum, for columns and then
                    // rows.
                    encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
                }
                EncodeHintType marginHint = EncodeHintType.MARGIN;
                // Hint values are read through toString, so strings and numbers both work. A value
                // that is not a number throws NumberFormatException. The default margin is 30 and
                // the default error correction level is 2.
                margin = hints.containsKey(marginHint) ? Integer.parseInt(hints.get(marginHint).toString()) : 30;
                EncodeHintType errorCorrectionHint = EncodeHintType.ERROR_CORRECTION;
                errorCorrectionLevel = hints.containsKey(errorCorrectionHint) ? Integer.parseInt(hints.get(errorCorrectionHint).toString()) : 2;
                EncodeHintType charsetHint = EncodeHintType.CHARACTER_SET;
                if (hints.containsKey(charsetHint)) {
                    // An unsupported charset name throws from Charset.forName.
                    encoder.setEncoding(Charset.forName(hints.get(charsetHint).toString()));
                }
            } else {
                // The same defaults apply when hints exist but omit these keys.
                margin = 30;
                errorCorrectionLevel = 2;
            }
            return encodeScaled(encoder, contents, errorCorrectionLevel, width, height, margin);
        }
        // Contents and sizes are not checked here. Only the format is rejected.
        throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }
}
