// Stands in for com.lzy.imagepicker 0.6.x ImagePickerProvider: the FileProvider that hands the camera its output file.
package com.lzy.imagepicker;

import android.support.v4.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
