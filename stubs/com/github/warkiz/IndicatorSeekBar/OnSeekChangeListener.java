// Stand-in for IndicatorSeekBar's OnSeekChangeListener (the library is not served under this package).
package com.github.warkiz.IndicatorSeekBar;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
