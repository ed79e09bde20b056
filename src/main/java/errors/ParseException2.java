package errors;

/**
 * 表示输入数据无法通过解析得到其正确值。
 */
public final class ParseException2 extends AppException {

  /**
   * 使用指定消息构造函数。
   *
   * @param message 异常的消息。
   */
  public ParseException2(String message) {
    super(message);
  }

  /**
   * 使用指定消息和参数构造函数。
   *
   * @param message 异常的消息。
   * @param cause 异常的原因。
   */
  public ParseException2(String message, Throwable cause) {
    // getMessage returns the given message, not text taken from the cause.
    super(message, cause);
  }
}
