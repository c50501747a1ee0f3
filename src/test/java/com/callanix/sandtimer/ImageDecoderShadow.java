// Stands in for the part of Robolectric's ImageDecoder that Android 15's file-descriptor path needs (ImageView.setImageURI of a file).
package com.callanix.sandtimer;

import android.graphics.ImageDecoder;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/** Robolectric 4.18 (legacy graphics) decodes streams but has no decoder for a descriptor with a length. */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class ImageDecoderShadow extends ShadowImageDecoder {

    /**
     * Replaces the native descriptor path: the length and animation flag are ignored, and the
     * descriptor is read as a stream from its current position.
     */
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
    }
}
