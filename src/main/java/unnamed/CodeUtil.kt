/*
 * Stateless helpers for building strings, reading ASN.1 data, registering provider algorithms,
 * seeding maps with lists and releasing resources. Many methods append to a builder the caller
 * passes in and return the builder's full text, so that builder is changed as a side effect. Calls
 * share no state. closeResource is the only method that branches on the runtime type of its
 * argument, and the only one that loops or deals with thread interrupts.
 */
package unnamed

import android.content.res.TypedArray
import android.graphics.Canvas
import android.media.MediaMetadataRetriever

import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.solsaza.global.google.common.LogUtil

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import org.spongycastle.asn1.ASN1ObjectIdentifier
import org.spongycastle.asn1.ASN1OctetString
import org.spongycastle.asn1.ASN1Sequence
import org.spongycastle.crypto.CipherParameters
import org.spongycastle.jcajce.provider.config.ConfigurableProvider
import org.spongycastle.util.Arrays

object CodeUtil {
/**
 * The builder is changed: the identifier's text is appended to whatever prefix the builder already
 * holds, and that whole text is registered as the algorithm name for value. Reusing one builder
 * across calls makes the identifiers pile up.
 */
fun appendAlgorithm(builder: java.lang.StringBuilder, identifier: ASN1ObjectIdentifier, provider: ConfigurableProvider, value: String) {
    builder.append(identifier)
    provider.addAlgorithm(builder.toString(), value)
}

/**
 * Returns a clone of the element's octets, so the caller can change the result without changing
 * the sequence.
 */
fun getOctetStringAt(sequence: ASN1Sequence, index: Int): ByteArray {
    return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets)
}

fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
    // Multiplication runs before the truncating division, e.g. value 3, multiplier 5, divisor 2,
    // offset 1 gives 15 / 2 = 7, then 8. A zero divisor throws ArithmeticException.
    return value * multiplier / divisor + offset
}

fun concat(prefix: String, suffix: String): String {
    return StringBuilder(prefix).append(suffix).toString()
}

fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int {
    return a + b + c + d
}

/**
 * Int arithmetic wraps on overflow. For example, base 1, str "a" (hash 97) and multiplier 31 give
 * (1 + 97) * 31 = 3038.
 */
fun hashMultiply(base: Int, multiplier: Int, str: String): Int {
    return (base + str.hashCode()) * multiplier
}

/**
 * For 1..5 and amount 2 the result is 7. An empty range such as 5..1 still reports its end, so the
 * result is 1 + amount.
 */
fun endPlus(range: kotlin.ranges.IntRange, amount: Int): Int {
    return range.endInclusive + amount
}

/**
 * Builds a protobuf tag property from tagNumber, attaches it to the builder and builds the
 * descriptor, so the returned descriptor carries that tag.
 */
fun withTag(tagNumber: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    return builder.withProperty(
        AtProtobuf.builder().tag(tagNumber).build()
    ).build()
}

/**
 * offset counts back from the end: 1 gives the last element and size gives the first. An offset of
 * 0, or one larger than size, throws IndexOutOfBoundsException.
 */
fun getFromEnd(list: ArrayList<Any>, offset: Int): Any {
    return list[list.size - offset]
}

/**
 * The output order differs from the parameter order because text comes first. For example, (1,
 * "a", "b", 2) gives "a1b2".
 */
fun concatWithNumbers(first: Int, text: String, label: String, second: Int): String {
    return StringBuilder(text)
        .append(first)
        .append(label)
        .append(second)
        .toString()
}

/**
 * Returns the whole builder, not only the hex digits. A builder holding "0x" with number 255
 * returns "0xff".
 */
fun appendHex(number: Int, sb: StringBuilder): String {
    sb.append(Integer.toHexString(number))
    return sb.toString()
}

fun appendException(exception: Exception, builder: StringBuilder): String {
    builder.append(exception.toString())
    return builder.toString()
}

fun appendClassName(value: Any, text: String): String {
    return text + value.javaClass.name
}

/**
 * A null obj is appended as the text "null".
 */
