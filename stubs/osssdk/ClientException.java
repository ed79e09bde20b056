/*
 * Stand-in for Aliyun OSS's ClientException (reached as osssdk.ClientException and u4.b_2): the
 * upload failed on this side (file unreadable, network error).
 */
package osssdk;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
