package unnamed

// Mode 0 iterates the array as signed longs, any other mode as unsigned longs.
@OptIn(ExperimentalUnsignedTypes::class)
public class LongArrayIteratorProvider(
    public val array: LongArray,
    public val mode: Int
) : Function0<Iterator<*>> {

    /**
     * Each call starts a new iterator. In unsigned mode, a stored -1 is yielded as
     * 18446744073709551615.
     */
    override fun invoke(): Iterator<*> {
        return when (mode) {
            0 -> array.iterator()
            else -> array.asULongArray().iterator()
        }
    }
}
