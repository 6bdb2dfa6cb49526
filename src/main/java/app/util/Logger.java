/*
 * Static logging entry points, one per level; each body is empty, so calls produce no output.
 */
package app.util;

public class Logger {

    public static void i(String string) { }

    public static void e(String string) { }

    public static void w(String string) { }

    public static void d(String string) { }

    public static void v(String string) { }
}
