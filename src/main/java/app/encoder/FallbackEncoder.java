/*
 * An ObjectEncoder used when no other encoder fits. Encoding any value fails with an
 * EncodingException that names the value's class. It holds no state, so the static instance can be
 * shared.
 */
package app.encoder;

import encoders.EncodingException;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class FallbackEncoder implements ObjectEncoder {

    public static final FallbackEncoder instance = new FallbackEncoder();

    @Override
    public final void encode(Object value, Object rawContext) {
        ObjectEncoderContext context = (ObjectEncoderContext) rawContext;
        StringBuilder message = new StringBuilder("Couldn't find encoder for type ");
        // A null value throws NullPointerException here. Classes without a canonical name, such as
        // anonymous or local classes, make the message end in "null".
        message.append(value.getClass().getCanonicalName());
        throw new EncodingException(message.toString());
    }
}
