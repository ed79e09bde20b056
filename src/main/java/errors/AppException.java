package errors;

/**
 * 应用程序运行时发生的异常。
 */
public class AppException extends Exception {

  /**
   * Kept separately so getMessage returns exactly the given message, even null, whether or not a
   * cause is given.
   */
  private final String mMessage;

  /**
   * 使用指定消息构造函数。
   *
   * @param message 异常的消息。
   */
  public AppException(String message) {
    super(message);
    mMessage = message;
  }

  /**
   * 使用指定消息和参数构造函数。
   *
   * @param message 异常的消息。
   * @param cause 异常的原因。
   */
  public AppException(String message, Throwable cause) {
    super(message, cause);
    mMessage = message;
  }

  @Override
  public String getMessage() {
    return mMessage;
  }
}
