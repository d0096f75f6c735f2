// Stand-in for Glide's ImageHeaderParser: reads an image's type and orientation from its header.
// The callers hand in the parsers.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.ArrayPool;

public interface ImageHeaderParser {

    enum ImageType { GIF, JPEG, PNG, WEBP, UNKNOWN }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    /** The orientation, or -1 when unknown. */
    int getOrientation(InputStream is, ArrayPool arrayPool) throws IOException;
}
