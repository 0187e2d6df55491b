/*
 * Drives ProtobufEncoder end to end with one test message type whose encoder runs a lambda of
 * field writes, descriptors carrying a Protobuf tag and int encoding, and one value encoder. Each
 * case encodes into a shared stream and compares a hex dump, covering wire types, skipped
 * defaults, length-prefixed nesting, enum numbers, encoder precedence and EncodingException
 * messages.
 */
package protobuf

import app.encoder.FallbackEncoder
import encoders.EncodingException
import encoders.FieldDescriptor
import encoders.ObjectEncoder
import encoders.ObjectEncoderContext
import encoders.ValueEncoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import protobuf.Protobuf.IntEncoding
import java.io.ByteArrayOutputStream
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class ProtobufEncoderTest {
    /**
     * Its registered ObjectEncoder only runs fields on the context, so each test writes any
     * message inline.
     */
    class Msg(val fields: (ObjectEncoderContext) -> Unit)
    class Money(val cents: Long, val twice: Boolean = false)
    class Other
    enum class Color { RED, GREEN }
    /**
     * Its ProtoEnum number 7 is written rather than its ordinal.
     */
    enum class Num : ProtoEnum { SEVEN; override fun number() = 7 }

    /**
     * The name is "f" plus the tag; the Protobuf-keyed annotation supplies tag and int encoding,
     * and without it encoding fails.
     */
    private fun fd(tag: Int, enc: IntEncoding = IntEncoding.DEFAULT) =
        FieldDescriptor("f$tag", mapOf<Class<*>, Any>(Protobuf::class.java to ProtobufAnnotation(tag, enc)))

    private val out = ByteArrayOutputStream()
    /**
     * Mutable so a test can register a Color encoder part-way through.
     */
    private val objects = mutableMapOf<Class<*>, ObjectEncoder<*>>(Msg::class.java to ObjectEncoder<Msg> { m, c -> m.fields(c) })
    private val values = mapOf<Class<*>, ValueEncoder<*>>(Money::class.java to ValueEncoder<Money> { m, c ->
        c.add(m.cents)
        if (m.twice) c.add(m.cents)
    })

    private fun encode(obj: Any?, fallback: ObjectEncoder<Any> = UnsupportedTypeEncoder.INSTANCE): String {
        // out is shared, so it is cleared first; after a throw it still holds what was written
        // before.
        out.reset()
        ProtobufEncoder(objects, values, fallback).encode(obj, out)
        return hex()
    }

    private fun hex() = out.toByteArray().joinToString(" ") { "%02X".format(it) }

    private fun failure(block: () -> Unit): String? =
        try {
            block()
            null
        } catch (e: EncodingException) {
            e.message
        }

    @Test
    fun encodesAnObjectThroughItsRegisteredEncoder() {
        val inner = Msg { it.add(fd(1), 1) }
        assertEquals("08 AC 02 12 02 68 69 1A 02 08 01", encode(Msg {
            it.add(fd(1), 300)
            it.add(fd(2), "hi")
            it.add(fd(3), inner)
        }))
    }

    @Test
    fun intsAndLongsFollowTheFieldsIntEncoding() {
        assertEquals(
            "08 FF FF FF FF 0F 10 01 10 02 1D 01 00 00 00 " +
                "20 FF FF FF FF FF FF FF FF FF 01 28 03 31 01 00 00 00 00 00 00 00",
            encode(Msg {
                it.add(fd(1), -1)
                it.add(fd(2, IntEncoding.SIGNED), -1)
                it.add(fd(2, IntEncoding.SIGNED), 1)
                it.add(fd(3, IntEncoding.FIXED), 1)
                it.add(fd(4), -1L)
                it.add(fd(5, IntEncoding.SIGNED), -2L)
                it.add(fd(6, IntEncoding.FIXED), 1L)
            }))
    }

    @Test
    fun otherValuesGetTheirWireTypes() {
        assertEquals("09 00 00 00 00 00 00 F0 3F 15 00 00 80 3F 1A 02 C3 A9 22 02 01 02 28 02 30 01", encode(Msg {
            it.add(fd(1), 1.0)
            it.add(fd(2), 1.0f)
            it.add(fd(3), "é")
            it.add(fd(4), byteArrayOf(1, 2))
            it.add(fd(5), BigDecimal("2.7"))
            // The cast sends true through the add overload that takes Any.
            it.add(fd(6), true as Any)
        }))
    }

    @Test
    fun defaultsAreSkippedAtTopLevelButKeptInRepeatedFields() {
        assertEquals("", encode(null))
        assertEquals("", encode(Msg {
            it.add(fd(1), 0)
            it.add(fd(2), "")
            it.add(fd(3), false)
            // Negative zero counts as a default and is skipped like 0.
            it.add(fd(4), -0.0)
            it.add(fd(5), ByteArray(0))
            it.add(fd(6), Msg {})
            it.add(fd(7), null as Any?)
            it.add(fd(8), Money(0))
        }))
        // Enums are the exception: ordinal 0 is never written.
        assertEquals("08 00 0A 00 0A 00 08 00", encode(Msg { it.add(fd(1), listOf(0, "", Msg {}, null, Color.RED, Money(0))) }))
        // A map counts as repeated too, so the entry "" to 0 is still written.
        assertEquals("22 05 0A 01 61 10 01 22 00", encode(Msg { it.add(fd(4), linkedMapOf("a" to 1, "" to 0)) }))
    }

    @Test
    fun nestedMessagesArePrefixedWithTheirMeasuredLength() {
        assertEquals("0A 05 12 03 18 AC 02", encode(Msg {
            it.add(fd(1), Msg { m -> m.add(fd(2), Msg { n -> n.add(fd(3), 300) }) })
        }))
        val long = encode(Msg { it.add(fd(1), Msg { m -> m.add(fd(1), "x".repeat(200)) }) })
        // Twenty dump characters are seven bytes, enough for both tags and their lengths, each two
        // bytes once a size passes 127.
        assertEquals("0A CB 01 0A C8 01 78", long.substring(0, 20))
        // 200 characters plus a tag and two length bytes make 203 inner bytes; the outer field
        // adds three more, 206.
        assertEquals(206, out.size())
    }

    @Test
    fun enumsAndValueEncoders() {
        assertEquals("08 07 10 01 18 05", encode(Msg {
            it.add(fd(1), Num.SEVEN)
            it.add(fd(2), Color.GREEN)
            it.add(fd(3), Money(5))
        }))
        // twice = true makes the value encoder add two values, which it may not.
        assertEquals("Cannot encode a second value in the ValueEncoderContext",
            failure { encode(Msg { it.add(fd(1), Money(5, twice = true)) }) })
        // A registered encoder wins over the enum rule.
        objects[Color::class.java] = ObjectEncoder<Color> { c, ctx -> ctx.add(fd(1), c.name) }
        // GREEN now goes out as a nested message holding its name instead of its enum number.
        assertEquals("12 07 0A 05 47 52 45 45 4E", encode(Msg { it.add(fd(2), Color.GREEN) }))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun typesWithoutAnEncoderFailWithEncodingException() {
        // At top level the unregistered type fails naming its binary class name; as a field below,
        // the message uses the dotted name.
        assertEquals("No encoder for class protobuf.ProtobufEncoderTest\$Other", failure { encode(Other()) })
        val msg = Msg {
            it.add(fd(1), 1)
            it.add(fd(2), Other())
        }
        val named = "Couldn't find encoder for type protobuf.ProtobufEncoderTest.Other"
        assertEquals(named, failure { encode(msg) })
        // Fields written before the failing one stay in the output.
        assertEquals("08 01", hex())
        // FallbackEncoder as the fallback leaves the nested-field failure unchanged.
        assertEquals(named, failure { encode(msg, FallbackEncoder.instance as ObjectEncoder<Any>) })
        // A descriptor with an empty annotation map has no tag to write.
        assertEquals("Field has no @Protobuf config", failure { encode(Msg { it.add(FieldDescriptor("bare", emptyMap()), 1) }) })
    }
}
