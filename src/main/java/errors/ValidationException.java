package errors;

/**
 * 表示验证数据时失败所抛出的异常。
 */
public final class ValidationException extends AppException {

  /**
   * 使用指定消息构造函数。
   *
   * @param message 异常的消息。
   */
  public ValidationException(String message) {
    super(message);
  }

  /**
   * 使用指定消息和参数构造函数。
   *
   * @param message 异常的消息。
   * @param cause 异常的原因。
   */
  public ValidationException(String message, Throwable cause) {
    // getMessage returns the given message even when a cause is present.
    super(message, cause);
  }
}