fun concatObject(text: String, obj: Any?): String {
    return StringBuilder(text)
        .append(obj)
        .toString()
}

/**
 * Kotlin concatenation of nullable strings renders null as "null", so joinTwo(null, "x") gives
 * "nullx".
 */
@JvmStatic
fun joinTwo(left: String?, right: String?): String {
    return left + right
}

@JvmStatic
fun joinThree(first: String?, second: String?, third: String?): String {
    return first + second + third
}

/**
 * The provider gets left + right under section, while the return value joins left with suffix, so
 * one prefix yields two different names.
 */
fun registerAlgorithm(left: String, right: String, provider: ConfigurableProvider, section: String, suffix: String): String {
    provider.addAlgorithm(section, left + right)
    return left + suffix
}

fun concatBuilder(text: String, builder: StringBuilder): String {
    return StringBuilder(text)
        .append(builder)
        .toString()
}

fun appendPair(builder: StringBuilder, value: Any?, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendChar(builder: StringBuilder, text: String, character: Char): String {
    builder.append(text)
    builder.append(character)
    return builder.toString()
}

fun appendSize(sequence: ASN1Sequence, sb: StringBuilder): String {
    sb.append(sequence.size())
    return sb.toString()
}

fun appendParamsClassName(params: CipherParameters, text: String): String {
    return text + params.javaClass.name
}

/**
 * Returns the builder instead of a string so the caller can keep appending.
 */
fun newBuilder(str: String): java.lang.StringBuilder {
    return java.lang.StringBuilder()
        .append(str)
}

fun newBuilderThree(first: String, second: String, third: String): java.lang.StringBuilder {
    return java.lang.StringBuilder(first)
        .append(second)
        .append(third)
}

fun newBuilderFive(first: String, second: String, third: String, fourth: String, fifth: String): java.lang.StringBuilder {
    return java.lang.StringBuilder(first)
        .append(second)
        .append(third)
        .append(fourth)
        .append(fifth)
}

/**
 * Any list already stored under key is replaced by a new empty one. Callers fill the map's entry
 * through the returned reference.
 */
fun putNewList(key: Any?, map: MutableMap<Any?, Any>): ArrayList<Any> {
    val arrayList = ArrayList<Any>()
    map[key] = arrayList
    return arrayList
}

fun putNewListInLinkedMap(map: LinkedHashMap<Any?, Any>, key: Any?): ArrayList<Any> {
    val arrayList = ArrayList<Any>()
    map[key] = arrayList
    return arrayList
}

/**
 * restoreToCount pops every canvas save above saveCount.
 */
fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
    canvas.restoreToCount(saveCount)
}

/**
 * Releases the resource according to its runtime type; the branches are checked in order, and
 * AutoCloseable is tested first.
 */
@Throws(Exception::class)
fun closeResource(resource: Any?) {
    if (resource is AutoCloseable) {
        resource.close()
    } else if (resource is ExecutorService) {
        // The shared common pool is left running.
        if (resource !== ForkJoinPool.commonPool()) {
            if (!resource.isTerminated) {
                resource.shutdown()
                var done = false
                var interrupted = false
                // Waits in one-day slices until termination. The first interrupt escalates to
                // shutdownNow; later interrupts are swallowed so the wait goes on.
                while (!done) {
                    try {
                        done = resource.awaitTermination(1, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            resource.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                // Sets the interrupt flag again, because catching the exception cleared it, so
                // callers still see the interrupt.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    } else if (resource is TypedArray) {
        resource.recycle()
    } else if (resource is MediaMetadataRetriever) {
        resource.release()
    } else {
        // Every other type, null included, is handed to
        // CallbackDispatcher.throwIllegalArgumentEmpty.
        CallbackDispatcher.throwIllegalArgumentEmpty()
    }
}

/**
 * A null message shows up as the text "null" in the logged line.
 */
fun logError(prefix: String, message: String?, logger: LogUtil) {
    val builder = StringBuilder(prefix)
    builder.append(message)
    logger.e(builder.toString())
}

fun logConcat(prefix: String, message: String?, logger: LogUtil) = logError(prefix, message, logger)
}
