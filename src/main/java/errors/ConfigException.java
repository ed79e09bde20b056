package errors;

/**
 * 应用配置错误。
 */
public final class ConfigException extends AppException {

  /**
   * 使用指定消息构造异常。
   *
   * @param message 消息。
   */
  public ConfigException(String message) {
    super(message);
  }

  /**
   * 使用指定消息和原因构造异常。
   *
   * @param message 异常的消息。
   * @param cause 异常的原因。
   */
  public ConfigException(String message, Throwable cause) {
    // Checked exception, so methods that throw it must declare it.
    super(message, cause);
  }
}
