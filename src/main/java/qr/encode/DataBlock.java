package qr.encode;

/**
 * <p>
 * Holds a block of data bytes together with its error-correction bytes.
 * </p>
 */
final class DataBlock {

    private final byte[] dataBytes;
    private final byte[] ecBytes;

    /**
     * Keeps both arrays by reference, not copies; changes the caller makes later show through the
     * getters.
     */
    DataBlock(byte[] dataBytes, byte[] errorCorrectionBytes) {
        this.dataBytes = dataBytes;
        this.ecBytes = errorCorrectionBytes;
    }

    public byte[] getDataBytes() {
        return dataBytes;
    }

    public byte[] getErrorCorrectionBytes() {
        return ecBytes;
    }
}
