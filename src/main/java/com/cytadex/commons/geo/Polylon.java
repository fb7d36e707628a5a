/*
 * Decodes an encoded polyline string into points in millionths of a degree, then tests whether a
 * point lies inside the closed ring those points form. decode walks the string once, and
 * decodeValue advances a position they share. Each decoded pair is added to running sums, so every
 * point is the previous point plus its deltas. contains uses the points in list order and joins
 * the last point back to the first.
 */
package com.cytadex.commons.geo;

import java.util.ArrayList;
import java.util.List;

/**
 * A closed shape read from an encoded polyline string (five decimal digits per coordinate, each
 * point a delta from the one before).
 */
public class Polylon {

    private final List<LatLonE6> points;

    private Polylon(List<LatLonE6> points) {
        this.points = points;
    }

    public static Polylon decode(String encoded) {
        List<LatLonE6> points = new ArrayList<>();
        // A one-element array, so decodeValue can move the position the loop reads. The string
        // must hold whole pairs, or charAt runs past its end; an empty string gives no points.
        int[] index = {0};
        int latitudeE5 = 0;
        int longitudeE5 = 0;
        while (index[0] < encoded.length()) {
            latitudeE5 += decodeValue(encoded, index);
            longitudeE5 += decodeValue(encoded, index);
            // E5 times 10 is E6: a running latitude of 3850000 is stored as 38500000.
            points.add(new LatLonE6(latitudeE5 * 10, longitudeE5 * 10));
        }
        return new Polylon(points);
    }

    public List<LatLonE6> getPoints() {
        return points;
    }

    /**
     * Reads one signed value: 5-bit groups, low first, each char offset by 63, 0x20 marking that
     * another group follows; the lowest bit of the result is the sign.
     */
    private static int decodeValue(String encoded, int[] index) {
        int result = 0;
        int shift = 0;
        int group;
        do {
            // For example, 'A' (65) gives group 2, which has no 0x20 bit, so one char ends the
            // value.
            group = encoded.charAt(index[0]++) - 63;
            result |= (group & 0x1f) << shift;
            shift += 5;
        } while (group >= 0x20);
        // The low bit picks the sign: 2 gives 1, 1 gives ~0 = -1, and 3 gives ~1 = -2.
        return (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
    }

    /**
     * Even-odd rule: a ray from the point crosses the edges an odd number of times when it is
     * inside.
     */
    public boolean contains(LatLonE6 point) {
        boolean inside = false;
        double y = point.getLatitudeE6();
        double x = point.getLongitudeE6();
        // j trails i and starts at the last point, so the closing edge is tested too; with no
        // points the loop never runs and the result is false.
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            double yi = points.get(i).getLatitudeE6();
            double xi = points.get(i).getLongitudeE6();
            double yj = points.get(j).getLatitudeE6();
            double xj = points.get(j).getLongitudeE6();
            // The first test needs exactly one edge end strictly above y, which also makes yj
            // differ from yi, so the division is never by zero. The second test counts only
            // crossings to the right of x.
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }
}
