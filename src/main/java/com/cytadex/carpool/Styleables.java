/*
 * Holds the arrays of attribute ids that custom views pass to obtainStyledAttributes; the position
 * of an id in its array is the index the view reads its value at.
 */
package com.cytadex.carpool;

/**
 * The attribute arrays the custom views pass to obtainStyledAttributes. Each view reads its
 * attributes by index, so the order here is the order of the indices it reads, which is also the
 * ascending order of the attribute ids.
 */
public final class Styleables {

    /**
     * Index 0 is ltvHint, 1 is ltvRightDrawable and 2 is ltvLabel; reordering the entries changes
     * which value each index returns.
     */
    public static final int[] LabeledTextView = {
            R.attr.ltvHint, R.attr.ltvRightDrawable, R.attr.ltvLabel};

    public static final int[] LabeledEditText = {
            R.attr.letInputType, R.attr.letImeOptions, R.attr.letHint, R.attr.letLabel};

    public static final int[] RideStopLocationView = {
            R.attr.rslShowDivider, R.attr.rslIcon, R.attr.rslLabel, R.attr.rslDescription, R.attr.rslTime};

    /**
     * Seven entries: the orientation at index 0, then the drop-off appearances at 1 to 3 and the
     * pickup appearances at 4 to 6.
     */
    public static final int[] JourneyInfoView = {
            R.attr.jivOrientation,
            R.attr.jivDropOffAddressTextAppearance, R.attr.jivDropOffHeaderTextAppearance, R.attr.jivDropOffNameTextAppearance,
            R.attr.jivPickupAddressTextAppearance, R.attr.jivPickupHeaderTextAppearance, R.attr.jivPickupNameTextAppearance};

    public static final int[] DividerDashView = {
            R.attr.ddvColor, R.attr.ddvDashWidth, R.attr.ddvDashGap, R.attr.ddvOrientation, R.attr.ddvStrokeWidth};

    public static final int[] WeekDaysPickerView = {
            R.attr.wdpDayStyle, R.attr.wdpLayoutStyle};

    /**
     * Private, so no other class can create an instance.
     */
    private Styleables() {
    }
}
