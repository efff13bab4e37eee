/*
 * Forwards each MediaReader call to one delegate chosen at construction, switching on a type code.
 * The one-argument constructor fixes type 2 with either a JPEG single-image reader or a
 * DefaultDecoder. The two-argument one stores the given type, with a PNG reader for 1 and a BMP
 * reader otherwise. Types 0 and 1 reach the delegate through SingleImageReader, and any other type
 * goes through MediaReader.
 */
package imaging;

import media.MediaInput;
import media.MediaOutput;
import media.MediaReader;
import media.ReadPosition;
import media.SingleImageReader;

import decoding.DefaultDecoder;

import java.io.IOException;

public final class ImageDecoder implements MediaReader {
    // 0: bmp, 1: png, 2: jpeg or default delegate
    public final int type;
    /**
     * Set once; for types 0 and 1 it is always a SingleImageReader, which the casts below rely on.
     */
    public final MediaReader delegate;

    public ImageDecoder(int i) {
        this.type = 2;
        // Only bit 0 of i counts: 1 or 3 picks the JPEG reader, and 0 or 2 picks the
        // DefaultDecoder.
        if ((i & 1) != 0) {
            this.delegate = new SingleImageReader("image/jpeg", 65496, 2);
        } else {
            this.delegate = new DefaultDecoder();
        }
    }

    private final void clearBuffers() {
    }

    private final void resetState() {
    }

    @Override
    public final void release() {
        // Types 0 and 1 return without releasing their delegate; every other type releases it.
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                this.delegate.release();
                return;
        }
    }

    @Override
    public final int read(MediaInput input, ReadPosition position) throws IOException {
        switch (this.type) {
            case 0:
                return ((SingleImageReader) this.delegate).read(input, position);
            case 1:
                return ((SingleImageReader) this.delegate).read(input, position);
            default:
                return this.delegate.read(input, position);
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        switch (this.type) {
            case 0:
                ((SingleImageReader) this.delegate).seek(position, timeUs);
                return;
            case 1:
                ((SingleImageReader) this.delegate).seek(position, timeUs);
                return;
            default:
                this.delegate.seek(position, timeUs);
                return;
        }
    }

    @Override
    public final void init(MediaOutput output) {
        switch (this.type) {
            case 0:
                ((SingleImageReader) this.delegate).init(output);
                return;
            case 1:
                ((SingleImageReader) this.delegate).init(output);
                return;
            default:
                this.delegate.init(output);
                return;
        }
    }

    @Override
    public final boolean canRead(MediaInput input) {
        switch (this.type) {
            case 0:
                return ((SingleImageReader) this.delegate).canRead(input);
            case 1:
                return ((SingleImageReader) this.delegate).canRead(input);
            default:
                return this.delegate.canRead(input);
        }
    }

    public ImageDecoder(int i, byte overload) {
        this.type = i;
        // Any value but 1 gets the BMP reader, so passing 2 yields type 2 with a BMP delegate,
        // which the default branches serve.
        if (i != 1) {
            this.delegate = new SingleImageReader("image/bmp", 16973, 2);
        } else {
            this.delegate = new SingleImageReader("image/png", 35152, 2);
        }
    }
}
