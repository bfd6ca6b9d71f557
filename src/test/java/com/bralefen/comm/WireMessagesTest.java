/*
 * Reflectively fills every nested message class of MessageProtos and Messages, writes it, parses
 * it back, and compares the accessors and the bytes. It then checks that an unknown-field prefix
 * is skipped and that cutting the last byte makes parsing throw. fill and sample share the
 * counter, and sorted gives a stable method order, so the same distinct values land on the same
 * fields on every run.
 */
package com.bralefen.comm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bralefen.comm.proto.MessageProtos;
import com.bralefen.comm.protocol.Messages;
import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

/** Every message of both schemas: filled, written, read back; unknown fields skipped; truncation fails. */
public class WireMessagesTest {

    /** Unknown fields 2000..2004: varint, fixed64, length-delimited, fixed32, a group holding a varint. */
    private static final byte[] UNKNOWN = {
            (byte) 0x80, 0x7d, (byte) 0x96, 0x01,
            (byte) 0x89, 0x7d, 1, 2, 3, 4, 5, 6, 7, 8,
            (byte) 0x92, 0x7d, 2, 'h', 'i',
            (byte) 0x9d, 0x7d, 1, 2, 3, 4,
            (byte) 0xa3, 0x7d, 0x08, 0x05, (byte) 0xa4, 0x7d};

    /**
     * Incremented once per sample, nested samples included; JUnit builds a new test instance for
     * each test method, so it starts at 0 each time.
     */
    private int counter;

    @Test
    public void everyMessageRoundTrips() throws Exception {
        List<Class<?>> types = new ArrayList<>(Arrays.asList(MessageProtos.class.getDeclaredClasses()));
        types.addAll(Arrays.asList(Messages.class.getDeclaredClasses()));
        // The class count is fixed, so adding or removing a message type in either schema means
        // updating this number.
        assertEquals(41, types.size());
        for (Class<?> type : types) {
            MessageMicro original = fill((MessageMicro) type.getDeclaredConstructor().newInstance(), 0);
            byte[] bytes = original.toByteArray();
            assertTrue(type.getSimpleName(), bytes.length > 0);

            MessageMicro parsed = parse(type, bytes);
            // The accessors of the original are compared with those of the parsed copy, and any
            // difference fails with the class and method name.
            assertSame(type.getSimpleName(), original, parsed);
            assertArrayEquals(type.getSimpleName(), bytes, parsed.toByteArray());

            byte[] withUnknown = Arrays.copyOf(UNKNOWN, UNKNOWN.length + bytes.length);
            System.arraycopy(bytes, 0, withUnknown, UNKNOWN.length, bytes.length);
            // The prefix is parsed before the real fields, and the equality expects the unknown
            // fields to be dropped, not kept, when the message is written again.
            assertArrayEquals(type.getSimpleName(), bytes, parse(type, withUnknown).toByteArray());

            try {
                // Removing the final byte leaves the last field incomplete, which the parser has
                // to report.
                parse(type, Arrays.copyOf(bytes, bytes.length - 1));
                fail(type.getSimpleName() + " parsed truncated input");
            } catch (InvalidProtocolBufferMicroException expected) {
            }
        }
    }

    /** The reader against hand-written wire bytes: field 1 "ab", field 2 bytes {7, 200}. */
    @Test
    public void readsSpecBytes() throws Exception {
        MessageProtos.Label label = new MessageProtos.Label();
        label.mergeFrom(new byte[] {10, 2, 'a', 'b', 18, 2, 7, (byte) 200});
        assertEquals("ab", label.getName());
        assertEquals(bytes(7, 200), label.getType());
        // The writer must reproduce the hand-written bytes exactly.
        assertArrayEquals(new byte[] {10, 2, 'a', 'b', 18, 2, 7, (byte) 200}, label.toByteArray());
    }

    private static MessageMicro parse(Class<?> type, byte[] bytes) throws Exception {
        try {
            Method parseFrom = type.getMethod("parseFrom", byte[].class);
            return (MessageMicro) parseFrom.invoke(null, (Object) bytes);
        } catch (NoSuchMethodException noStatic) {
            return ((MessageMicro) type.getDeclaredConstructor().newInstance()).mergeFrom(bytes);
        } catch (java.lang.reflect.InvocationTargetException thrown) {
            // Method.invoke wraps whatever parseFrom throws, so rethrowing the cause lets the
            // truncation check catch InvalidProtocolBufferMicroException directly.
            throw (Exception) thrown.getCause();
        }
    }

