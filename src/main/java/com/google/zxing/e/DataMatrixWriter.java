/*
 * Encodes text as an ECC200 Data Matrix and renders it to a BitMatrix. encode checks its
 * arguments, reads shape and size hints, turns the text into codewords, looks up a symbol that
 * holds them, appends error correction and lets DefaultPlacement lay the bits over the data area.
 * buildSymbol then wraps each region in its solid and alternating borders, and scaleToBitMatrix
 * magnifies and pads the result.
 */
package com.google.zxing.e;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.util.Map;

/**
 * Writes DATA_MATRIX symbols into a BitMatrix, scaled to the requested size and centred where it
 * fits.
 */
public final class DataMatrixWriter implements Writer {
    /**
     * Scales the symbol by one whole factor on both axes and centres it. With a 10x10 symbol and a
     * 35x25 request, multiple = min(3, 2) = 2, leftPadding = (35 - 20) / 2 = 7 and topPadding =
     * (25 - 20) / 2 = 2.
     */
    private static BitMatrix scaleToBitMatrix(ByteMatrix matrix, int width, int height) {
        BitMatrix output;
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // A 35x25 request with a 10x10 symbol stays 35x25; a 0x0 request becomes 10x10.
        int outputWidth = Math.max(width, matrixWidth);
        int outputHeight = Math.max(height, matrixHeight);
        // When the request is smaller on either axis, that axis uses the symbol size, so multiple
        // becomes 1. This is why the unpadded symbol-sized output below still fits.
        int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
        // Integer division puts an odd leftover pixel on the right: 35 - 20 = 15 leaves 7 on the
        // left and 8 on the right.
        int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
        int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;
        // A requested size below the symbol size gets an unpadded symbol-sized matrix
        if (height < matrixHeight || width < matrixWidth) {
            // When only one axis is short, the other axis is dropped too: a 35x5 request with a
            // 10x10 symbol gives multiple = min(3, 1) = 1 and a 10x10 output.
            output = new BitMatrix(matrixWidth, matrixHeight);
            topPadding = 0;
            leftPadding = 0;
        } else {
            output = new BitMatrix(width, height);
        }
        // Starts all white, so only dark modules are drawn and the padding stays light.
        output.clear();
        int outputY = topPadding;
        for (int inputY = 0; inputY < matrixHeight; inputY++) {
            int outputX = leftPadding;
            for (int inputX = 0; inputX < matrixWidth; inputX++) {
                // Only the value 1 counts as dark; any other byte is left white.
                if (matrix.get(inputX, inputY) == 1) {
                    // Fills a multiple-by-multiple square, so every module becomes a block of the
                    // same size.
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
                outputX += multiple;
            }
            outputY += multiple;
        }
        return output;
    }

    /**
     * Expands the bare data grid into the full symbol by adding the border modules of every
     * region. Each region adds two columns and two rows. With region width 8 and 16 data columns,
     * a row is 16 + 2 * 2 = 20 modules.
     */
    private static BitMatrix buildSymbol(DefaultPlacement placement, SymbolInfo symbolInfo, int width, int height) {
        // Data width and height exclude the borders; getSymbolWidth and getSymbolHeight include
        // them.
        int symbolWidth = symbolInfo.getSymbolDataWidth();
        int symbolHeight = symbolInfo.getSymbolDataHeight();
        ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
        int matrixY = 0;
        for (int y = 0; y < symbolHeight; y++) {
            // Alternating row above each region
            if (y % symbolInfo.matrixHeight == 0) {
                int matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    // Dark on even x, so the top border starts dark at the left corner and
                    // alternates across the whole symbol width.
                    matrix.set(matrixX, matrixY, x % 2 == 0);
                    matrixX++;
                }
                // matrixY advances apart from y because border rows are interleaved; with region
                // height 8, data row 8 lands at matrix row 11, after a top border, eight data
                // rows, a bottom border and the next top border.
                matrixY++;
            }
            int matrixX = 0;
            for (int x = 0; x < symbolWidth; x++) {
                // Solid column left of each region
                if (x % symbolInfo.matrixWidth == 0) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                // getBit reads the data grid in data coordinates, while matrixX has already been
                // shifted by the border columns.
                matrix.set(matrixX, matrixY, placement.getBit(x, y));
                matrixX++;
                int regionWidth = symbolInfo.matrixWidth;
                // Alternating column right of each region
                if (x % regionWidth == regionWidth - 1) {
                    // Uses the data row index, not matrixY, so the pattern alternates from one
                    // data row to the next.
                    matrix.set(matrixX, matrixY, y % 2 == 0);
                    matrixX++;
                }
            }
            matrixY++;
            int regionHeight = symbolInfo.matrixHeight;
            // Solid row below each region
            if (y % regionHeight == regionHeight - 1) {
                int edgeX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    // The bottom border is fully dark and spans every region in that row of
                    // regions.
                    matrix.set(edgeX, matrixY, true);
                    edgeX++;
                }
                matrixY++;
            }
        }
        // The requested size is passed through untouched, so all scaling and padding choices are
        // made in scaleToBitMatrix.
        return scaleToBitMatrix(matrix, width, height);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        // Checks run in this order. Empty contents are rejected before the format, and negative
        // sizes last. A size of zero is allowed and gives the unscaled symbol.
        if (contents.isEmpty()) {
            // Null contents never reach this line: isEmpty throws NullPointerException first.
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' + height);
        } else {
            // Without hints, the shape stays FORCE_NONE and both size limits stay null.
            SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
            Dimension minSize = null;
            Dimension maxSize = null;
            if (hints != null) {
                // A hint of the wrong type throws ClassCastException here; an absent key gives
                // null.
                SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
                if (requestedShape != null) {
                    shape = requestedShape;
                }
                minSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
                maxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
            }
            // The length of this codeword string drives the symbol choice on the next line.
            String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);
            // Passing true asks lookup to fail when no symbol within the shape and size limits
            // holds that many codewords.
            SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);
            // The placement grid is sized to the data area, excluding the borders that buildSymbol
            // adds.
            DefaultPlacement placement = new DefaultPlacement(ErrorCorrection.encodeECC200(encoded, symbolInfo), symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
            // Runs before buildSymbol(), which reads the placement bits through getBit.
            placement.place();
            return buildSymbol(placement, symbolInfo, width, height);
        }
    }
}
