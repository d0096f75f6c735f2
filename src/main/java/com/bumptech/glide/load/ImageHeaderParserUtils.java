/*
 * Asks a list of image header parsers in turn for an image's orientation or type and returns the
 * first answer that is not -1 or UNKNOWN. The stream methods wrap a stream that lacks mark support
 * in a RecyclableBufferedInputStream backed by the array pool. They then mark the start and reset
 * after each parser, so every parser reads from the beginning. The ByteBuffer variant hands the
 * same buffer to each parser without any rewinding.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ArrayPool;

import stream.RecyclableBufferedInputStream;

/**
 * Internal class for reading data from image header.
 */
public final class ImageHeaderParserUtils {
    /**
     * A null stream or an empty parser list gives -1.
     */
    public static int getOrientation(ArrayPool arrayPool, InputStream is, List<ImageHeaderParser> parsers)
            throws IOException {
        if (is == null) {
            return -1;
        }

        // Rewinding between parsers needs mark and reset, so a stream without them is wrapped
        // first; the wrapper then replaces the caller's stream for the rest of the method.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }

        // Mark the start of the stream so every parser can reset back to it.
        is.mark(5242880);

        // Earlier parsers win, so list order decides which answer is returned when several parsers
        // could answer.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation;
            try {
                orientation = parser.getOrientation(is, arrayPool);
            } finally {
                // Reset runs in finally, so the stream is rewound even when a parser throws; the
                // exception still reaches the caller.
                is.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * A null buffer or an empty list gives UNKNOWN; the buffer's position is whatever the previous
     * parser left it at.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = parser.getType(byteBuffer);

            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same mark, try and reset loop as getOrientation, but the result is a type, with UNKNOWN
     * meaning no answer.
     */
    public static ImageHeaderParser.ImageType getType(ArrayPool arrayPool, InputStream is, List<ImageHeaderParser> parsers)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }

        // Mark the start of the stream so every parser can reset back to it.
        is.mark(5242880);

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(is);
            } finally {
                is.reset();
            }

            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
