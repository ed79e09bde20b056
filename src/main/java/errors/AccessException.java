package errors;

/**
 * 权限不足的异常。
 */
public final class AccessException extends AppException {
  /**
   * 使用指定消息构造异常。
   *
   * @param message 消息。
   */
  public AccessException(String message) {
    // Separate from AuthException, so a catch for one does not catch the other.
    super(message);
  }

  /**
   * 使用指定消息和原因构造异常。
   *
   * @param message 异常的消息。
   * @param cause 异常的原因。
   */
  public AccessException(String message, Throwable cause) {
    super(message, cause);
  }
}
