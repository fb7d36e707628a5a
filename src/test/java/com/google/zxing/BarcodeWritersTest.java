/*
 * Encodes short texts with the QR code, Data Matrix and PDF417 writers and checks the size and
 * contents of the BitMatrix each returns. countSet counts the set cells, which shows that
 * something was encoded. The last test passes each writer a format other than its own and expects
 * IllegalArgumentException.
 */
package com.google.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.common.BitMatrix;

import org.junit.Test;

/** The three writers: each encodes into a BitMatrix and refuses a format it does not write. */
public class BarcodeWritersTest {
    /**
     * Visits every cell row by row; a matrix with no set cell gives 0.
     */
    private static int countSet(BitMatrix matrix) {
        int set = 0;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    set++;
                }
            }
        }
        return set;
    }

    @Test
    public void qrCodeFillsTheAskedSize() throws WriterException {
        // Asks for a square 120 by 120 matrix, which the writer must fill exactly.
        BitMatrix matrix = new com.google.zxing.g.QRCodeWriter().encode("ride 42 from Roma", BarcodeFormat.QR_CODE, 120, 120);
        assertEquals(120, matrix.getWidth());
        assertEquals(120, matrix.getHeight());
        assertTrue(countSet(matrix) > 0);
        // The quiet zone stays empty.
        assertTrue(!matrix.get(0, 0) && !matrix.get(119, 119));
    }

    @Test
    public void dataMatrixFillsTheAskedSize() throws WriterException {
        // A non-square request, 64 wide and 48 high, must come back at that size.
        BitMatrix matrix = new com.google.zxing.e.DataMatrixWriter().encode("carpool", BarcodeFormat.DATA_MATRIX, 64, 48);
        assertEquals(64, matrix.getWidth());
        assertEquals(48, matrix.getHeight());
        assertTrue(countSet(matrix) > 0);
    }

    @Test
    public void pdf417IsSizedByItsRowsAndMargin() throws WriterException {
        BitMatrix matrix = new com.google.zxing.f.PDF417Writer().encode("driver code 1234", BarcodeFormat.PDF_417, 400, 200);
        // PDF417 sizes the output from its rows and margin, so only a lower bound of 60 is
        // checked, not the 400 by 200 asked for.
        assertTrue(matrix.getWidth() > 60 && matrix.getHeight() > 60);
        assertTrue(countSet(matrix) > 0);
    }

    @Test
    public void eachWriterRefusesAnotherFormat() {
        assertThrows(IllegalArgumentException.class,
                () -> new com.google.zxing.g.QRCodeWriter().encode("x", BarcodeFormat.DATA_MATRIX, 10, 10));
        assertThrows(IllegalArgumentException.class,
                () -> new com.google.zxing.e.DataMatrixWriter().encode("x", BarcodeFormat.QR_CODE, 10, 10));
        assertThrows(IllegalArgumentException.class,
                () -> new com.google.zxing.f.PDF417Writer().encode("x", BarcodeFormat.QR_CODE, 10, 10));
    }
}
