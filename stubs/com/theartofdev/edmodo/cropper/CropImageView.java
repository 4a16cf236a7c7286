// Stand-in for CropImageView of the image cropper library (com.theartofdev.edmodo.cropper), which
// no registry serves: only the crop shape the app asks for.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum CropShape {
        RECTANGLE
    }
}
