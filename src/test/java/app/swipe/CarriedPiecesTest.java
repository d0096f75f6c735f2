/*
 * Robolectric tests for pieces used by the app screens. One test covers the swipe dismiss command:
 * it must refuse a view the behaviour rejects and otherwise slide the view by its width in a
 * direction set by behavior.c and the layout direction. The other test checks the header lookups
 * in ImageHeaderParserUtils. It uses fake parsers that read only the first one or two bytes, over
 * streams that deny mark/reset so that the pooled buffered wrapper is exercised.
 */
package app.swipe;

import static com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation;
import static com.bumptech.glide.load.ImageHeaderParserUtils.getType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import pool.ArrayPool;

@RunWith(RobolectricTestRunner.class)
public class CarriedPiecesTest {
    /**
     * With the fake parsers below, 0xFF marks this as JPEG, and the following byte, 6, is what
     * getOrientation returns.
     */
    private static final byte[] JPEG = {(byte) 0xFF, 6};

    private static View view(boolean rtl) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        // Lays the view out 300 px wide from left 0, so the expected left edges of plus or minus
        // 300 equal one view width.
        view.layout(0, 0, 300, 10);
        return view;
    }

    @Test
    public void swipeDismissRefusesOrMovesByDirection() {
        View refused = view(false);
        assertFalse(new SwipeDismissAnimator(new SwipeDismissBehavior() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        }).perform(refused));
        // A refused swipe leaves both the position and the full opacity as they were.
        assertEquals(0, refused.getLeft());
        assertEquals(1f, refused.getAlpha(), 0f);

        // Each row holds the value for behavior.c, whether the view is right-to-left (1), and the
        // expected left edge. For example, {0, 1, -300} means c of 0 on a right-to-left view moves
        // the view 300 px to the left.
        int[][] cases = {{0, 0, 300}, {0, 1, -300}, {1, 0, -300}, {1, 1, 300}};
        for (int[] c : cases) {
            SwipeDismissBehavior behavior = new SwipeDismissBehavior();
            behavior.c = c[0];
            View view = view(c[1] == 1);
            assertTrue(new SwipeDismissAnimator(behavior).perform(view));
            assertEquals(c[2], view.getLeft());
            assertEquals(0f, view.getAlpha(), 0f);
        }
    }

    /** Knows one kind by its first byte; its orientation is the next byte. */
    private static ImageHeaderParser parser(final ImageType kind, final byte first) {
        return new ImageHeaderParser() {
            @Override
            public ImageType getType(InputStream is) throws IOException {
                // read() gives 0 to 255, while the byte 0xFF is -1 as a Java byte, so it is masked
                // before the comparison.
                return is.read() == (first & 0xFF) ? kind : ImageType.UNKNOWN;
            }

            @Override
            public ImageType getType(ByteBuffer buffer) {
                // ByteBuffer.get returns a signed byte, so it compares with first directly without
                // masking.
                return buffer.get(0) == first ? kind : ImageType.UNKNOWN;
            }

            @Override
            public int getOrientation(InputStream is, ArrayPool arrayPool) throws IOException {
                // Reads the type byte and then the next byte from wherever the stream stands. The
                // utility's reset between parsers is what lets each parser start at byte 0.
                return getType(is) == kind ? is.read() : -1;
            }
        };
    }

    /**
     * Denies mark/reset so the lookups have to wrap the stream in RecyclableBufferedInputStream
     * before parsing.
     */
    private static InputStream unmarkable(byte[] data) {
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void headerLookupsAskParsersInTurn() throws IOException {
        ArrayPool pool = new ArrayPool();
        List<ImageHeaderParser> parsers = Arrays.asList(
                parser(ImageType.PNG, (byte) 0x89), parser(ImageType.JPEG, (byte) 0xFF));
        // On {0xFF, 6}, the PNG parser reads 0xFF, which is not 0x89, and gives -1. After the
        // reset, the JPEG parser matches 0xFF and returns the next byte, 6.
        assertEquals(6, getOrientation(pool, unmarkable(JPEG), parsers));
        // A first byte of 1 matches neither parser, so both give -1 and the lookup ends with -1.
        assertEquals(-1, getOrientation(pool, unmarkable(new byte[] {1, 2}), parsers));
        assertEquals(-1, getOrientation(pool, null, parsers));

        assertEquals(ImageType.JPEG, getType(parsers, ByteBuffer.wrap(JPEG)));
        assertEquals(ImageType.UNKNOWN, getType(parsers, null));
        assertEquals(ImageType.JPEG, getType(pool, unmarkable(JPEG), parsers));
        assertEquals(ImageType.UNKNOWN, getType(pool, unmarkable(new byte[] {1, 2}), parsers));
        assertEquals(ImageType.UNKNOWN, getType(pool, null, parsers));
    }
}
