/*
 * Firebase object encoder that rejects every value. Both kinds throw EncodingException naming the
 * value's canonical class name, e.g. "Couldn't find encoder for type java.util.UUID".
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    public final int kind;

    public UnsupportedTypeEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        int i = this.kind;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        switch (i) {
            case 0:
                UnsupportedTypeEncoder unsupportedTypeEncoder = JsonDataEncoderBuilder.e;
                // getCanonicalName is null for anonymous and local classes, so the message then
                // ends in "null". A null value throws NullPointerException instead.
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
