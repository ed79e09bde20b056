package errors;

/**
 * 表示应用程序状态异常。
 */
public final class StateException extends AppException {
  /**
   * 使用指定消息构造异常。
   *
   * @param message 消息。
   */
  public StateException(String message) {
    // Not an IllegalStateException. This one is checked and must be declared.
    super(message);
  }

  /**
   * 使用指定消息和原因构造异常。
   *
   * @param message 异常的消息。
   * @param cause 异常的原因。
   */
  public StateException(String message, Throwable cause) {
    super(message, cause);
  }
}
