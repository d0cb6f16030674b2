/*
 * Firebase value encoder that writes one primitive into the encoder context. Kind 0 writes the
 * value as a String, and any other kind unboxes it as a Boolean and writes that.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class PrimitiveValueEncoder implements ValueEncoder {
    public final int kind;

    public PrimitiveValueEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                // A value of the wrong type for the chosen kind fails the cast with
                // ClassCastException.
                String str = (String) obj;
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
                UnsupportedTypeEncoder unsupportedTypeEncoder = JsonDataEncoderBuilder.e;
                valueEncoderContext.add(str);
                return;
            default:
                // A null Boolean throws NullPointerException on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ValueEncoderContext valueEncoderContext2 = (ValueEncoderContext) obj2;
                UnsupportedTypeEncoder unsupportedTypeEncoder2 = JsonDataEncoderBuilder.e;
                valueEncoderContext2.add(booleanValue);
                return;
        }
    }
}
