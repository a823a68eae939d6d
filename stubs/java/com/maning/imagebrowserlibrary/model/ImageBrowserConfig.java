// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary.model.ImageBrowserConfig): the kinds of
// page transition, indicator and screen orientation the browser is opened with.
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {

    public enum TransformType {
        Transform_Default
    }

    public enum IndicatorType {
        Indicator_Number
    }

    public enum ScreenOrientationType {
        Screenorientation_Default
    }
}
