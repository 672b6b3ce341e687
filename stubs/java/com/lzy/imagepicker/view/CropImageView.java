// Stands in for com.lzy.imagepicker 0.6.x CropImageView: only its crop-frame Style, which the app sets.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
