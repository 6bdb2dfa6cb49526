package qr.encode;

/**
 * <p>
 * Utility class for QR Code generation logic involving masks.
 * </p>
 */
final class MaskUtil {

    // Penalty weights
    private static final int N1 = 3;
    private static final int N2 = 3;
    private static final int N3 = 40;
    private static final int N4 = 10;


    /**
     * Returns the run penalty over both rows and columns. Find repetitive cells with the same color and
     * give penalty to them. Example: 00000 or 11111.
     */
    static int calculateMaskPenalty(ByteMatrix matrix) {
        // Only the run rule is summed here; the block, finder-like and balance penalties are
        // separate methods and are not included.
        return countRunPenalty(matrix, true)
                + countRunPenalty(matrix, false);
    }

    /**
     * Returns the penalty for runs of five or more cells with the same color.
     *
     * @param isHorizontal true to check by row otherwise check by column.
     */
    private static int countRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int numSameBitCells = 0;
        int penalty = 0;
        // Number of lines to scan and the length of each line.
        int lineCount = (isHorizontal) ? matrix.getHeight() : matrix.getWidth();
        int lineLength = (isHorizontal) ? matrix.getWidth() : matrix.getHeight();

        byte[][] array = matrix.getArray();

        for (int i = 0; i < lineCount; ++i) {
            // -1 makes the first cell start a run; even a cell holding -1 gets a count of 1, since
            // the count starts at 0 on each line.
            byte prevBit = -1;
            for (int j = 0; j < lineLength; ++j) {
                byte matrixByte = (isHorizontal) ? array[i][j] : array[j][i];

                if (matrixByte == prevBit) {
                    numSameBitCells++;
                } else {
                    if (numSameBitCells >= 5) {
                        // A run of 5 costs N1 = 3 and each extra cell adds 1, so a run of 7 costs
                        // 5.
                        penalty += N1 + (numSameBitCells - 5);
                    }
                    numSameBitCells = 1;  // Include the cell itself.
                    prevBit = matrixByte;
                }
            }
            // A run that reaches the end of the line has no differing cell after it, so it is
            // scored here instead.
            if (numSameBitCells >= 5) {
                penalty += N1 + (numSameBitCells - 5);
            }
            // Reset so a run never carries over into the next row or column.
            numSameBitCells = 0;
        }
        return penalty;
    }

    /**
     * Returns the block penalty. Find 2x2 blocks with the same color and give
     * penalty to them.
     */
    static int countBlockPenalty(ByteMatrix matrix) {
        int penalty = 0;
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        for (int y = 0; y < height - 1; ++y) {
            for (int x = 0; x < width - 1; ++x) {
                byte value = array[y][x];
                // Overlapping squares each count, so a solid 3x3 area holds 4 blocks and costs 12.
                if (value == array[y][x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1]) {
                    penalty++;
                }
            }
        }
        return N2 * penalty;
    }

    /**
     * Returns the finder-like penalty. Find the pattern 1011101 with four clear cells
     * before or after it, and give penalty to them.  If we
     * find patterns like 000010111010000, we give penalty once.
     */
    static int countFinderLikePenalty(ByteMatrix matrix) {

        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        int numPenalties = 0;

        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; j++) {
                // horizontal
                byte[] horizontal = array[i];
                // The bound check comes first so the short-circuit stops reads past the row end.
                // Clear checks are clipped, so an edge beside the pattern counts as clear space.
                if (j + 6 < width &&
                        horizontal[j] == 1 && horizontal[j + 1] == 0 && horizontal[j + 2] == 1 &&
                        horizontal[j + 3] == 1 && horizontal[j + 4] == 1 && horizontal[j + 5] == 0 &&
                        horizontal[j + 6] == 1
                        && (isRunClear(horizontal, j - 4, j) || isRunClear(horizontal, j + 7, j + 11))) {
                    ++numPenalties;
                }
                // vertical
                if (i + 6 < height &&
                        array[i][j] == 1 && array[i + 1][j] == 0 && array[i + 2][j] == 1 &&
                        array[i + 3][j] == 1 && array[i + 4][j] == 1 && array[i + 5][j] == 0 &&
                        array[i + 6][j] == 1 &&
                        (isColumnRunClear(array, j, i - 4, i) || isColumnRunClear(array, j, i + 7, i + 11))) {
                    ++numPenalties;
                }
            }
        }
        return numPenalties * N3;
    }

    /**
     * Returns true if no cell in {@code [from, to)}, clipped to the array, is set to 1.
     */
    private static boolean isRunClear(byte[] array, int from, int to) {
        // After clipping, a range wholly outside the array is empty and reports clear.
        from = Math.max(from, 0);
        to = Math.min(to, array.length);
        for (int i = from; i < to; i++) {
            if (array[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true if no cell of column {@code col} in rows {@code [from, to)}, clipped to the array, is set to 1.
     */
    private static boolean isColumnRunClear(byte[][] array, int col, int from, int to) {
        from = Math.max(from, 0);
        // Only the row range is clipped; col must already be a valid column.
        to = Math.min(to, array.length);
        for (int i = from; i < to; i++) {
            if (array[i][col] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the penalty for this pattern. This is the "Balance" rule that penalizes
     * an unequal number of black and white cells.
     */
    static int countBalancePenalty(ByteMatrix matrix) {
        int numBlackCells = 0;
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        for (int y = 0; y < height; ++y) {
            byte[] arrayY = array[y];
            for (int x = 0; x < width; ++x) {
                // Only the value 1 counts as dark; any other value counts as light.
                if (arrayY[x] == 1) {
                    numBlackCells++;
                }
            }
        }
        int numTotalCells = matrix.getHeight() * matrix.getWidth();
        // k is the distance from half dark in 5% steps, rounded down: 60 dark of 100 gives |120 -
        // 100| * 10 / 100 = 2, so the penalty is 20. An empty matrix divides by zero and throws
        // ArithmeticException.
        int k = Math.abs((numBlackCells << 1) - numTotalCells) * 10 / numTotalCells;
        return k * N4;
    }

    /**
     * @return true if the cell at the given position should be masked according to mask
     */
    static boolean getDataMaskBit(int maskPattern, int x, int y) {
        int intermediate;
        int temp;
        switch (maskPattern) {
            case 0:
                intermediate = (y + x) & 0x1;
                break;
            case 1:
                intermediate = y & 0x1;
                break;
            case 2:
                intermediate = x % 3;
                break;
            case 3:
                intermediate = (y + x) % 3;
                break;
            case 4:
                // Integer division groups rows in pairs and columns in threes before taking
                // parity.
                intermediate = (y / 2 + x / 3) & 0x1;
                break;
            case 5:
                temp = y * x;
                // The sum is 0 only when the product is divisible by both 2 and 3, so by 6.
                intermediate = (temp & 0x1) + (temp % 3);
                break;
            case 6:
                temp = y * x;
                intermediate = (((temp & 0x1) + (temp % 3)) & 0x1);
                break;
            case 7:
                temp = y * x;
                intermediate = (((temp % 3) + ((y + x) & 0x1)) & 0x1);
                break;
            default:
                // Only patterns 0 to 7 are accepted.
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return intermediate == 0;
    }
}
