package com.garnevia.kailitour.widget;

import com.garnevia.kailitour.wheel.widget.WheelView;

/**
 * Listener for wheel changed event
 */
public interface  OnWheelChangedListener {

    /**
     * Receives the wheel's previous and new positions.
     */
    void onChanged(WheelView wheel,  int oldPos, int newPos);

}
