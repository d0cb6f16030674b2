package unnamed

// Mode 0 iterates the array as signed shorts, any other mode as unsigned shorts.
@OptIn(ExperimentalUnsignedTypes::class)
public class ShortArrayIteratorProvider(
    public val array: ShortArray,
    public val mode: Int
) : Function0<Iterator<*>> {

    /**
     * Each call starts a new iterator. In unsigned mode, a stored -1 is yielded as 65535.
     */
    override fun invoke(): Iterator<*> {
        return when (mode) {
            0 -> array.iterator()
            else -> array.asUShortArray().iterator()
        }
    }
}
