/*
 * Checks that the header-parser helpers try each parser in a list until one recognises the bytes,
 * for streams with and without mark support, for buffers and for null input. The first parser,
 * blind, reads four bytes and reports nothing. Each test therefore also proves that the helpers
 * rewind the input before the real default parser sees it.
 */
package app.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {
    /**
     * A PNG signature and the start of an IHDR chunk, with no EXIF data, so the default parser
     * reports PNG and orientation -1.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13,
            'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0};
    /** A JPEG start with an EXIF segment whose orientation is 6. */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34,
            'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1,
            0, 6, 0, 0, 0, 0, 0, 0};

    private final ArrayPool pool = new LruArrayPool();
    /** A parser that reads the header and knows nothing, before the real one. */
    private final ImageHeaderParser blind = new ImageHeaderParser() {
        @Override
        public ImageType getType(InputStream is) throws IOException {
            is.skip(4);
            return ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(ByteBuffer buffer) {
            buffer.position(4);
            return ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
            is.skip(4);
            return -1;
        }

        @Override
        public int getOrientation(ByteBuffer buffer, ArrayPool pool) {
            return -1;
        }
    };
    /**
     * Order matters: blind goes first, so each helper call must get past its UNKNOWN or -1 and
     * reach DefaultImageHeaderParser with the input back at its start.
     */
    private final List<ImageHeaderParser> parsers = List.of(blind, new DefaultImageHeaderParser());

    /**
     * The stream refuses mark, so the helpers must still reach the real parser when the caller's
     * stream cannot be reset.
     */
    private static InputStream withoutMark(byte[] bytes) {
        return new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void typeFromStreamOrBufferThroughEachParser() throws Exception {
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(pool, new ByteArrayInputStream(PNG), parsers));
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(pool, withoutMark(PNG), parsers));
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(PNG)));
        // A null stream gives UNKNOWN rather than reaching blind, whose skip would throw on null.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(pool, null, parsers));
        // With only blind in the list no parser knows the bytes, so the result stays UNKNOWN even
        // though they are a valid PNG.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(List.of(blind), ByteBuffer.wrap(PNG)));
    }

    @Test
    public void orientationThroughEachParser() throws Exception {
        // Orientation 6 is still found from the EXIF segment, even though blind read four bytes
        // first and the stream cannot mark.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(pool, withoutMark(JPEG), parsers));
        // A PNG has no EXIF data, so both parsers give -1.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(pool, new ByteArrayInputStream(PNG), parsers));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(pool, null, parsers));
    }
}
