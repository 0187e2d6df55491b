package app.encoder;

import android.support.v4.media.c_2;

import encoding.EncoderContext;
import encoding.EncodingError;
import encoding.ValueEncoder;

/**
 * Fallback used when no specific encoder matches a value; it never writes anything and always
 * throws for the value's type.
 */
public final class FallbackEncoder implements ValueEncoder {

    public static final FallbackEncoder instance = new FallbackEncoder();

    @Override
    public final void encode(Object obj, Object obj2) {
        EncoderContext context = (EncoderContext) obj2;
        EncoderBuilder.BuiltInEncoder builtInEncoder = EncoderBuilder.defaultEncoder;
        // The message names the canonical class name, which is null for anonymous and local
        // classes.
        StringBuilder d = c_2.d("Couldn't find encoder for type ");
        d.append(obj.getClass().getCanonicalName());
        throw new EncodingError(d.toString());
    }
}
