/*
 * Groups small stateless helpers: null checks, string building, fixed integer arithmetic that
 * wraps on overflow, registrations into maps and crypto providers, field arithmetic and resource
 * release. Many builders take a StringBuilder from the caller, append to it and return its whole
 * content. That changes the caller's builder, and any earlier text appears again in the result.
 * Several helpers return a fresh builder or vector for the next step of a chain, and some accept
 * parameters they never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.res.TypedArray
import android.database.Cursor
import android.media.MediaMetadataRetriever

import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment

import java.io.IOException
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.KotlinNothingValueException

import kotlinx.coroutines.flow.noImpl

import org.spongycastle.asn1.ASN1EncodableVector
import org.spongycastle.asn1.ASN1ObjectIdentifier
import org.spongycastle.asn1.DERSequence
import org.spongycastle.crypto.digests.MD4Digest
import org.spongycastle.jcajce.provider.config.ConfigurableProvider
import org.spongycastle.math.ec.ECFieldElement
import org.spongycastle.pqc.crypto.xmss.DefaultXMSSMTOid

object StringHelpers {
    fun requireAllNonNull(
        a: CharSequence?,
        b: CharSequence?,
        d: CharSequence?
    ): Unit {
        // Throws a bare NullPointerException that does not say which argument was null.
        if (a == null || b == null || d == null) throw NullPointerException()
    }

    fun putOid(
        str: String,
        algorithms: HashMap<String, Any>,
        s: String
    ): Unit {
        // Any existing entry for key s is replaced.
        algorithms.put(s, DefaultXMSSMTOid(str))
    }

    /**
     * A null part concatenates as the text null, so (null, "x", "nullx") is true. A null full is
     * always false, because the concatenation is never null.
     */
    fun isConcatEqual(
        prefix: String?,
        suffix: String?,
        full: String?
    ): Boolean = (full == prefix + suffix)

    fun sumUInt32Size(
        value: Int,
        headerSize: Int,
        bodySize: Int,
        extra: Int
    ): Int {
        // The varint size of value is 1 to 5 bytes, and any negative value counts as 5. Example:
        // headerSize 3, bodySize 10, value 300 (2 bytes) and extra 1 give 16.
        return headerSize + bodySize + CodedOutputStream.computeUInt32SizeNoTag(value) + extra
    }

    fun scaleAndOffset(
        value: Float,
        inMin: Float,
        outSpan: Float,
        outMin: Float
    ): Float {
        // Nothing is divided by an input span, so outSpan acts as a plain scale factor. Example:
        // value 5, inMin 2, outSpan 3 and outMin 1 give 10.
        return outMin + (value - inMin) * outSpan
    }

    fun sumAndMix(
        a: Int,
        b: Int,
        c: Int,
        d: Int
    ): Int {
        // The three-way sum wraps on Int overflow before it reaches MD4Digest.i.
        return MD4Digest.i(a + b + c, d)
    }

    fun rotateSumAdd(
        a: Int,
        b: Int,
        c: Int,
        n: Int,
        d: Int
    ): Int {
        // Shift counts use only their low five bits, so n of 0 shifts right by 32, which acts as
        // 0, and the result is sum plus d. Example: sum 1, n 4 and d 2 give 16 plus 2, which is
        // 18.
        val sum = a + b + c
        // rotate the sum left by n bits, then add d
        return ((sum ushr (32 - n)) or (sum shl n)) + d
    }

    fun multiplyAddLong(
        a: Long,
        b: Long,
        c: Long,
        d: Long
    ): Long {
        // The product and the sums wrap silently on Long overflow.
        return (a * b) + c + d
    }

    fun concatIntString(
        value: Int,
        suffix: String
    ): String {
        // The parameter named suffix comes first, so (7, "x") gives "x7".
        StringBuilder(suffix).let {
            return it.append(value).toString()
        }
    }

    fun appendIntAndString(
        value: Int,
        suffix: String?,
        sb: StringBuilder
    ): String {
        // Changes the caller's sb, and a null suffix appends the text null.
        sb.append(value).append(suffix)
        return sb.toString()
    }

    fun concatLongString(
        value: Long,
        suffix: String
    ): String {
        // As in concatIntString, the string comes before the number.
        StringBuilder(suffix).let {
            return it.append(value).toString()
        }
    }

    fun appendIoMessage(
        ex: IOException,
        sb: StringBuilder
    ): String {
        // A null message appends the text null, and sb keeps the appended text.
        sb.append(ex.message)
        return sb.toString()
    }

    fun appendExceptionMessage(
        ex: Exception,
        sb: StringBuilder
    ): String {
        // Works like appendIoMessage but accepts any Exception.
        sb.append(ex.message)
        return sb.toString()
    }

    fun concatFragment(
        prefix: String,
        value: Fragment?,
        suffix: String?
    ): String {
        // The fragment is appended through its toString, or as null when absent.
        StringBuilder(prefix)
            .append(value)
            .append(suffix)
            .let {
                return it.toString()
            }
    }

    fun concatException(
        prefix: String,
        ex: IOException?
    ): String {
        StringBuilder(prefix).let {
            // Appends the exception's toString, which carries its class name and message, or null
            // when absent.
            it.append(ex)
            return it.toString()
        }
    }

    fun concatThree(
        a: String,
        b: String?,
        c: String?
    ): String {
        StringBuilder(a)
            .append(b)
            .append(c)
            .let {
                return it.toString()
            }
    }

    fun concatFour(
        a: String,
        b: String?,
        c: String?,
        d: String?
    ): String {
        // Each null part shows up as the text null, and the same holds for concatThree.
        StringBuilder(a)
            .append(b)
            .append(c)
            .append(d)
            .let {
                return it.toString()
            }
    }

    fun concatOid(
        prefix: String,
        oid: ASN1ObjectIdentifier?,
        suffix: String?
    ): String {
        // The identifier is appended in its string form, or as null.
        StringBuilder(prefix)
            .append(oid)
            .append(suffix)
            .let {
                return it.toString()
            }
    }

    fun appendLongAndString(
        sb: StringBuilder,
        value: Long,
        suffix: String?
    ): String {
        // Both appends go into the caller's sb.
        sb.append(value)
            .append(suffix)
        return sb.toString()
    }

    fun appendTwoStrings(
        sb: StringBuilder,
        prefix: String?,
        suffix: String?
    ): String {
        sb.append(prefix).append(suffix)
        return sb.toString()
    }

    fun startBuilderWithSuffix(
        a: CharSequence,
        b: CharSequence,
        c: CharSequence,
        d: CharSequence,
        suffix: CharSequence?
    ): StringBuilder {
        // Reads only suffix, and a through d are ignored, so the builder holds just suffix.
        return StringBuilder().append(suffix)
    }

    fun newBuilderChecked(
        a: CharSequence,
        b: CharSequence,
        c: CharSequence,
        d: CharSequence,
        ensure: Function2<*, *, *>
    ): StringBuilder {
        // Every parameter is ignored and an empty builder is returned.
        return StringBuilder()
    }

    fun newBuilderWithTail(
        a: CharSequence,
        b: CharSequence,
        c: CharSequence,
        ensure: Function2<*, *, *>,
        tail: CharSequence?
    ): StringBuilder {
        // Only tail is appended, and the other parameters are ignored.
        return StringBuilder().append(tail)
    }

    fun concatTwo(
        a: String?,
        b: String?
    ): StringBuilder {
        // Returns the builder rather than a String, so the caller can keep appending.
        return StringBuilder().append(a).append(b)
    }

    fun registerAlgorithm(
        sb: StringBuilder,
        algoId: ASN1ObjectIdentifier?,
        provider: ConfigurableProvider,
        classPath: String?,
        afterPrefix: String
    ): StringBuilder {
        // The algorithm key is the current text of sb followed by algoId, and sb keeps that
        // appended text.
        provider.addAlgorithm(
            sb.append(algoId).toString(),
            classPath
        )
        // A new builder seeded with afterPrefix is returned to build the next key.
        return StringBuilder(afterPrefix)
    }

    fun noImplException(): KotlinNothingValueException {
        noImpl()
        // This line is reached only if noImpl returns normally.
        return KotlinNothingValueException()
    }

    fun addSequence(prevSeq: ASN1EncodableVector, nextList: ASN1EncodableVector): ASN1EncodableVector {
        // prevSeq is wrapped as one DER sequence and added to nextList. An empty vector is
        // returned to collect the next sequence.
        nextList.add(
            DERSequence(prevSeq)
        )
        return ASN1EncodableVector()
    }

    fun squareAdd(
        x: ECFieldElement,
        b: ECFieldElement,
        random: ECFieldElement
    ): ECFieldElement {
        // Computes x squared plus b plus random, in the field that x belongs to.
        x.square().add(b).add(random).let {
            return it
        }
    }

    fun invokeSum(
        a: Int,
        b: Int,
        callback: (Int) -> Any?
    ): Unit {
        // The sum wraps on Int overflow, and whatever the callback returns is discarded.
        callback(a + b)
    }

    fun releaseResource(resource: Cursor) {
        // The checks run in a fixed order and the first matching type decides. A Cursor is
        // AutoCloseable, so it is closed here.
        if (resource is AutoCloseable) {
            (resource as AutoCloseable).close()
            return
        }
        if (resource is ExecutorService) {
            val target = resource as ExecutorService
            // The shared common pool is never shut down, and an executor that has already
            // terminated needs nothing more.
            if (target === ForkJoinPool.commonPool()) {
                return
            }
            if (target.isTerminated) {
                return
            }
            target.shutdown()
            var interrupted = false
            // Waits in one-day slices until the executor terminates. The first interrupt escalates
            // to shutdownNow, and later interrupts are swallowed while the wait goes on.
            while (true) {
                try {
                    if (target.awaitTermination(1, TimeUnit.DAYS)) {
                        break
                    }
                } catch (_: InterruptedException) {
                    if (!interrupted) {
                        target.shutdownNow()
                        interrupted = true
                    }
                }
            }
            // Restores the interrupt on the current thread after waiting, so callers can still see
            // it.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            return
        }
        if (resource is TypedArray) {
            resource.recycle()
            return
        }
        if (resource is MediaMetadataRetriever) {
            resource.release()
            return
        }
        // No listed type matched, so release is handed to ThrowHelper.
        ThrowHelper.throwIllegalArgumentEmpty()
    }
}
