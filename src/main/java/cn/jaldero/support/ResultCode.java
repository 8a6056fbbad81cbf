package cn.jaldero.support;

/**
 * The result of an action: a code (0 is success) and a message.
 */
public class ResultCode {

    private final int code;
    private final String msg;

    public ResultCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static ResultCode getSuccess(String msg) {
        return new ResultCode(0, msg);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
