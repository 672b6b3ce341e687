/*
 * Serializable image entry passed between activities: a URL plus width and height.
 */
package com.lf.tempcore.tempModule.previewComponments.model;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    public String url;
    public float width;
    public float height;
}
