package errors;

/**
 * 数据处理异常。
 */
public final class DataException extends AppException {

  /**
   * Holds the offending data as a plain Object, which may be null. Callers must cast it before
   * use.
   */
  private final Object mData;

  /**
   * 使用指定消息和数据构造异常。
   *
   * @param message 消息。
   * @param data 数据。
   */
  public DataException(String message, Object data) {
    super(message);
    mData = data;
  }

  /**
   * 使用指定消息、原因和数据构造异常。
   *
   * @param message 消息。
   * @param cause 异常的原因。
   * @param data 数据。
   */
  public DataException(String message, Throwable cause, Object data) {
    super(message, cause);
    mData = data;
  }

  /**
   * 获得导致异常的数据。
   */
  public Object getData() {
    return mData;
  }
}