    private static ByteStringMicro bytes(int... values) throws InvalidProtocolBufferMicroException {
        // The length fits in one byte, so at most 127 values fit; each int keeps only its low 8
        // bits, so 200 is stored as the byte -56.
        byte[] wire = new byte[values.length + 2];
        wire[0] = 18;
        wire[1] = (byte) values.length;
        for (int i = 0; i < values.length; i++) {
            wire[i + 2] = (byte) values[i];
        }
        MessageProtos.Label label = new MessageProtos.Label();
        label.mergeFrom(wire);
        return label.getType();
    }

    /** Calls every setter once and every adder twice with distinct values; nested messages two levels deep. */
    private MessageMicro fill(MessageMicro message, int depth) throws Exception {
        for (Method m : sorted(message.getClass())) {
            // Only methods with exactly one parameter count; static ones are skipped, and at depth
            // 2 so are message-typed ones, which stops nesting two levels below the top.
            Class<?> p = m.getParameterTypes().length == 1 ? m.getParameterTypes()[0] : null;
            boolean setter = m.getName().startsWith("set"), adder = m.getName().startsWith("add");
            if (p == null || !(setter || adder) || Modifier.isStatic(m.getModifiers())
                    || (MessageMicro.class.isAssignableFrom(p) && depth >= 2)) {
                continue;
            }
            // Setters run once and adders twice, so each repeated field ends up with two distinct
            // elements.
            for (int i = setter ? 1 : 2; i > 0; i--) {
                m.invoke(message, sample(p, depth));
            }
        }
        return message;
    }

    private Object sample(Class<?> type, int depth) throws Exception {
        int n = ++counter;
        if (type == String.class) {
            return "v" + n + "彩";
        } else if (type == int.class) {
            // The sign alternates to cover negative varints; for example, n=1 gives 300 and n=2
            // gives -2000.
            return n % 2 == 0 ? -n * 1000 : n * 300;
        } else if (type == long.class) {
            // Magnitudes of at least 10^10 are beyond the int range, so 64-bit encoding is
            // exercised; for example, n=2 gives -20000000000.
            return (n % 2 == 0 ? -1L : 1L) * n * 10000000000L;
        } else if (type == ByteStringMicro.class) {
            return bytes(n, 255 - n);
        } else if (MessageMicro.class.isAssignableFrom(type)) {
            return fill((MessageMicro) type.getDeclaredConstructor().newInstance(), depth + 1);
        } else if (type == boolean.class) {
            return true;
        }
        // A field type with no branch here, such as float or double, fails the test until a sample
        // is added for it.
        throw new AssertionError("no sample for " + type);
    }

    /** Compares every get/has accessor; nested messages by their bytes. */
    private static void assertSame(String where, MessageMicro expected, MessageMicro actual) throws Exception {
        for (Method m : sorted(expected.getClass())) {
            if (m.getParameterTypes().length == 0 && (m.getName().startsWith("get") || m.getName().startsWith("has"))
                    && !m.getName().endsWith("Size")) {
                assertValue(where + "." + m.getName(), m.invoke(expected), m.invoke(actual));
            }
        }
    }

    private static void assertValue(String where, Object expected, Object actual) {
        if (expected instanceof MessageMicro) {
            // Nested messages are compared through their written bytes rather than through equals.
            assertArrayEquals(where, ((MessageMicro) expected).toByteArray(), ((MessageMicro) actual).toByteArray());
        } else if (expected instanceof List) {
            List<?> a = (List<?>) expected, b = (List<?>) actual;
            assertEquals(where, a.size(), b.size());
            for (int i = 0; i < a.size(); i++) {
                // The element index is added to the label, as in "Type.getXList[1]", to point at
                // the element that failed.
                assertValue(where + "[" + i + "]", a.get(i), b.get(i));
            }
        } else {
            assertEquals(where, expected, actual);
        }
    }

    private static List<Method> sorted(Class<?> type) {
        // getDeclaredMethods has no defined order, so sorting by toString fixes the order in which
        // fill calls setters and hands out counter values.
        List<Method> methods = new ArrayList<>(Arrays.asList(type.getDeclaredMethods()));
        methods.removeIf(m -> !Modifier.isPublic(m.getModifiers()));
        methods.sort(Comparator.comparing(Method::toString));
        return methods;
    }
}
