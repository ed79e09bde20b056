package errors;

/**
 * 应用程序运行时发生输入输出异常。
 */
public final class IoException extends AppException {

  /**
   * 使用指定消息构造函数。
   *
   * @param message 异常的消息。
   */
  public IoException(String message) {
    // Not a java.io.IOException, so a catch for IOException does not catch this.
    super(message);
  }

  /**
   * 使用指定消息和参数构造函数。
   *
   * @param message 异常的消息。
   * @param cause 异常的原因。
   */
  public IoException(String message, Throwable cause) {
    super(message, cause);
  }
}
