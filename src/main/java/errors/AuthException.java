package errors;

/**
 * 表示执行某些操作因为权限验证的问题遇到错误
 */
public final class AuthException extends AppException {
  /**
   * 使用指定消息构造异常。
   *
   * @param message 消息。
   */
  public AuthException(String message) {
    super(message);
  }

  /**
   * 使用指定消息和原因构造异常。
   *
   * @param message 异常的消息。
   * @param cause 异常的原因。
   */
  public AuthException(String message, Throwable cause) {
    // getMessage returns the given message, not text taken from the cause.
    super(message, cause);
  }
}
