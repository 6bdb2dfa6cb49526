// Stand-in for firebase-functions' FirebaseFunctionsException: a callable's failure, with its code.
package com.google.firebase.functions;

public class FirebaseFunctionsException extends Exception {
    public enum Code {
        /**
         * Only two codes exist here; the real enum has many more.
         */
        NOT_FOUND, INVALID_ARGUMENT
    }

    private final Code code;
    private final Object details;

    FirebaseFunctionsException(String message, Code code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public Code getCode() {
        return code;
    }

    public Object getDetails() {
        return details;
    }
}
