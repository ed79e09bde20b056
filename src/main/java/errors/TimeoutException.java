package errors;

/**
 * 应用程序运行时发生异常超时。
 */
public final class TimeoutException extends AppException {

  /**
   * 使用指定消息构造函数。
   *
   * @param message 异常的消息。
   */
  public TimeoutException(String message) {
    // Checked exception, as with every AppException subclass, so callers must catch or declare it.
    super(message);
  }

  /**
   * 使用指定消息和参数构造函数。
   *
   * @param message 异常的消息。
   * @param cause 异常的原因。
   */
  public TimeoutException(String message, Throwable cause) {
    super(message, cause);
  }
}
