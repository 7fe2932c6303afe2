package com.garnevia.kailitour.widget;

/**
 * Gaps for the horizontal lists of the guide screen; same spacing as the discount strip.
 */
public class HorizontalItemDecoration extends DiscountItemDecoration {
}
