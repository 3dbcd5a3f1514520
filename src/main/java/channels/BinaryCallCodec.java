/*
 * Decodes incoming method calls and encodes success and error replies in a tagged binary layout,
 * where each value is one type byte followed by its payload. decodeCall reads exactly two values,
 * the method and then the arguments, and rejects the message if the method is not a String or
 * bytes are left over. The encode methods write an envelope byte and then values through
 * writeValue. writeValue and readValue recurse into lists and maps, and both go through writeSize
 * and readSize for lengths and counts, so the two sides must stay symmetric.
 */
package channels;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Method calls in Flutter's standard binary format: a call is the method name then the arguments, success is 0
 * then the result, error is 1 then code, message and details. Values are null, booleans, int, long, double,
 * String, byte[], List and Map, little-endian.
 */
public final class BinaryCallCodec implements MethodCodec, io.flutter.plugin.common.MessageCodec {
    public static final BinaryCallCodec INSTANCE = new BinaryCallCodec();
    /**
     * Tags 5 and 9 to 11 have no case in either direction, so readValue rejects them as corrupted.
     */
    private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 6, STRING = 7, BYTES = 8,
            LIST = 12, MAP = 13;

    @Override
    public calls.MethodCallInfo decodeCall(byte[] message) {
        ByteBuffer buffer = ByteBuffer.wrap(message).order(ByteOrder.LITTLE_ENDIAN);
        Object method = readValue(buffer);
        Object arguments = readValue(buffer);
        // Trailing bytes mean the message held more than the two values, so it is refused rather
        // than partly read.
        if (!(method instanceof String) || buffer.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new calls.MethodCallInfo(method, arguments);
    }

    @Override
    public byte[] encodeSuccess(Object result) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        writeValue(out, result);
        return out.toByteArray();
    }

    @Override
    public byte[] encodeError(String code, String message, Object details) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        writeValue(out, code);
        writeValue(out, message);
        writeValue(out, details);
        return out.toByteArray();
    }

    /** Decodes one value. */
    @Override
    public Object b(ByteBuffer message) {
        // Switches the caller's buffer itself to little-endian and reads one value from its
        // current position onward.
        return readValue(message.order(ByteOrder.LITTLE_ENDIAN));
    }

    /**
     * Sizes below 254 take one byte, 254 flags a following 2-byte size and 255 a 4-byte one; for
     * example, 300 is written as 254, 0x2C, 0x01.
     */
    private static void writeSize(ByteArrayOutputStream out, int size) {
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            writeBytes(out, size, 2);
        } else {
            out.write(255);
            writeBytes(out, size, 4);
        }
    }

    /**
     * Writes the count lowest bytes, least significant first, and write(int) keeps only the low 8
     * bits of each; for example, 0x01020304 with count 4 gives 04 03 02 01.
     */
    private static void writeBytes(ByteArrayOutputStream out, long value, int count) {
        for (int i = 0; i < count; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    private static void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(NULL);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer) {
            out.write(INT);
            writeBytes(out, (Integer) value, 4);
        } else if (value instanceof Long) {
            out.write(LONG);
            writeBytes(out, (Long) value, 8);
        } else if (value instanceof Double) {
            out.write(DOUBLE);
            // Doubles start at a multiple of 8 from the start of the message.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            // For example, encodeSuccess(1.5) writes 0 and 6, then six zero bytes, so the eight
            // double bytes start at offset 8, where readValue's rounding expects them.
            writeBytes(out, Double.doubleToLongBits((Double) value), 8);
        } else if (value instanceof String) {
            out.write(STRING);
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof byte[]) {
            out.write(BYTES);
            writeSize(out, ((byte[]) value).length);
            out.write((byte[]) value, 0, ((byte[]) value).length);
        } else if (value instanceof List) {
            out.write(LIST);
            writeSize(out, ((List<?>) value).size());
            for (Object item : (List<?>) value) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.write(MAP);
            writeSize(out, ((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static int readSize(ByteBuffer buffer) {
        // The mask keeps the size byte unsigned, so the markers 254 and 255 are not read as
        // negative numbers.
        int size = buffer.get() & 0xff;
        if (size == 254) {
            // getChar reads an unsigned 16-bit value, so sizes up to 65535 come back non-negative.
            return buffer.getChar();
        }
        return size == 255 ? buffer.getInt() : size;
    }

    private static Object readValue(ByteBuffer buffer) {
        byte type = buffer.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case DOUBLE:
                // Rounds the position up to the next multiple of 8 to skip the writer's padding;
                // position 3 becomes 8, while position 8 stays 8.
                buffer.position((buffer.position() + 7) & ~7);
                return buffer.getDouble();
            case STRING:
            case BYTES:
                // Strings and byte arrays share one length-prefixed layout and differ only in how
                // the bytes are returned.
                byte[] bytes = new byte[readSize(buffer)];
                buffer.get(bytes);
                return type == STRING ? new String(bytes, StandardCharsets.UTF_8) : bytes;
            case LIST:
                int count = readSize(buffer);
                List<Object> list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            case MAP:
                int entries = readSize(buffer);
                // Java evaluates put's arguments left to right, so each key is read before its
                // value, and a repeated key keeps the last value read.
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < entries; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            // Any unknown tag stops decoding, because the length of its payload cannot be known.
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
