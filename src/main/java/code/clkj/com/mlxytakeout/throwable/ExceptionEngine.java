/*
 * Turns any Throwable from a network call into an ApiException that carries a numeric code and a
 * message. handleException checks the error type in a fixed order: socket timeout, HTTP error,
 * ServerException, JSON or parse error, connection failure, then anything else. HTTP errors keep
 * their status code and get a localized message for each status. The other kinds use the codes in
 * ERROR, which start at 1000, so they never clash with the HTTP statuses 401 to 504 handled here.
 */
package code.clkj.com.mlxytakeout.throwable;

import android.net.ParseException;

import code.clkj.com.mlxytakeout.R;

import com.google.gson.JsonParseException;
import com.lf.tempcore.tempApplication.TempApplication;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit.HttpException;

public class ExceptionEngine {
    /**
     * This is an inner, non-static class, so creating one needs an ExceptionEngine instance.
     * handleException copies its code and message as given.
     */
    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }

    /**
     * 对应HTTP的状态码
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    private static final boolean BUG = false;

    /**
     * Returns a new ApiException for every input and never throws. The original error is kept as
     * the cause.
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, ERROR.SOCKET_TIMEOUT);
            // Localized strings come from the application's resources, so TempApplication must
            // already hold its instance when this runs.
            ex.message = TempApplication.getInstance().getResources().getString(R.string.ljcs);
            return ex;
        } else if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            // The ApiException code is the HTTP status itself; for example, a 404 gives code 404
            // and the not-found message.
            ex = new ApiException(e, httpException.code());
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    ex.message = TempApplication.getInstance().getResources().getString(R.string.wsqfwsj);
                    break;
                case FORBIDDEN:
                    ex.message = TempApplication.getInstance().getResources().getString(R.string.fwqjjqq);
                    break;
                case NOT_FOUND:
                    ex.message = TempApplication.getInstance().getResources().getString(R.string.fwqzbdqqdwy);
                    break;
                case REQUEST_TIMEOUT:
                    ex.message = TempApplication.getInstance().getResources().getString(R.string.qqcs);
                    break;
                case GATEWAY_TIMEOUT:
                    ex.message = TempApplication.getInstance().getResources().getString(R.string.wgcs);
                    break;
                case INTERNAL_SERVER_ERROR:
                    ex.message = TempApplication.getInstance().getResources().getString(R.string.fwqnbcw);
                    break;
                case BAD_GATEWAY:
                    ex.message = TempApplication.getInstance().getResources().getString(R.string.cwwg);
                    break;
                case SERVICE_UNAVAILABLE:
                    ex.message = TempApplication.getInstance().getResources().getString(R.string.fwbky);
                    break;
                default:
                    // Any status not listed above, such as 400, still keeps its own code but gets
                    // the generic network-error message.
                    ex.message = TempApplication.getInstance().getResources().getString(R.string.wlcw);
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            ex = new ApiException(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, ERROR.PARSE_ERROR);
            // Parse, connection and unknown errors get an empty message rather than a localized
            // one.
            ex.message = "";
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, ERROR.NETWORD_ERROR);
            ex.message = "";
            return ex;
        } else {
            ex = new ApiException(e, ERROR.UNKNOWN);
            ex.message = "";
            return ex;
        }
    }

    /**
     * 约定异常
     */
    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;

        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;

        /**
         * 连接超时
         */
        public static final int SOCKET_TIMEOUT = 1003;
    }

    /**
     * This is a static nested class, so it can be created without an ExceptionEngine instance. Its
     * public message field is separate from Throwable's getMessage, which reflects the cause.
     */
    public static class ApiException extends Exception {

        public int code;
        public String message;

        @Override
        public String toString() {
            return "ApiException{" +
                    "code=" + code +
                    ", message='" + message + '\'' +
                    "} " + super.toString();
        }

        public ApiException(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }


}
