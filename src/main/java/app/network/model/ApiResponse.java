/*
 * Plain holder for a message and an integer status, with named constants for three status values
 * that callers can compare against getStatus().
 */
package app.network.model;

public class ApiResponse {
    public static final int SUCCESS = 200;
    public static final int INVALID = 400;
    public static final int CANCEL = 402;

    private String message;
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String value) {
        message = value;
    }

    public void setStatus(int value) {
        status = value;
    }

}
