// Stand-in for firebase-functions' HttpsCallableReference: call() answers from the server stand-in in
// FirebaseFunctions; the Task's completion listeners run on the main thread.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        try {
            // Here the Task completes before it is returned; the real client completes it after
            // the HTTPS call.
            source.setResult(new HttpsCallableResult(FirebaseFunctions.call(name, data)));
        } catch (FirebaseFunctionsException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
