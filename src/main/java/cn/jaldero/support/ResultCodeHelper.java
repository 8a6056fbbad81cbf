/*
 * Builds error results with fixed codes, 10 for an unexpected exception and 11 for bad parameters.
 */
package cn.jaldero.support;

/**
 * The error results, by code.
 */
public class ResultCodeHelper {

    public static ResultCode CODE10_UNKNOWN_EXCEPTION(String msg) {
        return new ResultCode(10, msg);
    }

    public static ResultCode CODE11_PARAMS_ERROR(String msg) {
        return new ResultCode(11, msg);
    }
}
