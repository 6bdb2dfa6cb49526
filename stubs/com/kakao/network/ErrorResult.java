// Stand-in for the Kakao SDK's ErrorResult (the stand-in service never fails, so it carries nothing).
package com.kakao.network;

/**
 * Empty here; the real class carries an error code and message.
 */
public class ErrorResult {
}
