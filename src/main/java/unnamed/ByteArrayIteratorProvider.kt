package unnamed

class ByteArrayIteratorProvider(
    val bytes: ByteArray,
    val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            // These values are signed, so a stored 0xFF reads as -1 here but as 255 from the
            // unsigned iterator.
            0 -> bytes.iterator()

            // Iterates the same storage as unsigned bytes
            else -> bytes.asUByteArray().iterator()
        }
    }

}
