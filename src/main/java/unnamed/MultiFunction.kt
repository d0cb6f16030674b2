/*
 * Provides a set of small conversions behind one function and LiveData observer, with the kind
 * choosing which one runs: character tests, iterator extraction, identity, string conversions or
 * rendering a type projection. onChanged forwards to invoke and drops the result. A value of the
 * wrong type makes the branch's cast throw ClassCastException.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import kotlin.collections.IndexedValue
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.sequences.Sequence

// Shared one-argument function; [kind] selects which behaviour runs.
public class MultiFunction : Function1<Any?, Any?>, Observer<Any?> {

    /**
     * Kinds 0 through 15 have their own branches, and any other value formats a KTypeProjection.
     */
    val kind: Int;

    /**
     * Sets the kind to 16 and does not keep the reference, so invoke uses the projection branch.
     */
    public constructor(reference: TypeReference) {
        this.kind = 16;
    }

    public constructor(kind: Int) {
        this.kind = kind;
    }

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(value: Any?): Any? {

        when (this.kind) {
            0 -> {
                // Kinds 0 and 1 test for '-', kind 2 for 'T' or 't', kinds 3 and 4 for ':', and
                // kind 5 for an ASCII digit.
                return ((value as Char) == '-');
            }
            1 -> {
                return ((value as Char) == '-');
            }
            2 -> {
                val charValue: Char = value as Char;
                return (charValue == 'T' || charValue == 't');
            }
            3 -> {
                return ((value as Char) == ':');
            }
            4 -> {
                return ((value as Char) == ':');
            }
            5 -> {
                return ((value as Char) in '0'..'9');
            }
            6 -> {
                // Only casts the value to Boolean, which throws for any other type, and returns
                // Unit.
                value as Boolean;
                return Unit;
            }
            7 -> {
                return (value as Sequence<*>).iterator();
            }
            8 -> {
                return (value as Iterable<*>).iterator();
            }
            9 -> {
                return value;
            }
            10 -> {
                // Returns the element and drops its index.
                return (value as IndexedValue<*>).component2();
            }
            11 -> {
                return (value == null);
            }
            12 -> {
                // Kind 12 casts to String, while kinds 13 to 15 convert any CharSequence with
                // toString.
                return (value as String);
            }
            13 -> {
                return (value as CharSequence).toString();
            }
            14 -> {
                return (value as CharSequence).toString();
            }
            15 -> {
                return (value as CharSequence).toString();
            }
            else -> {
                val projection: KTypeProjection = value as KTypeProjection;
                // A null variance is the star projection "*". Otherwise the type gets a prefix
                // when there is one, so OUT with kotlin.String gives "out kotlin.String", and
                // INVARIANT adds no prefix.
                return if (projection.variance == null) "*" else  {
                    var stringValue: String = projection.type.toString();

                    when (projection.variance) {
                        KVariance.INVARIANT -> {
                        }
                        KVariance.IN -> {
                            stringValue = "in ".plus(stringValue);
                        }
                        KVariance.OUT -> {
                            stringValue = "out ".plus(stringValue);
                        }
                        else -> {
                           throw NoWhenBranchMatchedException();
                        }

                    }
                    stringValue;
                }
            }

        }
    }
}
