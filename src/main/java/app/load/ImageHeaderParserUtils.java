/*
 * Detects an image's type or orientation by asking each header parser in list order and returning
 * the first definite answer. The stream methods wrap a non-markable stream in a pooled buffered
 * stream and mark it, so every parser starts from the same position. The ByteBuffer method rewinds
 * the buffer instead. Each parser's read is undone in a finally block even when the parser throws,
 * so later parsers and the caller see the data from its start.
 */
package app.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {

    @NonNull
    public static ImageType getType(@NonNull ArrayPool arrayPool, @Nullable InputStream inputStream, @NonNull List<ImageHeaderParser> parsers) throws IOException {
        // A null stream yields UNKNOWN without consulting any parser, the same answer an empty
        // parser list gives.
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        }
        // The mark and reset calls below need a markable stream; the wrapper takes its buffer from
        // arrayPool and reads through to the caller's stream.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // 5 MiB read limit while the parsers look at the header
        inputStream.mark(5242880);
        int size = parsers.size();
        ImageType type;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                type = parser.getType(inputStream);
            } finally {
                // The reset runs even when a parser throws, so the stream is back at the mark
                // before the next parser reads or the exception leaves.
                inputStream.reset();
            }
            // The first non-UNKNOWN answer wins: if parser 0 answers UNKNOWN and parser 1 answers
            // PNG, PNG is returned and parser 2 is never asked.
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    @NonNull
    public static ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        int size = parsers.size();
        ImageType type;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                type = parser.getType(byteBuffer);
            } finally {
                // Rewinding returns the position to 0, so each parser reads the whole buffer from
                // its start.
                ByteBufferUtil.rewind(byteBuffer);
            }
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    public static int getOrientation(@NonNull ArrayPool arrayPool, @Nullable InputStream is, @NonNull List<ImageHeaderParser> parsers) throws IOException {
        // -1 stands for no orientation, both for a null stream and when every parser returns -1.
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = -1;
            try {
                orientation = parser.getOrientation(is, arrayPool);
                // This return happens inside try, but finally still resets the stream before the
                // value leaves the method.
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }
        return -1;
    }
}
