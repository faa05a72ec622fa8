/*
 * Logging helper whose entry points e, i, d, v and w each return at once, because isDebuggable
 * returns false. Past that gate, each one reads its caller's file, method and line from a fresh
 * stack trace into shared static fields. createLog then reads those fields to format
 * method(File:line)---> message.
 */
package com.talrevia.voice.utils;

/**
 * <p><b>Description:</b> 用于打日志的工具类</p>
 */

public class LogUtils {

    /**
     * These fields are written by getMethodNames and read by createLog, so for any one log call
     * the two must run in that order.
     */
    private static String className;
    private static String methodName;
    private static int lineNumber;

    /**
     * Returns false, so every log method exits on its first statement.
     */
    public static boolean isDebuggable() {
        return false;
    }

    private static String createLog(String log) {

        StringBuffer buffer = new StringBuffer();
        buffer.append(methodName);
        buffer.append("(").append(className).append(":").append(lineNumber).append(")");
        buffer.append("---> ");
        buffer.append(log);

        return buffer.toString();
    }

    private static void getMethodNames(StackTraceElement[] sElements) {
        // Element 0 is the log method that created the Throwable, so element 1 is the code that
        // called it.
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }


    public static void e(String message) {
        if (!isDebuggable())
            return;

        // Throwable instance must be created before any methods
        getMethodNames(new Throwable().getStackTrace());
        createLog(message);
    }

    public static void i(String message) {
        if (!isDebuggable())
            return;

        getMethodNames(new Throwable().getStackTrace());
        createLog(message);
    }

    public static void d(String message) {
        if (!isDebuggable())
            return;

        getMethodNames(new Throwable().getStackTrace());
        createLog(message);
    }

    public static void v(String message) {
        if (!isDebuggable())
            return;

        getMethodNames(new Throwable().getStackTrace());
        createLog(message);
    }

    public static void w(String message) {
        if (!isDebuggable())
            return;

        getMethodNames(new Throwable().getStackTrace());
        createLog(message);
    }
}
