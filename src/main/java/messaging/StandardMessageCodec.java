/*
 * Encodes and decodes nested values (null, booleans, Integer, Long, Double, String, byte arrays,
 * lists and maps) as tagged bytes, recursing through lists and maps. encodeMessage and
 * decodeMessage are the only entry points. The private writers share one output stream, and the
 * readers share one buffer whose position advances part by part. Decoding must consume the whole
 * message.
 */
package messaging;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Flutter's standard message format: a type byte, then the value, little-endian. Sizes take one
 * byte below 254, else 254 and a 2-byte size, or 255 and a 4-byte size. A double is aligned to 8.
 */
public class StandardMessageCodec {
    /**
     * These are the tags written before each value; readValue accepts only these ten and rejects
     * the rest.
     */
    private static final int NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 6, STRING = 7,
            BYTES = 8, LIST = 12, MAP = 13;

    public byte[] encodeMessage(Object message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, message);
        return out.toByteArray();
    }

    public Object decodeMessage(byte[] message) {
        if (message == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(message).order(ByteOrder.LITTLE_ENDIAN);
        Object value = readValue(buffer);
        // Trailing bytes after one complete value count as corruption.
        if (buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    private static void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null || value instanceof Boolean) {
            out.write(value == null ? NULL : (Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer i) {
            out.write(INT);
            // Four bytes here and eight for Long, so each decodes back to its own boxed type.
            writeLittleEndian(out, 4, i);
        } else if (value instanceof Long l) {
            out.write(LONG);
            writeLittleEndian(out, 8, l);
        } else if (value instanceof Double d) {
            out.write(DOUBLE);
            // Pads with zeros until the stream length, type byte included, is a multiple of 8: a
            // lone double is its tag, seven zeros, then eight bytes, 16 in all.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            writeLittleEndian(out, 8, Double.doubleToLongBits(d));
        } else if (value instanceof String s) {
            out.write(STRING);
            // The size is the UTF-8 byte count, not the char count.
            writeBytes(out, s.getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[] b) {
            out.write(BYTES);
            writeBytes(out, b);
        } else if (value instanceof List<?> list) {
            out.write(LIST);
            writeSize(out, list.size());
            list.forEach(item -> writeValue(out, item));
        } else if (value instanceof Map<?, ?> map) {
            out.write(MAP);
            writeSize(out, map.size());
            map.forEach((k, v) -> {
                writeValue(out, k);
                writeValue(out, v);
            });
        } else {
            // Any other type, such as Float, is refused.
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static void writeLittleEndian(ByteArrayOutputStream out, int count, long value) {
        for (int i = 0; i < count; i++) {
            // Lowest byte first, and write keeps only the low 8 bits, so 0x01020304 with count 4
            // gives 04 03 02 01.
            out.write((int) (value >>> (8 * i)));
        }
    }

    private static void writeSize(ByteArrayOutputStream out, int size) {
        // 253 fits in one byte; 300 becomes 254, 2C, 01; 70000 becomes 255 and four bytes.
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            writeLittleEndian(out, 2, size);
        } else {
            out.write(255);
            writeLittleEndian(out, 4, size);
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        writeSize(out, bytes.length);
        out.writeBytes(bytes);
    }

    private static Object readValue(ByteBuffer buffer) {
        return switch (buffer.get()) {
            case NULL -> null;
            case TRUE -> true;
            case FALSE -> false;
            case INT -> buffer.getInt();
            case LONG -> buffer.getLong();
            // Rounds the position up to a multiple of 8 to match the writer's padding, for example
            // from 1 to 8; this holds because the message starts the buffer at 0.
            case DOUBLE -> buffer.position((buffer.position() + 7) / 8 * 8).getDouble();
            case STRING -> new String(readBytes(buffer), StandardCharsets.UTF_8);
            case BYTES -> readBytes(buffer);
            case LIST -> {
                List<Object> list = new ArrayList<>();
                for (int n = readSize(buffer); n > 0; n--) {
                    list.add(readValue(buffer));
                }
                yield list;
            }
            case MAP -> {
                Map<Object, Object> map = new LinkedHashMap<>();
                for (int n = readSize(buffer); n > 0; n--) {
                    // Java evaluates arguments left to right, so the key is read before its value.
                    map.put(readValue(buffer), readValue(buffer));
                }
                yield map;
            }
            default -> throw new IllegalArgumentException("Message corrupted");
        };
    }

    private static int readSize(ByteBuffer buffer) {
        // The mask reads the size byte as 0 to 255, and getChar then gives an unsigned 2-byte
        // size.
        int size = buffer.get() & 0xff;
        return size < 254 ? size : size == 254 ? buffer.getChar() : buffer.getInt();
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[readSize(buffer)];
        // Throws when fewer bytes remain than the size says.
        buffer.get(bytes);
        return bytes;
    }
}
