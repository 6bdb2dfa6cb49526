/*
 * Holds a width-by-height grid of bytes in row arrays. Every accessor takes x then y and indexes
 * the array as [y][x]. New cells start at 0 by Java's array default.
 */
package qr.encode;

/**
 * <p>
 * A class used to represent a 2D matrix of bytes, backed by an array of {@code byte[][]}
 * indexed as {@code [y][x]}.
 * </p>
 */
public final class ByteMatrix {

    private final byte[][] bytes;
    private final int width;
    private final int height;

    public ByteMatrix(int width, int height) {
        bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public void clear(byte value) {
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                bytes[y][x] = value;
            }
        }
    }

    public byte get(int x, int y) {
        return bytes[y][x];
    }

    /**
     * Returns the backing array itself, so writes through it change this matrix. Its first index
     * is y.
     */
    public byte[][] getArray() {
        return bytes;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void set(int x, int y, byte value) {
        bytes[y][x] = value;
    }

    public void set(int x, int y, boolean value) {
        // Stores true as 1 and false as 0, the two values toString prints as digits.
        bytes[y][x] = value ? (byte) 1 : 0;
    }

    public void set(int x, int y, int value) {
        // Only the low eight bits are kept: 1 stays 1, 255 becomes -1 and 256 becomes 0.
        bytes[y][x] = (byte) value;
    }

    @Override
    public String toString() {
        // Each cell adds two characters and each row a newline. The capacity is only a starting
        // size, and the builder grows as needed.
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; ++y) {
            byte[] bytesY = bytes[y];
            for (int x = 0; x < width; ++x) {
                switch (bytesY[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }

}
